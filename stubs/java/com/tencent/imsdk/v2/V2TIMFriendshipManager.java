// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): friend list operations.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Works on the login user's friend list kept by V2TIMManager.
 */
public class V2TIMFriendshipManager {

    private final V2TIMManager manager;

    V2TIMFriendshipManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        synchronized (manager) {
            if (manager.loginUser == null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, V2TIMManager.DESC_NOT_LOGGED_IN);
                return;
            }
            List<V2TIMFriendInfo> result = new ArrayList<>();
            for (Map.Entry<String, String> entry : manager.friendsOf(manager.loginUser).entrySet()) {
                result.add(new V2TIMFriendInfo(entry.getKey(), entry.getValue()));
            }
            callback.onSuccess(result);
        }
    }

    /**
     * Adds the user to the login user's friend list with the application's remark and tells every
     * friendship listener.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (manager) {
            if (manager.loginUser == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, V2TIMManager.DESC_NOT_LOGGED_IN);
                }
                return;
            }
            manager.profileOf(application.userID);
            // In this stub the user becomes a friend at once, with no approval step and no server
            // round trip. The callback and the listeners run on the calling thread while the
            // manager's lock is held, whereas the SDK answers asynchronously.
            manager.friendsOf(manager.loginUser).put(application.userID, application.friendRemark);
            if (callback != null) {
                callback.onSuccess(new V2TIMFriendOperationResult(application.userID, 0));
            }
            List<V2TIMFriendInfo> added = Collections.singletonList(new V2TIMFriendInfo(application.userID, application.friendRemark));
            for (V2TIMFriendshipListener listener : new ArrayList<>(manager.friendshipListeners)) {
                listener.onFriendListAdded(added);
            }
        }
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        synchronized (manager) {
            manager.friendshipListeners.add(listener);
        }
    }
}
