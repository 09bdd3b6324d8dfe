/*
 * Reuses the chat kit's web screen for the homework page and changes only the intent extras it
 * reads.
 */
package com.dorraria.study.web;

import android.os.Bundle;

import com.dorraria.phone.tuikit.tuichat.ui.WebViewActivity;
import com.galdalor.common.UrlParams;

/**
 * Homework screen ("作业"): the chat kit's web screen on the homework page kept in UrlParams.
 */
public class CommonActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so the parent reads them, and any url or title
        // passed by the caller is overwritten.
        getIntent().putExtra("url", UrlParams.HomeworkUrl).putExtra("title", "作业");
        super.onCreate(savedInstanceState);
    }
}
