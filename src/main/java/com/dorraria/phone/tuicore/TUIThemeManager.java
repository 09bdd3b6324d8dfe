/*
 * Resolves a theme attribute to the resource id behind it.
 */
package com.dorraria.phone.tuicore;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values from the current theme.
 */
public class TUIThemeManager {

    /**
     * Returns the resource id that the theme attribute points at, or 0 if the theme does not set it.
     */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references to the final resource; if nothing resolves, the new
        // TypedValue keeps its default resourceId of 0.
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.resourceId;
    }
}
