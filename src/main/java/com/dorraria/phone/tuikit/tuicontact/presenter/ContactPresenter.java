/*
 * Fetches the IM friend list, turns each friend into a ContactItemBean and hands the whole list to
 * the attached view. setContactListView must be called before a load for its result to be shown; a
 * load that finishes while no view is set is dropped. setFriendListListener makes every add or
 * delete trigger a full reload instead of a change to the list in place.
 */
package com.dorraria.phone.tuikit.tuicontact.presenter;

import android.util.Log;

import com.dorraria.phone.tuikit.tuicontact.bean.ContactItemBean;
import com.dorraria.phone.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the IM friend list into a ContactListView.
 */
public class ContactPresenter {

    private static final String TAG = ContactPresenter.class.getSimpleName();

    private ContactListView mContactListView;

    /**
     * Reloads the list whenever friends are added or deleted.
     */
    public void setFriendListListener() {
        // Each call registers another listener, so calling this twice reloads the list twice per
        // change.
        V2TIMManager.getInstance().getFriendshipManager().addFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                loadFriendListDataAsync();
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                loadFriendListDataAsync();
            }
        });
    }

    public void setContactListView(ContactListView view) {
        mContactListView = view;
    }

    public void loadFriendListDataAsync() {
        V2TIMManager.getInstance().getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friendInfos) {
                List<ContactItemBean> list = new ArrayList<>();
                for (V2TIMFriendInfo info : friendInfos) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(info.getUserID());
                    bean.setRemark(info.getFriendRemark());
                    // The nickname comes from the friend's user profile, while the remark comes
                    // from the friend entry itself.
                    bean.setNickName(info.getUserProfile().getNickName());
                    list.add(bean);
                }
                if (mContactListView != null) {
                    mContactListView.onDataSourceLoaded(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Errors are only logged; the view is not told, so it keeps showing the list it
                // had before.
                Log.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
            }
        });
    }
}
