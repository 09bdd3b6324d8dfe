/*
 * Toast helpers that post to the main looper, so they work from background threads. They need
 * TUIConfig.init to have set the context. Even when called on the main thread, the toast appears
 * only after the current task finishes.
 */
package com.dorraria.phone.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorraria.phone.tuicore.TUIConfig;

/**
 * Shows toasts from any thread; the toast is always posted to the main thread.
 */
public class ToastUtil {

    public static void toastShortMessage(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(final String msg, final int duration) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(TUIConfig.getAppContext(), msg, duration).show());
    }
}
