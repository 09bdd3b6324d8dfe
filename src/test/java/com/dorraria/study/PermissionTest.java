/*
 * Checks the profile's call row. After the server supplies a number the row appears; a denied call
 * permission then shows no dialog, and a granted one shows the call dialog, whose confirm button
 * starts the dialer on that number. It also checks the description text for the camera and audio
 * permission pair.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.dorraria.study.main.MainActivity;
import com.dorraria.study.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PermissionTest extends AppTestBase {

    @Test
    public void grantedCallPermissionLeadsToTheDialer() {
        Application app = RuntimeEnvironment.getApplication();
        respond("/user/app/getUserNumberValue", "{\"code\":\"200\",\"data\":\"4001234567\"}");
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.ll_call_phone).isShown());

        // denied at the system request: no call dialog
        activity.findViewById(R.id.ll_call_phone).performClick();
        // Robolectric records the permission request instead of asking, so the test answers it
        // through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());

        // With the permission held, the second click is expected to show the dialog right away,
        // with no request to answer.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);

        // the profile's call row asks Utils.handlePermission; granted, its listener shows the call dialog
        activity.findViewById(R.id.ll_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tuikit_dialog_positive).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the data of the "getUserNumberValue" answer set at the start.
        assertEquals("tel:4001234567", dial.getDataString());

        assertEquals("相机权限和录音权限",
                Utils.getPermissionDes(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
    }
}
