/*
 * Base bean of all chat messages: plain fields with getters and setters, plus a static download
 * helper that the subclasses use to fetch their content over HTTP. The helper turns the HTTP
 * library's file callback into the kit's DownloadCallback, so message classes never deal with
 * OkHttp types.
 */
package com.dorraria.phone.tuikit.tuichat.bean.message;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.Serializable;

import okhttp3.Call;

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

    /**
     * Downloads url to the file path through the HTTP layer, reporting progress, error or success.
     */
    static void download(String url, String path, final DownloadCallback callback) {
        // FileCallBack takes the folder and the file name separately, so the path is split into
        // its parent and its last part; the file is written there when the response arrives.
        File file = new File(path);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getParent(), file.getName()) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction of the whole, so e.g. 0.25 of a total of 4000 bytes
                // reports 1000 of 4000.
                callback.onProgress((long) (progress * total), total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Every failure is reported with code -1 and the exception's message.
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess();
            }
        });
    }

    public interface DownloadCallback {
        void onProgress(long currentSize, long totalSize);

        void onError(int code, String desc);

        void onSuccess();
    }
}
