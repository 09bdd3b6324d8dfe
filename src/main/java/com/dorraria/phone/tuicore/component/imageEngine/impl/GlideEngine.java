/*
 * Static helpers over Glide; each one ties its request to the context of the image view.
 */
package com.dorraria.phone.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Image loading through Glide.
 */
public class GlideEngine {

    /**
     * Cancels any pending load of the view and clears its image.
     */
    public static void clear(ImageView imageView) {
        // Clearing a view before it is reused stops an earlier load from landing in that view
        // later.
        Glide.with(imageView.getContext()).clear(imageView);
    }

    /**
     * Loads the file into the view with rounded corners of the given radius in pixels and no
     * placeholder; the listener, which may be null, hears the result.
     */
    @SuppressWarnings("unchecked")
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String filePath, RequestListener listener, float radius) {
        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and then its corners are rounded. The radius is cut to whole pixels, e.g. 12.7 becomes
        // 12. The listener is a raw RequestListener, which is why the unchecked warning is
        // suppressed.
        Glide.with(imageView.getContext())
                .load(filePath)
                .transform(new CenterCrop(), new RoundedCorners((int) radius))
                .listener(listener)
                .into(imageView);
    }
}
