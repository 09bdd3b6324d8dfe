/*
 * Drives the unbound profile's focus dialog on the main screen three times with different
 * "/im/getQrcode" answers. A 200 with a url hands the request to the WeChat SDK, a 500 shows the
 * server's message as a toast, and "100067" signs the user out and opens sign-in with a logout
 * flag. All steps share one activity, and each respond call replaces the previous answer.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.main.LoginActivity;
import com.dorraria.study.main.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BindTest extends AppTestBase {

    /**
     * This is the WeChat SDK's log tag, and its "sendReq failed" line is how the test sees that
     * the request reached the SDK.
     */
    private static final String WECHAT_TAG = "MicroMsg.SDK.WXApiImplV10";

    @Test
    public void confirmingTheBindDialogFollowsTheQrcodeAnswer() {
        // A saved domain config is needed for the focus button to open its dialog, and without one
        // the click shows nothing, as ProfileTest checks.
        SPUtils.getInstance().put("domainConfig", "{\"original_id\":\"gh_1\"}");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 200: the WeChat SDK gets the request; WeChat is absent, so it stops at its signature check
        respond("/im/getQrcode", "{\"code\":\"200\",\"data\":{\"url\":\"https://qr.example/q1\"}}");
        confirm(activity);
        waitUntil(() -> wechatLogged());
        // No toast and an activity that is not finishing set the 200 path apart from the other two
        // answers.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());

        respond("/im/getQrcode", "{\"code\":\"500\",\"message\":\"二维码获取失败\"}");
        confirm(activity);
        waitUntil(() -> "二维码获取失败".equals(ShadowToast.getTextOfLatestToast()));

        respond("/im/getQrcode", "{\"code\":\"100067\"}");
        confirm(activity);
        waitUntil(activity::isFinishing);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", UserBean.getInstance().token);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logout", false));
    }

    /** The profile's focus button while unbound, then the dialog's confirm button. */
    private void confirm(Activity activity) {
        activity.findViewById(R.id.bt_focus_public).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.focus_positive).performClick();
    }

    private static boolean wechatLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WECHAT_TAG)) {
            if (item.msg.contains("sendReq failed")) {
                return true;
            }
        }
        return false;
    }
}
