// Stand-in for the okhttputils library (not served here): a small request helper on okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

/**
 * Holds the process-wide OkHttpClient every request runs on. initClient replaces it, e.g. with a
 * client pointed at a local test server.
 */
public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mClient;

    private OkHttpUtils(OkHttpClient client) {
        mClient = client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // Replaces the instance on every call, whereas the library's initClient keeps the
            // first instance and ignores later clients.
            sInstance = new OkHttpUtils(client);
            return sInstance;
        }
    }

    public static OkHttpUtils getInstance() {
        synchronized (OkHttpUtils.class) {
            if (sInstance == null) {
                sInstance = new OkHttpUtils(new OkHttpClient());
            }
            return sInstance;
        }
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
