/*
 * Holds the one application context that the kit's other classes read, and builds folders under
 * the app's private files directory. init must run first: getAppContext returns null until then,
 * and getDir calls a method on that context.
 */
package com.dorraria.phone.tuicore;

import android.content.Context;

import java.io.File;

/**
 * Global settings of the chat kit: the application context and the download folders.
 */
public class TUIConfig {

    private static Context appContext;

    /**
     * Keeps the application context; a later call replaces the earlier one.
     */
    public static void init(Context context) {
        // Keeping the application context rather than the passed one keeps the reference valid
        // beyond the life of any single activity.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Folder for downloaded voice files, created on demand; the path ends with "/".
     */
    public static String getRecordDownloadDir() {
        return getDir("record/download");
    }

    /**
     * Folder for downloaded images, created on demand; the path ends with "/".
     */
    public static String getImageDownloadDir() {
        return getDir("image/download");
    }

    private static String getDir(String name) {
        // Creates the folder and its parents when they are missing, so callers can write into the
        // returned path at once; e.g. "image/download" gives the files directory, then
        // image/download/.
        File dir = new File(appContext.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
