// Stand-in for the okhttputils library (not served here): runs a built request.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the request asynchronously on OkHttpUtils' client. The response is parsed on the okhttp
 * thread; onResponse and onError run on the main thread. A non-2xx status is an error.
 */
public class RequestCall {

    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback callback) {
        final Callback<Object> cb = (Callback<Object>) callback;
        // Unlike the library, no onBefore or onAfter hooks run around the call.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(cb, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(cb, call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, 0);
                    new Handler(Looper.getMainLooper()).post(() -> cb.onResponse(result, 0));
                } catch (Exception e) {
                    postError(cb, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Callback<Object> cb, final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onError(call, e, 0));
    }
}
