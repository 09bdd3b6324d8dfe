/*
 * Fetches the current announcements with the signed-in user's token, shows them one at a time as
 * modal dialogs, and then downloads two remote JSON config files. initNetData starts the chain.
 * Its response fills the systemNoticeBeans queue, and the saved list comes from shared
 * preferences. showDialog takes notices from the front of the queue and is called again from each
 * dialog's dismiss listener. Once the queue is empty, it saves the type "1" notices met in this
 * pass and calls initJsonData, whose two downloads run independently: one file is cached in
 * preferences as a string, and the other is parsed by startUpdate to decide on an update prompt.
 */
package com.dorraria.study.utils;

import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalor.common.Params;
import com.galdalor.common.UrlParams;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.study.bean.SystemNoticeBean;
import com.dorraria.study.bean.UpdateBean;
import com.dorraria.study.splash.SystemNoticeDialog;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeDialogUtils {
    private AppCompatActivity activity;
    private SystemNoticeDialog systemNoticeDialog;
    /**
     * Queue of notices still to show, taken from the front; null until a successful response has
     * been parsed.
     */
    private List<SystemNoticeBean> systemNoticeBeans;
    /**
     * Notices recorded in preferences by an earlier pass; a type "1" notice whose id appears here
     * is not shown again.
     */
    private List<SystemNoticeBean> saveNoticeBeans;
    /**
     * Collects every type "1" notice taken from the queue, shown or skipped, and is written to
     * preferences when the queue empties, replacing the old saved list; it is never cleared, so
     * later passes on the same instance append to it.
     */
    private List<SystemNoticeBean> newNoticeBeans=new ArrayList<>();

    public HomeDialogUtils(AppCompatActivity activity) {
        this.activity = activity;

    }

    /**
     * The request runs asynchronously; if it fails, the code isn't "200", or parsing throws, no
     * dialog appears and initJsonData is never reached either.
     */
    public void initNetData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserBean.getInstance().token);
        UrlParams.getNormalHttpUtils()
                .url(UrlParams.BaseUrl + "user/announcement")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("##### StringCallback =" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.d("##### StringCallback =" + response);
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code");
                            String data = object.optString("data");
                            // optString gives "" for a missing code, so such responses are ignored
                            // like any other non-200 code.
                            if ("200".equals(code)) {
                                Type type = new TypeToken<ArrayList<SystemNoticeBean>>() {
                                }.getType();
                                systemNoticeBeans = new Gson().fromJson(data, type);
                                // The "[]" default makes Gson produce an empty list when nothing
                                // has been saved yet.
                                String info = SPUtils.getInstance().getString(Params.NOTICE_INFO, "[]");
                                saveNoticeBeans = new Gson().fromJson(info, type);
                                // Exceptions thrown synchronously by this first showDialog call
                                // are caught and logged by the catch below.
                                showDialog();
                            }
                        } catch (Exception e) {
                            LogUtils.e("### StringCallback =" + e.getMessage());
                        }
                    }
                });
    }

    private void showDialog() {
        // A null or empty queue ends the notice phase and moves on to the config downloads.
        if (systemNoticeBeans != null && systemNoticeBeans.size() > 0) {
            SystemNoticeBean dialogBean = systemNoticeBeans.get(0);
            // type "1" notices are skipped once their id has been saved
            if ("1".equals(dialogBean.type)) {
                // Added before the saved-id check, so a notice skipped as already seen still stays
                // in the list written at the end.
                newNoticeBeans.add(dialogBean);
                if (saveNoticeBeans != null) {
                    for (SystemNoticeBean saveNoticeBean : saveNoticeBeans) {
                        if (saveNoticeBean.id.equals(dialogBean.id)) {
                            // Example: with queue [A (type "1", id 7), B] and id 7 saved, A is
                            // removed and the call recurses on B without showing any dialog.
                            systemNoticeBeans.remove(0);
                            showDialog();
                            return;
                        }
                    }
                }
            }
            systemNoticeDialog = new SystemNoticeDialog(activity, dialogBean);
            // The next notice is shown only after this one is dismissed, so at most one notice
            // dialog is open at a time.
            systemNoticeDialog.setOnDismissListener(dialog -> {
                showDialog();
            });
            systemNoticeDialog.setCanceledOnTouchOutside(false);
            systemNoticeDialog.show();
            // show() doesn't block, so this removal runs before the user can dismiss; when the
            // dismiss listener calls showDialog, the shown item is already gone from the front.
            systemNoticeBeans.remove(0);

        } else {
            // Runs after the last dialog is dismissed, or at once if every notice was skipped or
            // none arrived.
            SPUtils.getInstance().put(Params.NOTICE_INFO, GsonUtils.toJson(newNoticeBeans));
            initJsonData();
        }
    }

    private void initJsonData() {
        String cachePath;
        try {
            // The external cache is used when storage is mounted or built-in and its directory
            // exists; otherwise the internal files directory is used.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                if (activity.getExternalCacheDir() != null) {
                    cachePath = activity.getExternalCacheDir().getPath();
                } else {
                    cachePath = activity.getFilesDir().getAbsolutePath();
                }
            } else {
                cachePath = activity.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("获取缓存目录失败!");
            // Without a cache directory, neither config file is downloaded.
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Both requests share this one map; the timestamp differs on each call to initJsonData.
        params.put("time", String.valueOf(System.currentTimeMillis()));

        // An effectively final copy is needed so the anonymous callbacks below can read the path.
        String finalCachePath = cachePath;
        UrlParams.getNormalHttpUtils()
                .url("https://config-bucket.example/web/config/domainConfig.json")
                .params(params)
                .build()
                .execute(new FileCallBack(cachePath, "domainConfig.json") {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Re-reads the file from the same directory and name the callback was
                        // given to save it under.
                        File file = new File(finalCachePath + "/domainConfig.json");
                        String domainJson = getJson(file);
                        // A failed read stores "" under this key.
                        SPUtils.getInstance().put(Params.domainConfig, domainJson);
                    }
                });

        UrlParams.getNormalHttpUtils()
                .url("https://config-bucket.example/web/config/AppUpdateConfig_dorraria.json")
                .params(params)
                .build()
                .execute(new FileCallBack(cachePath, "AppUpdateConfig_dorraria.json") {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        File file = new File(finalCachePath + "/AppUpdateConfig_dorraria.json");
                        String appJson = getJson(file);
                        try {
                            // Any exception here, such as a non-numeric version code, is caught,
                            // so no prompt shows.
                            startUpdate(appJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the update dialog when a newer version is available.
     *
     * @return true when the prompt was skipped because it was already shown today
     */
    private boolean startUpdate(String result) {
        // initJsonData passes "" when the file couldn't be read, and that case ends here.
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        UpdateBean updateBean = GsonUtils.fromJson(result, UpdateBean.class);
        // Example: lastVersionCode "105" against installed version 104 goes on; "104" or lower
        // stops with false.
        if (Integer.parseInt(updateBean.lastVersionCode) <= AppUtils.getAppVersionCode()) {
            return false;
        }
        StringBuilder desc = new StringBuilder();
        // Each line gets a trailing "##", so ["a", "b"] becomes "a##b##".
        for (String content : updateBean.desc) {
            desc.append(content).append("##");
        }
        boolean isForceUpdate;
        //判断是否允许最低版本
        boolean canUserVersion = AppUtils.getAppVersionCode() < Integer.parseInt(updateBean.canUserVersionCode);
        // Type "2" prompts on every run, "3" shows a toast and forces the update, and any other
        // value prompts at most once per calendar day.
        switch (updateBean.updateType) {
            case "2": {
                isForceUpdate = false;
                break;
            }
            case "3": {
                ToastUtil.toastLongMessage("本次更新改动较大, 如不更新可能会影响使用, 请务必完成更新!");
                isForceUpdate = true;
                break;
            }
            default: {
                int nextTime = SPUtils.getInstance().getInt(Params.NEXT_TIME);
                // NEXT_TIME holds the getIntDate value of the last prompt, so an equal or larger
                // stored value means the prompt already showed today.
                if (Utils.getIntDate() <= nextTime) {
                    return true;
                }
                // Recorded before the dialog is shown.
                SPUtils.getInstance().put(Params.NEXT_TIME, Utils.getIntDate());
                isForceUpdate = false;
                break;
            }
        }
        // The dialog is forced when either flag is set, so an installed version below
        // canUserVersionCode forces even a type "2" update; for example, canUserVersionCode "100"
        // with installed version 99 is forced.
        UpdateHelp.INSTANCE.showAlertDialog(updateBean.lastVersionName, "",
                desc.toString(), canUserVersion | isForceUpdate, Integer.parseInt(updateBean.lastVersionCode),
                updateBean.lastVersionLink, activity);
        return false;
    }

    /**
     * Lines are joined without newlines, and a missing or unreadable file yields "".
     */
    private String getJson(File file) {
        StringBuffer stringBuffer = new StringBuffer();
        try (BufferedReader bf = new BufferedReader(new FileReader(file))) {
            String line;
            // readLine strips line terminators, which is why the lines run together.
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuffer.toString();
    }


}
