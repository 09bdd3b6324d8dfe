/*
 * Passes info, debug and error messages with their tag straight to android.util.Log, with no
 * filtering or formatting of its own.
 */
package com.dorraria.study.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class DemoLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
