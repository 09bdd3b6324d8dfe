/*
 * A dialog whose constructor sets its layout and keeps its title, content, cancel and confirm text
 * views. The setters change those views directly, so they work before or after show().
 */
package com.dorraria.study.splash;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorraria.study.R;

/**
 * Two-button prompt with an optional title. The buttons only call the listeners set by the caller;
 * dismissing is up to the caller.
 */
public class SelectBlueDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView sureView;

    /**
     * The caller chooses the theme, unlike the other dialogs here, which always use
     * R.style.CustomDialog.
     */
    public SelectBlueDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_select_blue);
        titleView = findViewById(R.id.select_blue_title);
        contentView = findViewById(R.id.select_blue_content);
        cancelView = findViewById(R.id.select_blue_cancel);
        sureView = findViewById(R.id.select_blue_sure);
    }

    /**
     * The title row stays hidden until a title is set.
     */
    public void setTitle(String title) {
        // Only a String argument reaches this overload. A CharSequence or resource-id argument
        // goes to Dialog's own setTitle and leaves this row hidden.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setCancleText(String text, int color) {
        cancelView.setText(text);
        // color is a color value, not a resource id, because setTextColor(int) takes a value.
        cancelView.setTextColor(color);
    }

    public void setSureText(String text, int color) {
        sureView.setText(text);
        sureView.setTextColor(color);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    public void setOnNegateListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
