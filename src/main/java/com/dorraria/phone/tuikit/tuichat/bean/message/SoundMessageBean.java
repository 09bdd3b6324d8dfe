/*
 * Fields of a voice message, with a download that reuses TUIMessageBean.download, so its callback
 * gets the same progress, error and success calls as an image download.
 */
package com.dorraria.phone.tuikit.tuichat.bean.message;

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
        download(url, path, callback);
    }

    public interface SoundDownloadCallback extends DownloadCallback {
    }
}
