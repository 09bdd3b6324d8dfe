/*
 * Plain holder filled from one IM friend entry: the user id, the remark the user set for the
 * friend, and the friend's profile nickname. Each field stays null until it is set.
 */
package com.dorraria.phone.tuikit.tuicontact.bean;

/**
 * One contact of the friend list.
 */
public class ContactItemBean {

    private String id;
    private String remark;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
