/*
 * Wraps one picture address in the preview library's thumbnail interface, so a list of addresses
 * can be handed to its preview screen.
 */
package com.galdalor.common.utils;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the image preview; only its address is carried.
 */
public class UserViewInfo implements IThumbViewInfo {

    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
