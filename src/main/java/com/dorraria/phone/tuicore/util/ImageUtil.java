/*
 * Builds the local path for a downloaded image; e.g. uuid "abc" with type 1 gives the image
 * download folder followed by "abc_1".
 */
package com.dorraria.phone.tuicore.util;

import com.dorraria.phone.tuicore.TUIConfig;

/**
 * Image file helpers.
 */
public class ImageUtil {

    /**
     * Local path of a downloaded image: the image download folder, the uuid, "_" and the type
     * (0 origin, 1 thumb, 2 large).
     */
    public static String generateImagePath(String uuid, int imageType) {
        return TUIConfig.getImageDownloadDir() + uuid + "_" + imageType;
    }
}
