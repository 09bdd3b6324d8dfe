/*
 * Runs once at process start. It stores the Application in a static field for instance(), then
 * initializes the utility library, the chat kit and the router, in that order, before any activity
 * runs.
 */
package com.dorraria.study;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dorraria.phone.tuicore.TUIConfig;

/**
 * The app's Application: keeps the instance that GroupSendBean reads its preferences from, and
 * sets up the chat kit's context and the route table before any screen opens.
 */
public class StudyApplication extends Application {

    /**
     * Set in onCreate; instance() returns null before that.
     */
    private static StudyApplication sInstance;

    public static StudyApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // utilcodex starts itself from its own manifest's provider, which is not merged here
        Utils.init(this);
        TUIConfig.init(this);
        ARouter.init(this);
    }
}
