/*
 * Inflates the profile head into itself and fills it once, in the constructor, from UserBean. It
 * sets the name text, loads the avatar with Glide when an icon is set, and makes the settings row
 * open AboutIMActivity. Callers control the red dot through setRedVisible.
 */
package com.dorraria.study.profile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.R;

/**
 * Head of the profile tab: avatar with a red dot, user name, and the settings row.
 */
public class ProfileLayout extends LinearLayout {

    /**
     * Kept as a field because setRedVisible changes it after init.
     */
    private View redDot;

    public ProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.profile_layout, this);
        ImageView avatar = findViewById(R.id.profile_avatar);
        TextView name = findViewById(R.id.profile_name);
        redDot = findViewById(R.id.profile_red_dot);

        UserBean userBean = UserBean.getInstance();
        // Read once, so later changes to UserBean do not reach this view until it is built again.
        name.setText(userBean.name);
        // Without an icon the layout's default avatar stays.
        if (!TextUtils.isEmpty(userBean.icon)) {
            Glide.with(getContext()).load(userBean.icon).into(avatar);
        }
        // Starts the activity from the view's own context, with no extras.
        findViewById(R.id.profile_about_row).setOnClickListener(v ->
                getContext().startActivity(new Intent(getContext(), AboutIMActivity.class)));
    }

    /**
     * Takes a View visibility constant for the red dot on the avatar.
     */
    public void setRedVisible(int visibility) {
        redDot.setVisibility(visibility);
    }
}
