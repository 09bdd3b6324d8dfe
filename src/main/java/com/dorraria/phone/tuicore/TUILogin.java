/*
 * Forwards sign-in and sign-out straight to the IM SDK's singleton manager and keeps no state of
 * its own. Success or failure arrives only through the callback passed in.
 */
package com.dorraria.phone.tuicore;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Signs the user in to and out of the IM service; the result goes to the given callback.
 */
public class TUILogin {

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }
}
