package com.dorraria.study.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.galdalor.common.UrlParams;
import com.dorraria.study.R;

/**
 * Homework screen: the homework web page inside the app.
 */
public class CommonActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        TitleBarLayout titleBarLayout = findViewById(R.id.common_title_bar);
        titleBarLayout.setTitle("作业", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(v -> finish());

        WebView webView = findViewById(R.id.common_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlParams.HomeworkUrl);
    }
}
