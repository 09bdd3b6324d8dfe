// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): SDK event listener.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    /**
     * The login user's profile changed; info is the whole updated profile.
     */
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
