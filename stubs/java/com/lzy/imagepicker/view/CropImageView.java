// Stand-in for the ImagePicker library (not served here): holder of the crop frame style.
package com.lzy.imagepicker.view;

/**
 * A plain class in this stub, not an ImageView as in the library; only Style is kept.
 */
public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
