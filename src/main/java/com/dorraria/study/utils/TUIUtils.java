/*
 * Finds an activity by scanning the app's own manifest entries through PackageManager and starts
 * the first one whose full class name ends in the given simple name. It uses the application
 * context kept by TUIConfig, so callers need no Activity.
 */
package com.dorraria.study.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorraria.phone.tuicore.TUIConfig;

/**
 * Opens app screens by their simple class name.
 */
public class TUIUtils {

    private static final String TAG = TUIUtils.class.getSimpleName();

    /**
     * Starts the activity of the app's manifest whose class name ends with "." + activityName,
     * from the application context in a new task, with bundle as extras. An unknown name is only
     * logged.
     */
    public static void startActivity(String activityName, Bundle bundle) {
        // An application context, which is why FLAG_ACTIVITY_NEW_TASK is added below: starting an
        // activity from outside an Activity requires it.
        Context context = TUIConfig.getAppContext();
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo.activities != null) {
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    // The leading dot stops partial matches: "MainActivity" matches
                    // com.dorraria.study.main.MainActivity but not a class named
                    // OtherMainActivity. The first match in manifest order wins.
                    if (activityInfo.name.endsWith("." + activityName)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, activityInfo.name);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        context.startActivity(intent);
                        return;
                    }
                }
            }
            // Reached when no entry matches; the caller gets no signal either way.
            DemoLog.e(TAG, "no activity named " + activityName);
        } catch (PackageManager.NameNotFoundException e) {
            DemoLog.e(TAG, "startActivity failed: " + e.getMessage());
        }
    }
}
