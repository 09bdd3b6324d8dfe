// Stand-in for the ARouter library (its route table comes from scanning dex files, which Robolectric lacks): one navigation request.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

/**
 * A route path plus the extras for the activity it opens.
 */
public final class Postcard {

    private static final String TAG = "ARouter";

    private final String mPath;
    private final Class<?> mDestination;
    private final Context mAppContext;
    private final Bundle mExtras = new Bundle();

    /**
     * Made by ARouter.build: destination is the routed activity (null if unknown), appContext the
     * application used when no context is given.
     */
    public Postcard(String path, Class<?> destination, Context appContext) {
        mPath = path;
        mDestination = destination;
        mAppContext = appContext;
    }

    public Postcard withString(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    /**
     * Opens the route from the application context as a new task.
     */
    public Object navigation() {
        return navigation(null);
    }

    /**
     * Opens the route from context (the application when null); adds NEW_TASK unless it is an
     * activity. Always returns null.
     */
    public Object navigation(Context context) {
        // A path with no route only logs a warning and returns null in this stub; no degrade
        // service or lost callback is consulted, as ARouter would do.
        if (mDestination == null) {
            Log.w(TAG, "No route for path " + mPath);
            return null;
        }
        Context from = context != null ? context : mAppContext;
        Intent intent = new Intent(from, mDestination);
        intent.putExtras(mExtras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
