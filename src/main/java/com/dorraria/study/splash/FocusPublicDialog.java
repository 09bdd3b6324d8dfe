/*
 * A dialog with the CustomDialog style and a two-button layout. The constructor finds both buttons
 * once, and the setters attach the caller's click handlers to them.
 */
package com.dorraria.study.splash;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.dorraria.study.R;

/**
 * Asks whether to bind the WeChat official account. The buttons only call the listeners set by
 * the caller; dismissing is up to the caller.
 */
public class FocusPublicDialog extends Dialog {

    /**
     * Found in the constructor, so the setters can be called before show().
     */
    private final Button positiveButton;
    private final Button negateButton;

    public FocusPublicDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_focus_public);
        positiveButton = findViewById(R.id.focus_positive);
        negateButton = findViewById(R.id.focus_negate);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnNegateListener(View.OnClickListener listener) {
        negateButton.setOnClickListener(listener);
    }
}
