// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): a user profile.
package com.tencent.imsdk.v2;

/**
 * A user profile. Fields left null were never set; setSelfInfo copies only the set ones.
 */
public class V2TIMUserFullInfo {

    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String userID;
    String nickName;
    String faceUrl;
    Integer allowType;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getAllowType() {
        return allowType == null ? V2TIM_FRIEND_ALLOW_ANY : allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    /**
     * A detached copy, so callers cannot change the stored profile.
     */
    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        info.allowType = allowType;
        return info;
    }
}
