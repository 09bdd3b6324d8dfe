/*
 * Finds a downloaded origin image on disk, using the same path scheme as ImageUtil.
 */
package com.dorraria.phone.tuikit.tuichat.util;

import com.dorraria.phone.tuicore.util.ImageUtil;
import com.dorraria.phone.tuikit.tuichat.bean.message.ImageMessageBean;

import java.io.File;

/**
 * Helpers for chat messages.
 */
public class TUIChatUtils {

    private static final int IMAGE_TYPE_ORIGIN = 0;

    /**
     * Local file of the message's origin image if it has been downloaded, otherwise null.
     */
    public static String getOriginImagePath(ImageMessageBean msg) {
        for (ImageMessageBean.ImageBean img : msg.getImageBeanList()) {
            if (img.getType() == IMAGE_TYPE_ORIGIN) {
                // Example: uuid "abc" gives the image download folder followed by "abc_0".
                String path = ImageUtil.generateImagePath(img.getUUID(), IMAGE_TYPE_ORIGIN);
                if (new File(path).exists()) {
                    return path;
                }
                // Only the first origin entry is checked; if its file is missing, the search stops
                // with null instead of trying later entries.
                return null;
            }
        }
        return null;
    }
}
