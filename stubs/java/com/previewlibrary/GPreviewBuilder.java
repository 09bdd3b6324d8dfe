// Stand-in for the image preview library (not served here): builder that opens the full-screen preview.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images and the index to show, then opens GPreviewActivity; the display settings
 * are accepted and ignored by this plain preview screen.
 */
public final class GPreviewBuilder {

    static final String KEY_URLS = "preview_urls";
    static final String KEY_INDEX = "preview_index";

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * This stub keeps only each item's getUrl as a string list under its own key; the library
     * hands the Parcelable items themselves, with their bounds, to its preview screen.
     */
    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (T item : list) {
            urls.add(item.getUrl());
        }
        mIntent.putStringArrayListExtra(KEY_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int i) {
        mIntent.putExtra(KEY_INDEX, i);
        return this;
    }

    // The following settings change nothing in this plain preview screen.
    public GPreviewBuilder setSingleFling(boolean b) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean b) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType t) {
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean b) {
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }

    /** Page indicator kind. */
    public enum IndicatorType {
        Dot, Number
    }
}
