/*
 * Checks what the main screen shows on start when the announcement, domain config and update
 * config requests all answer. New notices appear one at a time, each in its own dialog, and after
 * them the domain config is saved and the update alert appears. It also checks the saved check
 * date and which notices are kept. The default time zone is moved off the GMT date for the test
 * and restored afterwards.
 */
package com.dorraria.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.dorraria.study.main.MainActivity;
import com.dorraria.study.splash.SystemNoticeDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

public class NoticeQueueTest extends AppTestBase {

    @Test
    public void noticesOneAtATimeThenConfigAndUpdatePrompt() {
        // a device zone on another day than GMT now, whose short daylight name is no zone id
        TimeZone zone = TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.UTC).getHour() < 10
                ? "Pacific/Honolulu" : "Pacific/Kiritimati");
        TimeZone.setDefault(zone);
        // Notice 7 is already saved, so only notices 1 and 2 from the answer are new and get
        // shown.
        SPUtils.getInstance().put("notice_info", "[{\"id\":\"7\",\"type\":\"1\",\"title\":\"old\"}]");
        respond("/user/announcement", "{\"code\":\"200\",\"data\":["
                + "{\"id\":\"7\",\"type\":\"1\",\"title\":\"old\",\"content\":\"x\"},"
                + "{\"id\":\"1\",\"type\":\"0\",\"title\":\"A\",\"content\":\"a\"},"
                + "{\"id\":\"2\",\"type\":\"1\",\"title\":\"B\",\"content\":\"b\"}]}");
        respond("/web/config/domainConfig.json", "{\"original_id\":\"gh_1\"}");
        respond("/web/config/AppUpdateConfig_dorraria.json", "{\"lastVersionCode\":\"2\",\"lastVersionName\":\"2.0\","
                + "\"lastVersionLink\":\"https://dl.example/app.apk\",\"updateType\":\"1\",\"desc\":[\"l1\",\"l2\"],"
                + "\"canUserVersionCode\":\"1\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SystemNoticeDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("A", title(first));
        first.findViewById(R.id.notice_close).performClick();
        // The second dialog has the same type as the first, so the wait compares identity rather
        // than type.
        waitUntil(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("B", title(second));
        second.findViewById(R.id.notice_close).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !SPUtils.getInstance().getString("domainConfig").isEmpty());
        assertEquals("{\"original_id\":\"gh_1\"}", SPUtils.getInstance().getString("domainConfig"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("l1\nl2", message.getText().toString());
        // next_Time is expected to hold the device-zone date as the digits yyyyMMdd, not the GMT
        // date.
        assertEquals(Integer.parseInt(LocalDate.now(zone.toZoneId()).format(DateTimeFormatter.BASIC_ISO_DATE)),
                SPUtils.getInstance().getInt("next_Time"));
        // only this round's type "1" notices are kept
        String saved = SPUtils.getInstance().getString("notice_info");
        assertTrue(saved, saved.contains("\"7\"") && saved.contains("\"B\"") && !saved.contains("\"A\""));
    }

    @After
    public void systemZone() {
        // Passing null restores the JVM's own default zone, so later tests run in the real zone.
        TimeZone.setDefault(null);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.notice_title)).getText().toString();
    }
}
