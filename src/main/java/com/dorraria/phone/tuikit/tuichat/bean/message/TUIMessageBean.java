package com.dorraria.phone.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Fields every message has; a plain bean that Gson can store.
 */
public class TUIMessageBean implements Serializable {

    private String userId;
    /**
     * Seconds since the epoch.
     */
    private long messageTime;
    private boolean self;
    /**
     * Local file of the message content, if there is one.
     */
    private String dataPath;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
