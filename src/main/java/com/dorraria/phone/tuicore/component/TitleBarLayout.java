/*
 * A fixed three-part bar inflated from title_bar_layout. The constructor finds the left icon, the
 * middle title and the right icon once, and the methods act only on those children. Callers change
 * or hide the right icon through getRightIcon and handle the back action through
 * setOnLeftClickListener.
 */
package com.dorraria.phone.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.study.R;

/**
 * Horizontal title bar: back icon on the left, the title in the middle, an icon on the right.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private ImageView mLeftIcon;
    private TextView mTitle;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        // Creating the bar in code passes null attrs, so no XML attributes apply.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this);
        mLeftIcon = findViewById(R.id.title_bar_left);
        mTitle = findViewById(R.id.title_bar_middle_title);
        mRightIcon = findViewById(R.id.title_bar_right_icon);
    }

    /**
     * The bar has one title text, so every position sets the same text.
     */
    public void setTitle(String title, Position position) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener l) {
        // Only the left icon gets a click listener from this class; the title and the right icon
        // get none.
        mLeftIcon.setOnClickListener(l);
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }
}
