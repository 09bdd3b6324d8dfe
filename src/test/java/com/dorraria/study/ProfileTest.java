/*
 * Tests the profile tab of the main screen against server answers and saved flags. The call row
 * and the bind tip follow the user-number and status answers. The focus button opens binding when
 * the user is bound, and opens a dialog only once a domain config is saved. The group-send and
 * homework rows open their screens, and the red dot shows only when flagged.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.focus.AccountBindActivity;
import com.dorraria.study.group.MoreSendActivity;
import com.dorraria.study.main.MainActivity;
import com.dorraria.study.web.CommonActivity;
import com.galdalor.common.UrlParams;
import com.dorraria.study.splash.FocusPublicDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestBase {

    @Test
    public void serviceRowAndBindStateFollowTheServer() {
        respond("/user/app/getUserNumberValue", "{\"code\":\"200\",\"data\":\"4001234567\"}");
        respond("/im/getUserStatus", "{\"code\":\"200\",\"data\":{\"is_bind\":\"1\"}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        View callRow = activity.findViewById(R.id.ll_call_phone);
        TextView tip = activity.findViewById(R.id.tv_bind_tip);
        // The two answers arrive separately, so the wait holds until both the row and the tip have
        // been updated.
        waitUntil(() -> callRow.getVisibility() == View.VISIBLE && "已绑定公众号".equals(tip.getText().toString()));
        assertEquals("1", UserBean.getInstance().is_bind);

        // bound: the focus button opens the account binding screen
        activity.findViewById(R.id.bt_focus_public).performClick();
        // nextStarted only reads the recorded intent, and the binding screen itself is never
        // built.
        assertEquals(AccountBindActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A literal "null" as data is expected to hide the row, and pausing then resuming the
        // screen makes it ask the server again.
        respond("/user/app/getUserNumberValue", "{\"code\":\"200\",\"data\":\"null\"}");
        controller.pause().resume();
        waitUntil(() -> callRow.getVisibility() == View.GONE);
    }

    @Test
    public void unboundFocusNeedsDomainConfigAndGroupSendOpensHistory() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View focus = activity.findViewById(R.id.bt_focus_public);
        focus.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        SPUtils.getInstance().put("domainConfig", "{\"original_id\":\"gh_1\"}");
        focus.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FocusPublicDialog);

        activity.findViewById(R.id.group_send).performClick();
        assertEquals(MoreSendActivity.class.getName(), nextStarted().getComponent().getClassName());

        activity.findViewById(R.id.ll_zuoye).performClick();
        Intent homework = nextStarted();
        // The recorded homework intent is built into the real web screen to check its title and
        // the page it loads.
        Activity web = Robolectric.buildActivity(CommonActivity.class, homework).setup().get();
        assertEquals("作业", ((TextView) web.findViewById(R.id.title_bar_middle_title)).getText().toString());
        assertEquals(UrlParams.HomeworkUrl, shadowOf((WebView) web.findViewById(R.id.webview_content)).getLastLoadedUrl());
    }

    @Test
    public void redDotShowsOnDefaultAvatarOnlyWhileFlagged() {
        UserBean.getInstance().icon = "https://res.media-host.example/default_avatar/1.png";
        // The icon sits on the default-avatar path, and each case builds a new activity so that
        // the first_bind_red flag is read again.
        View dot = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.profile_red_dot);
        assertEquals(View.GONE, dot.getVisibility());
        SPUtils.getInstance().put("first_bind_red", true);
        dot = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.profile_red_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
