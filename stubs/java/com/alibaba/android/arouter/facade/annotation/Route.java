// Stand-in for the ARouter library (its route table comes from scanning dex files, which Robolectric lacks): marks an activity with its route path.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime in this stub so ARouter.init can read it by reflection; the library's own Route
 * annotation is only retained in class files, for its annotation processor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
