// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): a friend request.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {

    final String userID;
    String friendRemark = "";

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setFriendRemark(String remark) {
        this.friendRemark = remark;
    }
}
