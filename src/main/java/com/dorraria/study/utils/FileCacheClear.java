package com.dorraria.study.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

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
     * Total size of both cache directories as text, e.g. "12.50KB" or "3.20MB".
     */
    public String setAppCache() {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes the contents of both cache directories on a background thread, then reports on that
     * thread through the callback.
     */
    public void clearAppCache() {
        new Thread(() -> {
            try {
                boolean deleted = deleteContents(context.getCacheDir());
                deleted &= deleteContents(context.getExternalCacheDir());
                if (fileClearCallback != null) {
                    if (deleted) {
                        fileClearCallback.onSuccess();
                    } else {
                        fileClearCallback.onError("部分文件无法删除");
                    }
                }
            } catch (Exception e) {
                if (fileClearCallback != null) {
                    fileClearCallback.onError(e.getMessage());
                }
            }
        }).start();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir but keeps dir itself. Returns false if anything stayed.
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleted &= deleteContents(child);
                }
                deleted &= child.delete();
            }
        }
        return deleted;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    public interface FileClearCallback {
        void onSuccess();

        void onError(String msg);
    }
}
