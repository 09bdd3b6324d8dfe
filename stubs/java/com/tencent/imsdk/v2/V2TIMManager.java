// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): entry point.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory IM "server" shared by the whole process: profiles by user id, each user's friend
 * list (friend id -> remark), the C2C messages and the listeners. Callbacks run synchronously.
 * Calls that need a login user fail with 6014 while nobody is logged in.
 */
public class V2TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final String DESC_NOT_LOGGED_IN = "not logged in";

    private static V2TIMManager sInstance;

    String loginUser;
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, Map<String, String>> friends = new HashMap<>();
    final List<V2TIMMessage> messages = new ArrayList<>();
    final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    final List<V2TIMFriendshipListener> friendshipListeners = new ArrayList<>();
    private int msgSeq;

    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);

    private V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new V2TIMManager();
        }
        return sInstance;
    }

    /**
     * Switches the current user, creating the profile on first login.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is ignored, no initSDK call is needed first, and the callback runs before login
        // returns; the real SDK needs initSDK, checks the signature with its server and answers
        // asynchronously.
        loginUser = userID;
        profileOf(userID);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Null while logged out.
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * The profiles in the order asked; unknown users get a new profile.
     */
    public synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            result.add(profileOf(userID).copy());
        }
        callback.onSuccess(result);
    }

    /**
     * Copies the fields set on info into the login user's profile, then tells every SDK listener.
     */
    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
            }
            return;
        }
        V2TIMUserFullInfo profile = profileOf(loginUser);
        if (info.nickName != null) {
            profile.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            profile.faceUrl = info.faceUrl;
        }
        if (info.allowType != null) {
            profile.allowType = info.allowType;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
            listener.onSelfInfoUpdated(profile.copy());
        }
    }

    public synchronized void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public synchronized void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /**
     * Stores a text message from the login user to userID and returns its id (null on error).
     */
    public synchronized String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN);
            }
            return null;
        }
        msgSeq++;
        String msgID = "c2c-" + msgSeq + "-" + System.currentTimeMillis();
        V2TIMMessage message = new V2TIMMessage(msgID, loginUser, userID, text, System.currentTimeMillis() / 1000);
        messages.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return msgID;
    }

    /**
     * The stored profile of userID, created with allow type "need confirm" if unknown.
     */
    synchronized V2TIMUserFullInfo profileOf(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile == null) {
            profile = new V2TIMUserFullInfo();
            profile.userID = userID;
            profile.nickName = "";
            profile.faceUrl = "";
            profile.allowType = V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM;
            profiles.put(userID, profile);
        }
        return profile;
    }

    /**
     * The friend list (friend id -> remark) of userID, in the order added.
     */
    synchronized Map<String, String> friendsOf(String userID) {
        Map<String, String> list = friends.get(userID);
        if (list == null) {
            list = new LinkedHashMap<>();
            friends.put(userID, list);
        }
        return list;
    }
}
