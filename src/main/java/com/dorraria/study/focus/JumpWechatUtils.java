/*
 * Drives a flow that ends by opening a WeChat mini program. showBindDialog asks the user to
 * confirm, getQrcode fetches a URL from the server using the stored token, and jumpWeChat launches
 * the mini program with that URL in its path. Server replies with code 100067 or 100068 instead
 * log the user out of the TUI layer, clear the stored user data and open the login screen. All
 * three methods are static and keep no state between calls.
 */
package com.dorraria.study.focus;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galdalor.common.UrlParams;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorraria.phone.tuicore.TUILogin;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.study.splash.FocusPublicDialog;
import com.dorraria.study.utils.TUIUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class JumpWechatUtils {


    public static void showBindDialog(Activity activity, String userName) {

        FocusPublicDialog dialog = new FocusPublicDialog(activity);
        // Declining only shows a toast and closes the dialog; no request is made.
        dialog.setOnNegateListener(view -> {
            ToastUtils.showShort("拒绝");
            dialog.dismiss();
        });
        dialog.setOnPositiveListener(view -> {
            getQrcode(activity, userName);
            // The request in getQrcode is asynchronous, so the dialog closes before the response
            // arrives.
            dialog.dismiss();
        });

        dialog.show();
    }

    public static void getQrcode(Activity activity, String userName) {
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("token", UserBean.getInstance().token);

        GetBuilder getBuilder = UrlParams.getNormalHttpUtils().url(UrlParams.ImUrl + "getQrcode");
        getBuilder.params(paramsMap).build().execute(new StringCallback() {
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
                    if ("200".equals(code)) {
                        JSONObject data = object.optJSONObject("data");
                        // If data is absent, optJSONObject returns null and this line throws; the
                        // catch below logs it and nothing else happens.
                        String url = data.optString("url");
                        jumpWeChat(url, activity, userName);
                    } else if ("100067".equals(code) || "100068".equals(code)) {
                        // These two codes are handled as an expired login. After a successful
                        // logout the stored user is cleared, LoginActivity starts with logout set
                        // to true, and the calling activity finishes.
                        TUILogin.logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                UserBean.getInstance().cleanUserInfo();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("logout", true);
                                TUIUtils.startActivity("LoginActivity", bundle);
                                ToastUtil.toastLongMessage("身份验证已失效,请重新登录");
                                activity.finish();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastLongMessage("logout fail: " + code + "=" + desc);
                            }
                        });
                    } else {
                        // Any other code shows the server's message field, or an empty toast if
                        // that field is missing.
                        ToastUtil.toastShortMessage(object.optString("message"));
                    }
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }

    public static void jumpWeChat(String url,Activity activity,String userName){
        String AppID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName selects the target mini program; it is passed through unchanged from
        // showBindDialog or the caller of getQrcode.
        req.userName = userName;
        // The server URL is appended, exactly as received, as the path_url query value of the mini
        // program page.
        req.path = "/pages/officialAccount/officialAccount?path_url=" + url;
        // Targets the released build of the mini program rather than a development or preview
        // build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // sendReq hands the launch request to the installed WeChat app.
        api.sendReq(req);
    }


}
