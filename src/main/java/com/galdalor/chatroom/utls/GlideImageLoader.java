package com.galdalor.chatroom.utls;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader of the image picker: draws local files (or addresses) with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * A path naming an existing file is loaded as that file, anything else as given.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        File file = new File(path);
        if (file.exists()) {
            Glide.with(activity).load(file).into(imageView);
        } else {
            Glide.with(activity).load(path).into(imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
        // Glide's memory cache can only be cleared through a Context, which this call does not get.
    }
}
