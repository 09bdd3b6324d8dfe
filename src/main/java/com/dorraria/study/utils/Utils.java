/*
 * Static helpers for runtime permissions, permission labels, file reading and dates.
 * handlePermission checks every requested permission. When any is missing, it either asks first
 * with an explanation dialog (below Android 10) or requests directly. A denial on the older path
 * leads to a settings dialog built from getPermissionDes and goAppSettingDetail, or to a toast.
 * getIntDate gives the day number that HomeDialogUtils compares to limit its update prompt to once
 * a day.
 */
package com.dorraria.study.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.dorraria.study.R;
import com.dorraria.study.splash.SelectBlueDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Utils {

    /**
     * Computed once at class load: the short daylight-saving display name of the default time zone
     * at that moment.
     */
    public static final String mDisplayName = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT);

    /**
     * The listener runs only when every permission is granted, at once or after a request. A null
     * or finishing activity, a denial, or cancelling the first dialog never calls it.
     */
    public static void handlePermission(FragmentActivity activity, String msg, Action<Boolean> listener, String... permission) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        RxPermissions rxPermission = new RxPermissions(activity);
        boolean hasPermission = true;
        // Every permission is checked, and a single missing one is enough to send the whole set
        // through the request path.
        for (String s : permission) {
            if (!rxPermission.isGranted(s)) {
                hasPermission = false;
            }
        }
        if (hasPermission) {
            if (listener != null) {
                listener.call(true);
            }
        } else {
            // From Android 10 on, the request is made directly, and a denial there just leaves the
            // listener uncalled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                SelectBlueDialog selectBlueDialog = new SelectBlueDialog(activity, R.style.CustomDialog);
                selectBlueDialog.setContent(msg);
                selectBlueDialog.setCancleText("取消", ContextCompat.getColor(activity, R.color.blue));
                selectBlueDialog.setSureText("我知道了", ContextCompat.getColor(activity, R.color.blue));
                selectBlueDialog.setOnPositiveListener(view -> {
                    selectBlueDialog.dismiss();
                    // RxPermissions emits one combined result here, true only if all the
                    // permissions were granted.
                    rxPermission.request(permission).subscribe(granted -> {
                        if (granted) {
                            if (listener != null) {
                                listener.call(true);
                            }
                        } else {
                            // Emits false if any ungranted permission would get no rationale from
                            // the system, as after a permanent decline; then only settings can
                            // grant it, so a settings dialog is offered, and otherwise a toast
                            // asks the user to retry.
                            rxPermission.shouldShowRequestPermissionRationale(activity, permission).subscribe(selected -> {
                                if (!selected) {
                                    SelectBlueDialog settingsDialog = new SelectBlueDialog(activity, R.style.CustomDialog);
                                    settingsDialog.setTitle("权限提示");
                                    String mgs = "检测到您未开启<font color='#DB3A32'> " + getPermissionDes(permission) + "</font>，请手动开启";
                                    settingsDialog.setSureText("去设置", ContextCompat.getColor(activity, R.color.blue));
                                    settingsDialog.setCancleText("取消", ContextCompat.getColor(activity, R.color.blue));
                                    // String.valueOf keeps only the text of the parsed HTML, so
                                    // the dialog receives plain text.
                                    settingsDialog.setContent(String.valueOf(Html.fromHtml(mgs)));
                                    settingsDialog.setOnPositiveListener(view1 -> {
                                        settingsDialog.dismiss();
                                        goAppSettingDetail(activity);
                                    });
                                    settingsDialog.setOnNegateListener(view1 -> settingsDialog.dismiss());
                                    settingsDialog.show();
                                } else {
                                    Toast.makeText(activity, "请允许" + getPermissionDes(permission) + "后重试！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    });
                });
                selectBlueDialog.setOnNegateListener(view -> selectBlueDialog.dismiss());
                selectBlueDialog.show();
            } else {
                rxPermission.request(permission).subscribe(granted -> {
                    if (granted && listener != null) {
                        listener.call(true);
                    }
                });
            }
        }
    }

    /**
     * Example: CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE give the camera label,
     * "和", then a single storage label.
     */
    public static String getPermissionDes(String... permissions) {
        if (permissions == null) {
            return "";
        }
        if (permissions.length < 1) {
            return "";
        }
        List<String> perList = new ArrayList<>(permissions.length);
        int storageCount = 0;
        for (String permission : permissions) {
            // Read and write storage share one label, so only the first of them is named.
            if ((permission.contains("READ_EXTERNAL_STORAGE") || permission.contains("WRITE_EXTERNAL_STORAGE")) && storageCount++ > 0) {
                continue;
            }
            perList.add(permission);
        }
        int lastIndex = perList.size() - 1;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < perList.size(); i++) {
            // Unknown permissions yield "" here but still get a separator, so CAMERA followed by
            // an unlisted permission ends in a bare "和".
            String per = getPermissionLabel(perList.get(i));
            builder.append(per);
            // Returning on the last item means the separator only ever goes between items.
            if (i == lastIndex) return builder.toString();
            builder.append("和");
        }
        return "";
    }

    /**
     * Matches by substring, so full names like android.permission.CAMERA work; checks run in
     * order, the first match wins, and unknown or empty input gives "".
     */
    public static String getPermissionLabel(String per) {
        if (TextUtils.isEmpty(per)) {
            return "";
        }
        if (per.contains("CAMERA")) {
            return "相机权限";
        }
        if (per.contains("READ_CONTACTS")) {
            return "通讯录权限";
        }
        if (per.contains("READ_EXTERNAL_STORAGE") || per.contains("WRITE_EXTERNAL_STORAGE")) {
            return "存储权限";
        }
        if (per.contains("RECORD_AUDIO")) {
            return "录音权限";
        }
        if (per.contains("READ_PHONE_STATE")) {
            return "电话状态权限";
        }
        if (per.contains("ACCESS_FINE_LOCATION")) {
            return "精准位置权限";
        }
        if (per.contains("ACCESS_COARSE_LOCATION")) {
            return "粗略位置权限";
        }
        if (per.contains("ACCESS_BACKGROUND_LOCATION")) {
            return "后台位置权限";
        }
        return "";
    }

    /**
     * Lines are concatenated without separators because readLine drops terminators, and any
     * IOException yields "".
     */
    public static String getJson(File file) {
        StringBuffer stringBuffer = new StringBuffer();
        try (BufferedReader bf = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuffer.toString();
    }

    public static int getIntDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        // Eight digits, year then month then day, so a later day is always a larger number; the
        // default time zone decides when the day changes.
        return Integer.parseInt(simpleDateFormat.format(new Date()));
    }

    /**
     * 自动跳转应用设置权限页面
     */
    public static void goAppSettingDetail(Context context) {
        try {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI points the settings screen at this app's own detail page.
            localIntent.setData(Uri.fromParts("package",context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the settings screen can't be opened, a toast asks the user to open settings
            // themselves.
            Toast.makeText(context, "自动跳转失败，请自行到设置中开启", Toast.LENGTH_SHORT).show();
        }
    }
}
