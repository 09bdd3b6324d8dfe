// Stand-in for the image preview library (not served here): an item that can be previewed.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** Address or local path of the image. */
    String getUrl();
}
