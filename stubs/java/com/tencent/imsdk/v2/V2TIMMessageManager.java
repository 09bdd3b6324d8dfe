// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): message history.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the C2C messages kept by V2TIMManager.
 */
public class V2TIMMessageManager {

    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /**
     * The login user's messages with userID in both directions, newest first, at most count.
     * With lastMsg, only the messages older than it.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (manager) {
            String self = manager.loginUser;
            if (self == null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, V2TIMManager.DESC_NOT_LOGGED_IN);
                return;
            }
            int end = manager.messages.size();
            if (lastMsg != null) {
                end = manager.messages.indexOf(lastMsg);
            }
            List<V2TIMMessage> result = new ArrayList<>();
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage message = manager.messages.get(i);
                boolean sent = self.equals(message.getSender()) && userID.equals(message.getUserID());
                boolean received = userID.equals(message.getSender()) && self.equals(message.getUserID());
                if (sent || received) {
                    result.add(message);
                }
            }
            callback.onSuccess(result);
        }
    }
}
