/*
 * Gives chat code the same application context that TUIConfig.init stored, or null if init has not
 * run yet.
 */
package com.dorraria.phone.tuikit.tuichat;

import android.content.Context;

import com.dorraria.phone.tuicore.TUIConfig;

/**
 * Entry of the chat part of the kit.
 */
public class TUIChatService {

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
