/*
 * Runs the settings and about screen: it shows the app version, the cache size, the friend-request
 * rule and a save toggle, and opens the policy, report, account-deletion and logout flows. The
 * friend-request rule is read from the IM SDK profile and shown as a label. A selection screen
 * returns a list index, which updateProfile sends to the SDK, and the SDK listener refreshes the
 * label. A remote update config is downloaded into a cache directory in the background. When it
 * names a newer version code, the version row becomes clickable and opens the update dialog. The
 * SDK listener added in onCreate must be removed in onDestroy.
 */
package com.dorraria.study.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galdalor.common.Params;
import com.galdalor.common.UrlParams;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.dorraria.phone.tuicore.TUILogin;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.LineControllerView;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.activities.SelectionActivity;
import com.dorraria.phone.tuicore.component.dialog.TUIKitDialog;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.phone.tuicore.util.ErrorMessageConverter;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.phone.tuikit.tuichat.ui.WebViewActivity;
import com.dorraria.study.R;
import com.dorraria.study.bean.UpdateBean;
import com.dorraria.study.utils.DemoLog;
import com.dorraria.study.utils.FileCacheClear;
import com.dorraria.study.utils.UpdateHelp;
import com.dorraria.study.utils.Utils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AboutIMActivity extends BaseLightActivity implements View.OnClickListener {

    /**
     * Tag passed to DemoLog when updateProfile logs success or failure.
     */
    private static final String TAG = AboutIMActivity.class.getSimpleName();
    private LineControllerView privacyLv;
    private LineControllerView statementLv;
    private LineControllerView userAgreementLv;
    private LineControllerView cancelAccountLv;
    private LineControllerView thirdPartSharedLv;
    private LineControllerView selfInfomationCollectionLv;
    private LineControllerView modifyAllowTypeView;
    private TitleBarLayout titleBarLayout;
    private LineControllerView appVersionLv;
    /**
     * Labels shown by the selection screen; a list index picks both a label here and the matching
     * allow-type id in joinTypeIdList.
     */
    private ArrayList<String> joinTypeTextList = new ArrayList<>();

    private ArrayList<Integer> joinTypeIdList = new ArrayList<>();

    private LineControllerView aboutIMLv;

    private LineControllerView cacheClearLv;
    private LineControllerView aboutOutLogin;
    private LineControllerView aboutOutReport;

    private FileCacheClear fileCacheClear;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the update config has been downloaded and parsed; showUpdate returns early
     * while it is null.
     */
    private UpdateBean mUpdateBean;
    /**
     * Index into both allow-type lists. It starts at 2 (need confirm) to match the label set in
     * onCreate until the real profile arrives; setUserInfo and the selection result change it.
     */
    private int mJoinTypeIndex = 2;
    private LineControllerView img_path_set;
    private V2TIMSDKListener imListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_im);
        titleBarLayout = findViewById(R.id.about_im_title_bar);
        appVersionLv = findViewById(R.id.about_sdk_version_lv);
        cacheClearLv = findViewById(R.id.about_sdk_file_clear);
        img_path_set = findViewById(R.id.img_path_set);
        aboutOutLogin = findViewById(R.id.about_out_login);
        aboutOutReport = findViewById(R.id.about_out_report);
        privacyLv = findViewById(R.id.about_im_privacy_lv);

        userAgreementLv = findViewById(R.id.about_user_agreement_lv);

        // Shown by the cache row click and dismissed by either FileCacheClear callback, so every
        // clear attempt ends with it closed.
        progressDialog= new ProgressDialog(this);
        progressDialog.setTitle("清理中...");
        fileCacheClear=new FileCacheClear(this);
        // The value returned by setAppCache becomes the row text; it is read again after a
        // successful clear to refresh the row.
        cacheClearLv.setContent(fileCacheClear.setAppCache());
        fileCacheClear.setFileClearCallback(new FileCacheClear.FileClearCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // The row update is posted through runOnUiThread, so the view is touched on the
                // main thread whichever thread reports success.
                runOnUiThread(()-> cacheClearLv.setContent(fileCacheClear.setAppCache()));
                ToastUtil.toastShortMessage("清理成功!");
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                LogUtils.d(msg);
               ToastUtil.toastShortMessage("清理失败: "+msg);
            }
        });

        modifyAllowTypeView = findViewById(R.id.modify_allow_type);
        modifyAllowTypeView.setCanNav(true);
        modifyAllowTypeView.setOnClickListener(this);
        aboutOutLogin.setOnClickListener(this);
        aboutOutReport.setOnClickListener(this);
        cacheClearLv.setOnClickListener(this);
        appVersionLv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed, so the row's normal handling
                // still runs.
                return false;
            }
        });
        // Placeholder label that matches the default mJoinTypeIndex of 2 until getUsersInfo
        // answers.
        modifyAllowTypeView.setContent(getResources().getString(R.string.allow_type_need_confirm));
        joinTypeTextList.add(getResources().getString(R.string.allow_type_allow_any));
        joinTypeTextList.add(getResources().getString(R.string.allow_type_deny_any));
        joinTypeTextList.add(getResources().getString(R.string.allow_type_need_confirm));
        // allow-type ids in the same order as joinTypeTextList
        joinTypeIdList.add(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        joinTypeIdList.add(V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY);
        joinTypeIdList.add(V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);

        // Asks the SDK for the logged-in user's own profile. The request lists a single id, so
        // onSuccess reads element 0. On error, the placeholder label and index stay as they are.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        List<String> list = new ArrayList<>();
        list.add(loginUser);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                setUserInfo(v2TIMUserFullInfos.get(0));
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // Registers the SDK listener, wires the title bar and link rows, and then starts the
        // update-config download; only the download works asynchronously.
        setUserInfoListener();
        setupViews();
        initJsonData();
        // The save toggle is stored under Params.IM_SAVE and written back on every change, with no
        // confirm step.
        img_path_set.setChecked(SPUtils.getInstance().getBoolean(Params.IM_SAVE));
        img_path_set.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put(Params.IM_SAVE, isChecked);
            }
        });
        // Logout asks for confirmation first. On SDK success it clears the cached UserBean and
        // closes the screen; on failure it keeps the screen open and shows the error code and
        // description.
        findViewById(R.id.logout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TUIKitDialog(AboutIMActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getString(R.string.logout_tip))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TUILogin.logout(new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        UserBean.getInstance().cleanUserInfo();
                                        finish();
                                    }

                                    @Override
                                    public void onError(int errorCode, String desc) {
                                        ToastUtil.toastLongMessage("logout fail: " + errorCode + "=" + desc);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Maps an SDK allow type to its label and list index. For example, DENY_ANY gives index 1, the
     * position of the deny label and id in both lists. An unknown type blanks the label but leaves
     * mJoinTypeIndex unchanged.
     */
    private void setUserInfo(V2TIMUserFullInfo info) {
        switch (info.getAllowType()) {
            case V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY:
                modifyAllowTypeView.setContent(getResources().getString(R.string.allow_type_allow_any));
                mJoinTypeIndex = 0;
                break;
            case V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM:
                modifyAllowTypeView.setContent(getResources().getString(R.string.allow_type_need_confirm));
                mJoinTypeIndex = 2;
                break;
            case V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY:
                modifyAllowTypeView.setContent(getResources().getString(R.string.allow_type_deny_any));
                mJoinTypeIndex = 1;
                break;
            default:
                modifyAllowTypeView.setContent("");
                break;
        }
    }

    /**
     * Keeps the row in sync whenever the own profile changes, including after updateProfile has
     * sent a new allow type. onDestroy removes it again.
     */
    private void setUserInfoListener() {
        imListener = new V2TIMSDKListener() {
            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                setUserInfo(info);
            }
        };
        V2TIMManager.getInstance().addIMSDKListener(imListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in setUserInfoListener; otherwise the SDK would keep a
        // reference to this finished activity and keep calling setUserInfo on it.
        V2TIMManager.getInstance().removeIMSDKListener(imListener);
    }

    private void setupViews() {
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getResources().getString(R.string.about_im), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Installed version name; initJsonData may later replace this text when a newer version
        // exists.
        String appVersion = AppUtils.getAppVersionName();
        appVersionLv.setContent(appVersion);
        privacyLv.setOnClickListener(this);
        userAgreementLv.setOnClickListener(this);
    }

    /**
     * Picks where to save the config file. The external cache is used when external storage is
     * mounted or not removable, and the method stops without a download if that directory is null.
     * Otherwise the internal files directory is used. The current time in milliseconds is sent as
     * a parameter, so each request URL differs.
     */
    private void initJsonData() {
        String cachePath=null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (getExternalCacheDir() == null) {
                return;
            }
            cachePath = getExternalCacheDir().getPath();

        } else {
            cachePath = getFilesDir().getAbsolutePath();
        }
        Map<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // Copied to a final local so the anonymous callback can rebuild the saved file's path.
        String finalCachePath = cachePath;
        UrlParams.getNormalHttpUtils().url("https://config-bucket.example/web/config/AppUpdateConfig_dorraria.json")
                .params(params).build().execute(new FileCallBack(cachePath,"AppUpdateConfig_dorraria.json") {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(File response, int id) {

                // Reads the file back from the same directory and name that FileCallBack was
                // given.
                final String json = Utils.getJson(new File(finalCachePath + "/AppUpdateConfig_dorraria.json"));
                try {
                    if (!TextUtils.isEmpty(json)) {
                        mUpdateBean = GsonUtils.fromJson(json, UpdateBean.class);
                        // Compares the remote version code, parsed as an int, with the installed
                        // one. For example, remote "42" against installed 40 makes the row read
                        // "name(latest name)", recolours it and shows the arrow. A non-numeric
                        // code throws, the catch below handles it, and the row stays plain.
                        if (Integer.parseInt(mUpdateBean.lastVersionCode) > AppUtils.getAppVersionCode()) {
                            // This is the only place the version row gets a click listener, so the
                            // appVersionLv branch in onClick runs only after a newer version was
                            // found.
                            appVersionLv.setOnClickListener(AboutIMActivity.this);
                            appVersionLv.setContent(AppUtils.getAppVersionName() + "(" + mUpdateBean.lastVersionName + ")");
                            appVersionLv.setContentColor();
                            appVersionLv.setCanNav(true);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins the release notes, adding "##" after each entry: ["a","b"] becomes "a##b##". The
     * update is forced when the installed code is below canUserVersionCode. Any parse failure is
     * caught, and then no dialog is shown.
     */
    private void showUpdate() {
        try {
            if (mUpdateBean == null) return;
            String desc = "";
            for (String s : mUpdateBean.desc) {
                desc += s + "##";
            }
            UpdateHelp.INSTANCE.showAlertDialog(mUpdateBean.lastVersionName, "", desc,
                    AppUtils.getAppVersionCode() < Integer.parseInt(mUpdateBean.canUserVersionCode),
                    Integer.parseInt(mUpdateBean.lastVersionCode), mUpdateBean.lastVersionLink,
                    this
            );


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the identity of the clicked row; only rows that got this activity as their
        // listener can arrive here.
        if (v == privacyLv) {
            ARouter.getInstance().build("/webview/web").withString("url","https://www.portal.example/appweb/YQXLB/privacy.html").navigation();

        } else if (v == userAgreementLv) {
            WebViewActivity.start(this, "https://www.portal.example/appweb/YQXLB/userxy.html",
                    "用户协议");


        }else if(v == appVersionLv){
            showUpdate();
        }else if(v==aboutOutLogin){
            outLogin();
        }else if(v==aboutOutReport){
            startReport();
        }else if(v==cacheClearLv){
            // The dialog is shown before clearing starts; both FileCacheClear callbacks dismiss
            // it.
            progressDialog.show();
            fileCacheClear.clearAppCache();

        } else if (v == modifyAllowTypeView) {
            // Passes the labels and the current index so the selection screen marks the current
            // rule.
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.add_rule));
            bundle.putStringArrayList("list", joinTypeTextList);
            bundle.putInt("default_select_item_index", mJoinTypeIndex);
            SelectionActivity.startListSelection(this, bundle, new SelectionActivity.OnResultReturnListener() {
                @Override
                public void onReturn(Object text) {
                    // The result is the chosen list index, boxed as an Object, so it is cast back
                    // to int before updateProfile uses it.
                    mJoinTypeIndex = (int) text;
                    updateProfile();
                }
            });
        }
    }

    /**
     * Sends a profile that sets only the allow type, taken from joinTypeIdList at mJoinTypeIndex.
     * On success this method only logs; the label is refreshed by onSelfInfoUpdated. On error a
     * toast shows the converted message, but mJoinTypeIndex keeps the choice that was not applied.
     */
    private void updateProfile() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(joinTypeIdList.get(mJoinTypeIndex));
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "modifySelfProfile success");
            }
        });
    }

    private void startReport() {
        ARouter.getInstance().build("/complaint/start").navigation();
    }

    /**
     * Confirmation for the account-deletion request. The confirm action only shows the toast,
     * opens the login route and finishes this activity.
     */
    private void outLogin() {
        new TUIKitDialog(AboutIMActivity.this)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("确定注销该账号?")
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.toastShortMessage("请求成功, 管理员通过审核后会在2-3天清除相关数据!");
                        ARouter.getInstance().build("/main/login").navigation();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Opens a URL in an external handler with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK starts it as a
     * new task.
     */
    private void startWebUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
