// Stand-in for the image preview library (not served here): builder that opens the full-screen preview.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images and the index to show, then opens GPreviewActivity. The display settings
 * are passed along but the preview screen does not use them.
 */
public final class GPreviewBuilder {

    static final String KEY_URLS = "preview_urls";
    static final String KEY_INDEX = "preview_index";
    static final String KEY_SINGLE_FLING = "preview_single_fling";
    static final String KEY_DRAG = "preview_drag";
    static final String KEY_TYPE = "preview_type";
    static final String KEY_SINGLE_SHOW = "preview_single_show";

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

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

    public GPreviewBuilder setSingleFling(boolean b) {
        mIntent.putExtra(KEY_SINGLE_FLING, b);
        return this;
    }

    public GPreviewBuilder setDrag(boolean b) {
        mIntent.putExtra(KEY_DRAG, b);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType t) {
        mIntent.putExtra(KEY_TYPE, t);
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean b) {
        mIntent.putExtra(KEY_SINGLE_SHOW, b);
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
