// Stand-in for the ARouter library (its route table comes from scanning dex files, which Robolectric lacks): the router.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the @Route paths of the activities the app's manifest declares to their classes.
 */
public final class ARouter {

    private static final ARouter sInstance = new ARouter();

    private static Application sApp;
    private static Map<String, Class<?>> sRoutes = new HashMap<>();

    private ARouter() {
    }

    /**
     * Builds the route table from the manifest's activities, replacing any earlier one.
     */
    public static void init(Application app) {
        Map<String, Class<?>> routes = new HashMap<>();
        try {
            // Only activities listed in the manifest that carry @Route get a path here; unlike the
            // library, no generated route classes, groups, providers or fragments are registered.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> clazz = Class.forName(activity.name);
                        Route route = clazz.getAnnotation(Route.class);
                        if (route != null) {
                            routes.put(route.path(), clazz);
                        }
                    } catch (Throwable ignored) {
                        // Classes that cannot be loaded get no route.
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        synchronized (ARouter.class) {
            sApp = app;
            sRoutes = routes;
        }
    }

    /**
     * Returns the router even before init in this stub; build then gives postcards with no
     * destination. The library throws an InitException when init has not run.
     */
    public static ARouter getInstance() {
        return sInstance;
    }

    /**
     * A postcard for path; it logs and does nothing on navigation if no activity has that route.
     */
    public Postcard build(String path) {
        synchronized (ARouter.class) {
            return new Postcard(path, sRoutes.get(path), sApp);
        }
    }
}
