/*
 * Uses the utilcode FileUtils and ConvertUtils to measure and empty the context's cache folders.
 * setAppCache returns the summed size as text on the calling thread. clearAppCache deletes on a
 * new thread and reports through the callback set beforehand.
 */
package com.dorraria.study.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class FileCacheClear {

    private final Context context;
    private FileClearCallback fileClearCallback;

    public FileCacheClear(Context context) {
        this.context = context;
    }

    public void setFileClearCallback(FileClearCallback callback) {
        this.fileClearCallback = callback;
    }

    /**
     * Total size of both cache directories as text, e.g. "12.500KB".
     */
    public String setAppCache() {
        // Adds the bytes of both folders and formats the sum in a unit that fits; e.g. 12800 bytes
        // give "12.500KB".
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(context.getCacheDir())
                + FileUtils.getLength(context.getExternalCacheDir()));
    }

    /**
     * Deletes the contents of both cache directories on a background thread, then reports on that
     * thread through the callback.
     */
    public void clearAppCache() {
        new Thread(() -> {
            // Deletes what is inside the folder, not the folder itself.
            boolean deleted = FileUtils.deleteAllInDir(context.getCacheDir());
            File externalCacheDir = context.getExternalCacheDir();
            // The external cache folder can be null, for example when shared storage is
            // unavailable; then only the internal result counts.
            if (externalCacheDir != null) {
                deleted &= FileUtils.deleteAllInDir(externalCacheDir);
            }
            // The callback is read only when deleting ends, so one set later is still called. It
            // runs on this worker thread, so any UI work must be posted to the main thread.
            if (fileClearCallback != null) {
                if (deleted) {
                    fileClearCallback.onSuccess();
                } else {
                    fileClearCallback.onError("部分文件无法删除");
                }
            }
        }).start();
    }

    public interface FileClearCallback {
        void onSuccess();

        void onError(String msg);
    }
}
