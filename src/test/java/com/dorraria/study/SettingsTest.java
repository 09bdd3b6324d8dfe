/*
 * Walks through the settings screen reached from the profile's about row, with every step on one
 * activity. The version row opens the update alert, and the add-friend rule is changed through the
 * selection screen and checked in the IM SDK. The test then covers the saving switch, cache
 * clearing and logout. Finally it checks that a destroyed screen stops reacting to profile
 * changes.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.activities.SelectionActivity;
import com.dorraria.study.main.MainActivity;
import com.dorraria.study.profile.AboutIMActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class SettingsTest extends AppTestBase {

    @Test
    public void settingsFromTheProfileRow() throws Exception {
        respond("/web/config/AppUpdateConfig_dorraria.json", "{\"lastVersionCode\":\"2\",\"lastVersionName\":\"2.0\","
                + "\"lastVersionLink\":\"https://dl.example/app.apk\",\"updateType\":\"1\",\"desc\":[\"new\"],"
                + "\"canUserVersionCode\":\"1\"}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.profile_about_row).performClick();
        Intent open = nextStarted();
        assertEquals(AboutIMActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<AboutIMActivity> controller = Robolectric.buildActivity(AboutIMActivity.class, open).setup();
        Activity about = controller.get();

        // a newer config makes the version row open the update dialog
        View version = about.findViewById(R.id.about_sdk_version_lv);
        // The click listener appears once the update config answer is handled, so the test waits
        // for the listener itself.
        waitUntil(version::hasOnClickListeners);
        version.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // who may add me: "拒绝任何人" sends allow type 2, the row follows onSelfInfoUpdated
        View allowRow = about.findViewById(R.id.modify_allow_type);
        assertEquals("需要验证", content(allowRow));
        allowRow.performClick();
        // The selection screen is built from the recorded intent, and choosing an option there is
        // expected to update the row of the about screen, which is still open.
        Activity selection = Robolectric.buildActivity(SelectionActivity.class, nextStarted()).setup().get();
        RecyclerView list = rows(selection.findViewById(R.id.selection_list));
        // Child 1 is the second option, and rows lays the list out so that its children exist.
        assertEquals("拒绝任何人", ((TextView) list.getChildAt(1).findViewById(R.id.selection_item_text)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("拒绝任何人", content(allowRow));
        // A one-element array lets the callback store the result, and the assertion right after
        // relies on the SDK calling back before getUsersInfo returns.
        int[] allowType = new int[1];
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList("me"),
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        allowType[0] = infos.get(0).getAllowType();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        assertEquals(2, allowType[0]);

        // the switch persists "im_save"
        about.findViewById(R.id.img_path_set).findViewById(R.id.line_controller_switch).performClick();
        // One click turns the switch on, so the saved value is true.
        assertTrue(SPUtils.getInstance().getBoolean("im_save"));

        // clearing the cache empties it
        File cached = new File(about.getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes give the cache something to delete, so the file's absence shows that the
            // clearing ran.
            out.write(new byte[4096]);
        }
        about.findViewById(R.id.about_sdk_file_clear).performClick();
        waitUntil(() -> !cached.exists() && "清理成功!".equals(ShadowToast.getTextOfLatestToast()));

        // logout, confirmed
        about.findViewById(R.id.logout_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        assertTrue(about.isFinishing());
        assertEquals("", UserBean.getInstance().token);
        assertNull(V2TIMManager.getInstance().getLoginUser());

        // a closed screen no longer follows profile changes
        controller.destroy();
        V2TIMManager.getInstance().login("me", "", null);
        V2TIMUserFullInfo anyone = new V2TIMUserFullInfo();
        anyone.setAllowType(0);
        V2TIMManager.getInstance().setSelfInfo(anyone, null);
        assertEquals("拒绝任何人", content(allowRow));
    }

    private static String content(View row) {
        // This reads the row's value text, not its label.
        return ((TextView) row.findViewById(R.id.line_controller_content)).getText().toString();
    }
}
