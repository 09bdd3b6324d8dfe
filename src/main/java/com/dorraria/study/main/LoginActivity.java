/*
 * Signs in the account the user types through TUILogin with an empty second argument. On success
 * it saves the account to UserBean, opens MainActivity and finishes itself, so back does not
 * return here. On failure the screen stays open and shows the error code and description.
 */
package com.dorraria.study.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorraria.phone.tuicore.TUILogin;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.study.R;
import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Plain sign-in screen: signs in to the chat service with the typed account (no token server),
 * saves it and opens the main screen.
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseLightActivity {

    private EditText accountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountView = findViewById(R.id.login_account);
        findViewById(R.id.login_button).setOnClickListener(v -> login());
    }

    private void login() {
        // Surrounding spaces are trimmed, so input made only of spaces is rejected.
        String account = accountView.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toastShortMessage("请输入账号");
            return;
        }
        TUILogin.login(account, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Saved only after sign-in succeeds. MainActivity reads this name to choose
                // between signing in again and coming back here.
                UserBean.getInstance().setLoginInfo(account, "");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // The screen stays open so the user can try again.
                ToastUtil.toastShortMessage("登录失败: " + code + "=" + desc);
            }
        });
    }
}
