// Stand-in for the image preview library (not served here): the full-screen image screen.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the image at the given index on black; tapping it closes the screen.
 */
public class GPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        imageView.setOnClickListener(v -> finish());

        ArrayList<String> urls = getIntent().getStringArrayListExtra(GPreviewBuilder.KEY_URLS);
        int index = getIntent().getIntExtra(GPreviewBuilder.KEY_INDEX, 0);
        // This stub shows only one image and has no paging or zoom, unlike the library's preview
        // screen; a missing list or an index outside the list leaves the screen black.
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        String url = urls.get(index);
        File file = new File(url);
        if (file.exists()) {
            Glide.with(imageView).load(file).into(imageView);
        } else {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
