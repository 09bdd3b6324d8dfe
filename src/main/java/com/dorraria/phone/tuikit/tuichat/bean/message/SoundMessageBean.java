package com.dorraria.phone.tuikit.tuichat.bean.message;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * A voice message.
 */
public class SoundMessageBean extends TUIMessageBean {

    /**
     * Length in seconds.
     */
    public int duration;
    private String uuid;
    private String url;

    public String getUUID() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Downloads the url to the given file path.
     */
    public void downloadSound(String path, final SoundDownloadCallback callback) {
        File file = new File(path);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getParent(), file.getName()) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress((long) (progress * total), total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess();
            }
        });
    }

    public interface SoundDownloadCallback {
        void onProgress(long currentSize, long totalSize);

        void onError(int code, String desc);

        void onSuccess();
    }
}
