/*
 * Shows the loaded contacts in a RecyclerView with one check box per row and filters them by a
 * search term, but leaves changing the selection to outside listeners. The caller must call
 * setPresenter before loadDataSource. The presenter's friend list comes back through
 * onDataSourceLoaded, which refills both mAllData and mShownData. A row tap or onDataAllChanged
 * only asks a listener to change the shared selection list and then redraws every row, so the
 * check marks follow whatever the listener did to that list. Each row's check state comes from
 * matching a member's account against the contact id.
 */
package com.dorraria.phone.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.phone.tuikit.tuicontact.bean.ContactItemBean;
import com.dorraria.phone.tuikit.tuicontact.bean.GroupMemberInfo;
import com.dorraria.phone.tuikit.tuicontact.presenter.ContactPresenter;
import com.dorraria.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact list with a check box per row. The selection is the GroupMemberInfo list given to
 * setPresenter; this view only reads it, the listeners change it.
 */
public class ContactListView extends LinearLayout {

    /**
     * The only value loadDataSource acts on; any other dataSource is ignored.
     */
    private static final int DATA_SOURCE_FRIEND_LIST = 1;

    private ContactPresenter mPresenter;
    /**
     * Starts empty so isSelected works before setPresenter runs. After that it is the caller's
     * list itself, so changes made by the listeners show on the next bind.
     */
    private List<GroupMemberInfo> mSelected = new ArrayList<>();
    /** Every loaded contact. */
    private List<ContactItemBean> mAllData = new ArrayList<>();
    /** The contacts shown, i.e. those matching the search. */
    private List<ContactItemBean> mShownData = new ArrayList<>();
    /**
     * Final and attached to the RecyclerView in the constructor; every data change reaches the
     * screen through notifyDataSetChanged on it.
     */
    private final ContactAdapter mAdapter = new ContactAdapter();
    private OnSelectChangedListener mOnSelectChangedListener;
    private OnSelectAllChangedListener mOnSelectAllChangedListener;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.contact_list_view, this);
        RecyclerView listView = findViewById(R.id.contact_member_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(mAdapter);
    }

    /**
     * Must be called before loadDataSource, which calls through mPresenter.
     */
    public void setPresenter(ContactPresenter presenter, List<GroupMemberInfo> selected) {
        mPresenter = presenter;
        mSelected = selected;
    }

    /**
     * 1 loads the friend list.
     */
    public void loadDataSource(int dataSource) {
        if (dataSource == DATA_SOURCE_FRIEND_LIST) {
            mPresenter.loadFriendListDataAsync();
        }
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the view. Any search
     * filter in effect is dropped and every contact shows.
     */
    public void onDataSourceLoaded(List<ContactItemBean> list) {
        mAllData = new ArrayList<>(list);
        mShownData = new ArrayList<>(mAllData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles select-all: when every contact is selected the listener is told to remove them all,
     * otherwise to add them all.
     */
    public void onDataAllChanged() {
        // Stays true when mAllData is empty, so with no contacts the listener is asked to remove,
        // with isAdd false. Example: with 3 contacts of which 2 are selected, the loop stops at
        // the unselected one and the listener gets isAdd true for all 3.
        boolean allSelected = true;
        for (ContactItemBean bean : mAllData) {
            if (!isSelected(bean)) {
                allSelected = false;
                break;
            }
        }
        if (mOnSelectAllChangedListener != null) {
            // Passes every loaded contact, not only the rows the search currently shows.
            mOnSelectAllChangedListener.onSelectAllChanged(mAllData, !allSelected);
        }
        // Redraws with whatever the listener changed; with no listener set, nothing changes.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the search and shows every loaded contact again.
     */
    public void onDataSourceChanged() {
        mShownData = new ArrayList<>(mAllData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the contacts whose id, remark or nickname contains the key words.
     */
    public void onDataSourceChanged(String keyWords) {
        // Builds a new list, so the adapter never reads a half-filtered one. The match is a
        // case-sensitive substring test, and an empty keyWords matches every contact that has at
        // least one non-null field.
        mShownData = new ArrayList<>();
        for (ContactItemBean bean : mAllData) {
            if (contains(bean.getId(), keyWords) || contains(bean.getRemark(), keyWords)
                    || contains(bean.getNickName(), keyWords)) {
                mShownData.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(OnSelectChangedListener l) {
        mOnSelectChangedListener = l;
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener l) {
        mOnSelectAllChangedListener = l;
    }

    /**
     * Null text never matches, so a contact without a remark or nickname can only match on its
     * other fields.
     */
    private static boolean contains(String text, String keyWords) {
        return text != null && text.contains(keyWords);
    }

    /**
     * Scans the whole selection on each call, so binding n rows against m selected members costs
     * n×m comparisons. TextUtils.equals treats two nulls as equal.
     */
    private boolean isSelected(ContactItemBean bean) {
        for (GroupMemberInfo info : mSelected) {
            if (TextUtils.equals(info.getAccount(), bean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remark if set, else nickname, else id.
     */
    private static String getShowName(ContactItemBean bean) {
        // TextUtils.isEmpty skips both null and empty strings; e.g. remark "" with nickname "Ann"
        // shows "Ann".
        if (!TextUtils.isEmpty(bean.getRemark())) {
            return bean.getRemark();
        }
        if (!TextUtils.isEmpty(bean.getNickName())) {
            return bean.getNickName();
        }
        // Returned as is, even when it is null or empty.
        return bean.getId();
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactHolder> {

        @NonNull
        @Override
        public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_select_item, parent, false);
            return new ContactHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
            final ContactItemBean bean = mShownData.get(position);
            // Worked out at bind time and captured by the click listener, so a tap toggles from
            // the state shown on screen.
            final boolean checked = isSelected(bean);
            holder.name.setText(getShowName(bean));
            holder.checkBox.setChecked(checked);
            // The whole row takes the click; the check box is only set here and follows isSelected
            // on each rebind.
            holder.itemView.setOnClickListener(v -> {
                if (mOnSelectChangedListener != null) {
                    // Asks for the opposite of the bound state; e.g. tapping an unchecked row
                    // sends isAdd true.
                    mOnSelectChangedListener.onSelectChanged(bean, !checked);
                }
                // Rebinds every row so the check marks and the captured states match the updated
                // selection.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mShownData.size();
        }
    }

    private static class ContactHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        ContactHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.contact_check_box);
            name = itemView.findViewById(R.id.contact_name);
        }
    }

    /**
     * The view passes true for a row shown unchecked and false for one shown checked.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contactItemBean, boolean isAdd);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAllChanged(List<ContactItemBean> contactItemBeans, boolean isAdd);
    }
}
