/*
 * Thin wrappers over android.util.Log that give chat code one place for its info and error
 * logging.
 */
package com.dorraria.phone.tuikit.tuichat.util;

import android.util.Log;

/**
 * Log output of the chat part of the kit.
 */
public class TUIChatLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
