// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): an entry of the friend list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    private final String userID;
    private final String friendRemark;

    V2TIMFriendInfo(String userID, String friendRemark) {
        this.userID = userID;
        this.friendRemark = friendRemark;
    }

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /**
     * The friend's current profile.
     */
    public V2TIMUserFullInfo getUserProfile() {
        return V2TIMManager.getInstance().profileOf(userID).copy();
    }
}
