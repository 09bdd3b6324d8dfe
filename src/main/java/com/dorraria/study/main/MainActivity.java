/*
 * Chooses between the sign-in screen and the main screen from the name saved in UserBean. With a
 * saved name it starts the sign-in call without waiting for it, builds the layout, adds
 * ProfileFragment only on a fresh start, and starts HomeDialogUtils.
 */
package com.dorraria.study.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorraria.phone.tuicore.TUILogin;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.study.R;
import com.dorraria.study.profile.ProfileFragment;
import com.dorraria.study.utils.HomeDialogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Launcher screen: signs the saved account in to the chat service (a first start opens the
 * sign-in screen instead), shows the profile tab and starts the home-screen notice queue.
 */
public class MainActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = UserBean.getInstance().name;
        if (TextUtils.isEmpty(account)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returns before setContentView, so no layout is built for a screen that is finishing.
            return;
        }
        TUILogin.login(account, "", new V2TIMCallback() {
            // The success handler is empty, so the screen shows whether or not sign-in has
            // finished.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("登录失败: " + code + "=" + desc);
            }
        });
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new ProfileFragment())
                    .commit();
        }
        new HomeDialogUtils(this).initNetData();
    }
}
