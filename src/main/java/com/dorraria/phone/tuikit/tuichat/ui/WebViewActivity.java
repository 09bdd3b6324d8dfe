/*
 * Opens a URL in an in-app WebView under the shared title bar. start puts the url and the title
 * into the intent. onCreate reads them back, hides the right icon, makes the back icon close the
 * screen, and loads the page with JavaScript turned on. The class is also registered under an
 * ARouter path, so it can be opened by that route as well.
 */
package com.dorraria.phone.tuikit.tuichat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.study.R;

/**
 * Shows a web page inside the app. Extras: "url" (the page) and "title" (the bar text).
 */
@Route(path = "/webview/web")
public class WebViewActivity extends BaseLightActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        TitleBarLayout titleBar = findViewById(R.id.webview_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());

        WebView webView = findViewById(R.id.webview_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The client is set before loading, so redirects from this first page also stay in the
        // view.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
