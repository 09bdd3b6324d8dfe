/*
 * Keeps a process-wide history of group-send records and mirrors it into the private "groupsend"
 * SharedPreferences file as one JSON string. getInstance parses that string on first use. After
 * that, each mutator changes mSendHisList and then calls setGroupSendBean(this), which rewrites
 * the whole JSON.
 */
package com.dorraria.study.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.dorraria.phone.tuikit.tuichat.bean.message.ImageMessageBean;
import com.dorraria.phone.tuikit.tuichat.bean.message.SoundMessageBean;
import com.dorraria.phone.tuikit.tuichat.bean.message.TextMessageBean;
import com.dorraria.phone.tuikit.tuicontact.bean.GroupMemberInfo;
import com.dorraria.study.StudyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：群发消息历史数据
 */

public class GroupSendBean implements Serializable {

    /**
     * Key of the single preference entry that holds the JSON of the entire instance.
     */
    private static final String PER_GROUP_SEND = "per_group_send";

    private static GroupSendBean sGroupSendBean;

    public List<SendHis> mSendHisList;

    /**
     * Synchronized so that only one thread builds the singleton. Later calls return the cached
     * object without rereading preferences. If parsing gives null, an empty instance is used
     * instead.
     */
    public static synchronized GroupSendBean getInstance() {
        if (null == sGroupSendBean) {
            SharedPreferences sp = StudyApplication.instance().getSharedPreferences("groupsend", Context.MODE_PRIVATE);
            String result = sp.getString(PER_GROUP_SEND, "");
            sGroupSendBean = GsonUtils.fromJson(result, GroupSendBean.class);
            if (sGroupSendBean == null) {
                sGroupSendBean = new GroupSendBean();
            }
        }
        return sGroupSendBean;
    }

    /**
     * Serializes the object passed in, not necessarily this one, and writes it with commit(),
     * which blocks until the write ends. The returned success flag is ignored.
     */
    public void setGroupSendBean(GroupSendBean groupSendBean) {
        SharedPreferences sp = StudyApplication.instance().getSharedPreferences("groupsend", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PER_GROUP_SEND, GsonUtils.toJson(groupSendBean));
        editor.commit();
    }

    /**
     * Removes only the first record whose message user id equals userId, and saves even when
     * nothing matched. userId must be non-null because equals is called on it. Example: for [text
     * from u1, image from u2] and userId u2, the loop skips index 0, removes index 1 and stops.
     */
    public void removeGroupSendBean(String userId) {
        for (int i = 0; i < mSendHisList.size(); i++) {
            SendHis groupSend = mSendHisList.get(i);
            String id = "";
            switch (groupSend.type) {
                case 1:
                    id = groupSend.textMessage.getUserId();
                    break;
                case 2:
                    id = groupSend.imageMessage.getUserId();
                    break;
                case 3:
                    id = groupSend.soundMessage.getUserId();
                    break;
            }

            if (userId.equals(id)) {
                mSendHisList.remove(i);
                break;
            }
        }
        setGroupSendBean(this);
    }

    public void addGroupSendBean(SendHis sendHis) {
        mSendHisList.add(sendHis);
        setGroupSendBean(this);
    }

    /**
     * Keeps the caller's list itself, so later add or clean calls change that same list.
     */
    public void setGroupSendBeanList(List<SendHis> list) {
        mSendHisList = list;
        setGroupSendBean(this);
    }

    public void cleanGroupSendBean() {
        mSendHisList.clear();
        setGroupSendBean(this);
    }

    private GroupSendBean() {
        mSendHisList = new ArrayList<>();
    }

    /**
     * type selects the message field that removeGroupSendBean reads: 1 text, 2 image, 3 sound.
     */
    public static class SendHis implements Serializable {
        public TextMessageBean textMessage;
        public ImageMessageBean imageMessage;
        public SoundMessageBean soundMessage;
        public int type;
        public ArrayList<GroupMemberInfo> mMembers;
    }
}
