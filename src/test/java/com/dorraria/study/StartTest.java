/*
 * Starts the launcher activity named in the manifest twice. Without a saved account it finishes
 * and hands over to sign-in. With one, it signs that account in to the IM SDK, shows the profile
 * view with the unbound tip, and sends start-up requests that include the announcement request. A
 * second test builds the two filler screens and checks that each sets one content view.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.study.cqozmvb47.FirstFillerActivity;
import com.dorraria.study.cqozmvb47.SecondFillerActivity;
import com.dorraria.study.main.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

    @Test
    public void launcherSignsInTheSavedAccountShowsProfileTabAndAsksForNotices() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // first start: no saved account, so the sign-in screen opens and the launcher closes
        UserBean.getInstance().cleanUserInfo();
        Activity first = Robolectric.buildActivity(main, launch).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                nextStarted().getComponent().getClassName());

        UserBean.getInstance().setLoginInfo("saved", "tk");
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        assertEquals("saved", V2TIMManager.getInstance().getLoginUser());
        assertNotNull(activity.findViewById(R.id.profile_view));
        assertEquals("绑定微信公众号", ((TextView) activity.findViewById(R.id.tv_bind_tip)).getText().toString());
        Set<String> paths = new HashSet<>();
        // Three requests are taken in whatever order they arrived, each waited for up to five
        // seconds, and the set only has to contain the announcement path.
        for (int i = 0; i < 3; i++) {
            paths.add(server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        }
        assertTrue(paths.toString(), paths.contains("/user/announcement"));
    }

    @Test
    public void fillerScreensOpenWithTheirLayouts() {
        for (Class<? extends Activity> screen : new Class[]{FirstFillerActivity.class, SecondFillerActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // One child under android.R.id.content means that setContentView placed exactly one
            // root view.
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
