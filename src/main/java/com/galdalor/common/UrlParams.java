/*
 * Keeps the fixed server bases and the homework page as static constants, and hands out GET
 * builders from the shared OkHttpUtils client. Every request therefore goes through whichever
 * client OkHttpUtils was last initialised with. Tests match answers by path alone, so a request to
 * ImUrl plus "getUserStatus" arrives as "/im/getUserStatus".
 */
package com.galdalor.common;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Server addresses of the app and the shared GET request builder.
 */
public class UrlParams {

    /** Base of the app's user API; paths such as "user/announcement" are appended. */
    public static final String BaseUrl = "https://api.campus-portal.example/";

    /** Base of the chat server API; paths such as "getUserStatus" are appended. */
    public static final String ImUrl = "https://im.campus-portal.example/im/";

    /** Homework page shown by CommonActivity. */
    public static final String HomeworkUrl = "https://www.campus-portal.example/appweb/homework/index.html";

    /**
     * A new GET builder on the shared HTTP client; every call starts a fresh request.
     */
    public static GetBuilder getNormalHttpUtils() {
        return OkHttpUtils.get();
    }
}
