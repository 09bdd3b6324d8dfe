/*
 * Builds and shows one alert dialog announcing a newer version from values the caller already
 * holds. The enum's single INSTANCE is the only state, so callers reach it through
 * UpdateHelp.INSTANCE.showAlertDialog.
 */
package com.dorraria.study.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the new-version prompt.
 */
public enum UpdateHelp {
    INSTANCE;

    /**
     * desc holds the lines joined with "##". "立即更新" opens link in a browser. A forced update
     * has no "以后再说" button and cannot be cancelled. apkSize and versionCode are not shown.
     */
    public void showAlertDialog(String versionName, String apkSize, String desc, boolean isForce,
                                int versionCode, String link, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(desc.replace("##", "\n").trim())
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        if (!isForce) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }
}
