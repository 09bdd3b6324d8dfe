/*
 * Maps a single IM error code to fixed text and passes the message for every other code through
 * unchanged.
 */
package com.dorraria.phone.tuicore.util;

/**
 * Turns IM error codes into readable text.
 */
public class ErrorMessageConverter {

    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    /**
     * Returns the text for a known code, otherwise the message as given.
     */
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case ERR_SDK_NOT_LOGGED_IN:
                return "未登录";
            default:
                // A null msg is returned as null.
                return msg;
        }
    }
}
