// Stand-in for the ImagePicker library (not served here): a picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * This stub has no equals, so items compare by identity; the library's ImageItem treats items as
 * equal by path and add time.
 */
public class ImageItem implements Serializable {

    /** Local file path of the image. */
    public String path;
}
