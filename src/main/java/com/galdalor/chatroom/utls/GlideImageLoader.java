/*
 * Lets the image picker draw its pictures through Glide, with each load tied to the lifecycle of
 * the calling activity.
 */
package com.galdalor.chatroom.utls;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Image loader of the image picker: draws local files (or addresses) with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are ignored, and Glide sizes the image from the ImageView itself.
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide's memory cache can only be cleared through a Context, which this call does not get.
    }
}
