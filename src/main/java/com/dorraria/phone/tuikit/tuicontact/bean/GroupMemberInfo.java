/*
 * Serializable, so it can travel in an Intent or a Bundle; every field stays unset, null or false,
 * until its setter runs.
 */
package com.dorraria.phone.tuikit.tuicontact.bean;

import java.io.Serializable;

/**
 * A chosen recipient: account id, shown name and whether it is a friend.
 */
public class GroupMemberInfo implements Serializable {

    private String account;
    private String nickName;
    /**
     * friend defaults to false, so a member counts as a non-friend unless setFriend(true) is
     * called.
     */
    private boolean friend;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
