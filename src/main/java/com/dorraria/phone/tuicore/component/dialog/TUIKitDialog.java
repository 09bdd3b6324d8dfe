/*
 * Wraps an Android Dialog in a fluent builder. builder() creates the dialog and finds its views,
 * the setters change those views and return this for chaining, and show() displays the dialog and
 * applies the width. Every setter uses fields that builder() fills, so calling a setter before
 * builder() throws a NullPointerException.
 */
package com.dorraria.phone.tuicore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorraria.study.R;

/**
 * Confirmation dialog with a title and up to two buttons. Call builder() first, then the setters,
 * then show(). A button hides until its setter is called.
 */
public class TUIKitDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private float mWidthFraction;

    public TUIKitDialog(Context context) {
        mContext = context;
    }

    public TUIKitDialog builder() {
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        mDialog.setContentView(R.layout.tuikit_dialog);
        mTitle = mDialog.findViewById(R.id.tuikit_dialog_title);
        mPositiveButton = mDialog.findViewById(R.id.tuikit_dialog_positive);
        mNegativeButton = mDialog.findViewById(R.id.tuikit_dialog_negative);
        // Both buttons start hidden; setButton shows a button only when text is given for it.
        mPositiveButton.setVisibility(View.GONE);
        mNegativeButton.setVisibility(View.GONE);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * Width of the dialog as a fraction of the screen width, applied by show().
     */
    public TUIKitDialog setDialogWidth(float fractionOfScreen) {
        mWidthFraction = fractionOfScreen;
        return this;
    }

    /**
     * The button closes the dialog and then calls l, which may be null.
     */
    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener l) {
        setButton(mPositiveButton, text, l);
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener l) {
        setButton(mNegativeButton, text, l);
        return this;
    }

    private void setButton(Button button, CharSequence text, final View.OnClickListener l) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // For either button, the dialog closes before the caller's listener runs.
            mDialog.dismiss();
            if (l != null) {
                l.onClick(v);
            }
        });
    }

    public void show() {
        mDialog.show();
        // A width fraction of 0, the default, keeps the layout's own width. Otherwise, e.g. 0.8 on
        // a screen 1080 pixels wide gives (int) 864.0 = 864 pixels, and the height still wraps the
        // content.
        if (mWidthFraction > 0) {
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthFraction);
            mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
