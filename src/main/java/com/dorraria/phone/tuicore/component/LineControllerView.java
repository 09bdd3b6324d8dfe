/*
 * Builds a settings row from XML. The constructor inflates the row layout into itself, looks up
 * its four children, then applies the lcv_* attributes. After that, callers change the content
 * text, the arrow, the switch state and the switch listener through the setters, and each setter
 * touches only one child view. The switch's visibility is fixed at construction; no setter shows
 * or hides it.
 */
package com.dorraria.phone.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorraria.study.R;

/**
 * One settings row: a name, a content text, a navigation arrow (when lcv_canNav) and a switch
 * (when lcv_isSwitch).
 */
public class LineControllerView extends LinearLayout {

    private TextView mNameView;
    private TextView mContentView;
    private ImageView mNavArrow;
    private SwitchCompat mSwitch;

    /**
     * Only the two-argument constructor exists, so the view is meant to be inflated from a layout
     * that supplies attrs.
     */
    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.lcv_min_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.lcv_padding);
        setPadding(padding, 0, padding, 0);
        // Inflation must come before the findViewById calls, because those calls search the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.line_controller_view, this);
        mNameView = findViewById(R.id.line_controller_name);
        mContentView = findViewById(R.id.line_controller_content);
        mNavArrow = findViewById(R.id.line_controller_arrow);
        mSwitch = findViewById(R.id.line_controller_switch);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        // A missing attribute gives null, which shows as empty text.
        mNameView.setText(ta.getString(R.styleable.LineControllerView_lcv_name));
        mContentView.setText(ta.getString(R.styleable.LineControllerView_lcv_content));
        setCanNav(ta.getBoolean(R.styleable.LineControllerView_lcv_canNav, false));
        mSwitch.setVisibility(ta.getBoolean(R.styleable.LineControllerView_lcv_isSwitch, false) ? View.VISIBLE : View.GONE);
        // The TypedArray must be recycled once it has been read; it is not used after this line.
        ta.recycle();
    }

    public void setContent(String content) {
        mContentView.setText(content);
    }

    public void setCanNav(boolean canNav) {
        mNavArrow.setVisibility(canNav ? View.VISIBLE : View.GONE);
    }

    /**
     * CompoundButton notifies its change listener whenever the state changes. Calling this after
     * setCheckListener therefore fires the listener, so set the initial state first.
     */
    public void setChecked(boolean on) {
        mSwitch.setChecked(on);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener l) {
        mSwitch.setOnCheckedChangeListener(l);
    }

    /**
     * Shows the content text in red, e.g. to point at an available update.
     */
    public void setContentColor() {
        mContentView.setTextColor(Color.RED);
    }
}
