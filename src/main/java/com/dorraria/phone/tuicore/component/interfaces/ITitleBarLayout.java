/*
 * Shared title bar type; here it only defines the Position values passed to setTitle.
 */
package com.dorraria.phone.tuicore.component.interfaces;

/**
 * Title bar of a screen: a back icon, a title and a right icon.
 */
public interface ITitleBarLayout {

    /**
     * Where a title is placed in the bar.
     */
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
