// Stand-in for the image preview library (not served here): an item that can be previewed.
package com.previewlibrary.enitity;

/**
 * In this stub the interface has only getUrl; the library's version extends Parcelable and also
 * asks for the view's bounds.
 */
public interface IThumbViewInfo {

    /** Address or local path of the image. */
    String getUrl();
}
