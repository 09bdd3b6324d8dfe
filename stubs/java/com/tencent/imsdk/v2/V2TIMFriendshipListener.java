// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): friend list listener.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {

    public void onFriendListAdded(List<V2TIMFriendInfo> users) {
    }

    public void onFriendListDeleted(List<String> userList) {
    }
}
