// Stand-in for the Tencent IM SDK (native, needs its cloud; not usable here): result callback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
