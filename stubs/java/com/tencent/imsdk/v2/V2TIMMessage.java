// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): a one-to-one (C2C) message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private final String msgID;
    private final String sender;
    private final String userID;
    private final V2TIMTextElem textElem;
    private final long timestamp;

    V2TIMMessage(String msgID, String sender, String userID, String text, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.textElem = new V2TIMTextElem(text);
        this.timestamp = timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The C2C peer the sender wrote to.
     */
    public String getUserID() {
        return userID;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /**
     * Send time in seconds.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
