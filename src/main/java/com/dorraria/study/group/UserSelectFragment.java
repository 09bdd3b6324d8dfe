/*
 * Lets the user pick recipients from the contact list with a search box, and keeps the picks in
 * mMembers. The starting members come from the Members argument, and the same list object is
 * passed to the contact list view. Changes to a single pick or to select-all add or remove
 * GroupMemberInfo entries by account, update the count on the select-all control, and tell
 * SelectSendUserActivity to update its count when that activity is the host. Typing filters the
 * list by keyword, and clearing the text reloads the full list.
 */
package com.dorraria.study.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorraria.phone.tuikit.tuicontact.bean.ContactItemBean;
import com.dorraria.phone.tuikit.tuicontact.bean.GroupMemberInfo;
import com.dorraria.phone.tuikit.tuicontact.presenter.ContactPresenter;
import com.dorraria.phone.tuikit.tuicontact.ui.view.ContactListView;
import com.dorraria.study.R;

import java.util.ArrayList;
import java.util.List;

public class UserSelectFragment extends Fragment {
    private ContactListView mContactListView;
    /**
     * Selected recipients; replaced in onCreateView by the argument list when one is present.
     */
    public ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private EditText mEdtSearch;
    private ImageView mImgvDelete;
    private TextView mCancleView;
    private ContactPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users, container, false);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing Members key falls back to an empty list below.
        mMembers = (ArrayList<GroupMemberInfo>) getArguments().getSerializable("Members");
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        // initView must come after the argument read, because it passes mMembers to the list view.
        initView(view);
        return view;
    }

    public void initView(View view) {
        mEdtSearch = view.findViewById(R.id.edt_search);
        mCancleView = view.findViewById(R.id.cancel_button);
        mImgvDelete = view.findViewById(R.id.imgv_delete);
        mContactListView = view.findViewById(R.id.select_member_list);
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter, mMembers);
        // The presenter and the view are linked both ways before loadDataSource(1) asks for data.
        presenter.setContactListView(mContactListView);
        mContactListView.loadDataSource(1);
        // The cancel_button view serves as the select-all control: the listeners below set its
        // label to the selection count, and a tap calls onDataAllChanged.
        mCancleView.setOnClickListener(v -> mContactListView.onDataAllChanged());
        // 全选事件
        mContactListView.setOnSelectAllChangedListener(new ContactListView.OnSelectAllChangedListener() {
            @Override
            public void onSelectAllChanged(List<ContactItemBean> contactItemBeans, boolean isAdd) {
                // mMembers is cleared before either branch, so a deselect leaves no members and a
                // select leaves exactly one entry per given bean.
                mMembers.clear();
                for (ContactItemBean bean : contactItemBeans) {
                    if (isAdd) {
                        GroupMemberInfo info = new GroupMemberInfo();
                        info.setAccount(bean.getId());
                        // The display name is the remark, or remark(nickname) when both exist, or
                        // the nickname alone; for example, remark Ann and nickname A1 give
                        // Ann(A1).
                        if (!TextUtils.isEmpty(bean.getRemark())) {
                            if (TextUtils.isEmpty(bean.getNickName())) {
                                info.setNickName(bean.getRemark());
                            } else {
                                info.setNickName(bean.getRemark() + "(" + bean.getNickName() + ")");
                            }
                        } else {
                            info.setNickName(bean.getNickName());
                        }
                        info.setFriend(true);
                        mMembers.add(info);
                        mCancleView.setText("全选(" + mMembers.size() + ")");
                    } else {
                        // Walks backward so removing an index does not skip the next entry; every
                        // entry with that account is removed.
                        for (int i = mMembers.size() - 1; i >= 0; i--) {
                            if (mMembers.get(i).getAccount().equals(bean.getId())) {
                                mMembers.remove(i);
                            }
                        }
                        mCancleView.setText("全选(" + mMembers.size() + ")");
                    }
                }
                // The host count is refreshed only when the fragment sits in
                // SelectSendUserActivity.
                if (getActivity() instanceof SelectSendUserActivity) {
                    ((SelectSendUserActivity) getActivity()).setSelectCount();
                }

            }
        });
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contactItemBean, boolean isAdd) {
                if (isAdd) {
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(contactItemBean.getId());
                    if (!TextUtils.isEmpty(contactItemBean.getRemark())) {
                        if (TextUtils.isEmpty(contactItemBean.getNickName())) {
                            info.setNickName(contactItemBean.getRemark());
                        } else {
                            info.setNickName(contactItemBean.getRemark() + "(" + contactItemBean.getNickName() + ")");
                        }
                    } else {
                        info.setNickName(contactItemBean.getNickName());
                    }
                    info.setFriend(true);

                    mMembers.add(info);
                    mCancleView.setText("全选(" + mMembers.size() + ")");
                } else {
                    // Same backward removal as in select-all, matched on the account id.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contactItemBean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                    mCancleView.setText("全选(" + mMembers.size() + ")");
                }
                if (getActivity() instanceof SelectSendUserActivity) {
                    ((SelectSendUserActivity) getActivity()).setSelectCount();
                }
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    mImgvDelete.setVisibility(View.GONE);

                } else {
                    mImgvDelete.setVisibility(View.VISIBLE);
                }
                // Filtering uses the trimmed text, so a box holding only spaces reloads the full
                // list while the delete icon still shows.
                initData(editable.toString().trim());
            }
        });
        mImgvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon and reloads the
                // full list.
                mEdtSearch.setText("");
            }
        });

    }

    /**
     * A non-empty keyword filters the contact list; an empty one reloads it without a filter.
     */
    private void initData(String keyWords) {
        if (keyWords != null && !TextUtils.isEmpty(keyWords)) {
            mContactListView.onDataSourceChanged(keyWords);
        } else {
            mContactListView.onDataSourceChanged();
        }
    }


}
