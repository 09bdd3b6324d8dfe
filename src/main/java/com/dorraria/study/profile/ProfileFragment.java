/*
 * Runs the profile tab: it inflates the layout, sets up the ImagePicker for single uncropped
 * picks, and wires the homework, group-send, support-call and binding rows. Each time the fragment
 * resumes, it fetches the support phone number, which shows or hides the call row. If the account
 * is not yet bound, it also asks the server for the binding status and stores the answer in
 * UserBean. The isBind flag set by those paths decides what the binding button does when it is
 * tapped.
 */
package com.dorraria.study.profile;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galdalor.chatroom.utls.GlideImageLoader;
import com.galdalor.common.Params;
import com.galdalor.common.UrlParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.dialog.TUIKitDialog;
import com.dorraria.phone.tuicore.component.fragments.BaseFragment;
import com.dorraria.study.R;
import com.dorraria.study.focus.JumpWechatUtils;
import com.dorraria.study.utils.Utils;
import com.dorraria.study.web.CommonActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends BaseFragment {

    private ProfileLayout mProfileLayout;
    private View mBaseView;

    private LinearLayout focusButton;
    private TextView tvBindTip;
    /**
     * Mirrors UserBean.is_bind equal to "1". It is set in initView, onResume and the getUserStatus
     * callback, and read when the binding button is clicked.
     */
    private boolean isBind = false;
    private LinearLayout llCallPhone;
    /**
     * Set from the server in initPhoneData; used for the dialog title and the tel: URI in
     * showCallDialog.
     */
    private String webContactNumber;

    public ProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.profile_fragment, container, false);
        initView();
        initPicSet();
        return mBaseView;
    }

    /**
     * Configures the ImagePicker instance from getInstance: one image, camera button shown, no
     * crop, and an 800x800 frame with 1000x1000 output for the rectangle style.
     */
    private void initPicSet() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void onResume() {
        super.onResume();
        initPhoneData();
        // The server is asked only while unbound; once UserBean says bound, the label is set
        // locally without a request.
        isBind = "1".equals(UserBean.getInstance().is_bind);
        if (!isBind) {
            getUserStatus();
        } else {
            tvBindTip.setText(isBind ? "已绑定公众号" : "绑定微信公众号");
        }
    }

    /**
     * Only a response whose code is "200" changes the call row. Empty data or the literal text
     * "null" hides it. Any other code leaves the visibility unchanged, and parse errors are only
     * logged.
     */
    private void initPhoneData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserBean.getInstance().token);
        UrlParams.getNormalHttpUtils().url(UrlParams.BaseUrl + "user/app/getUserNumberValue")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("##### StringCallback =" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d("##### StringCallback =" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    final String code = jsonObject.optString("code");
                    if ("200".equals(code)) {
                        webContactNumber = jsonObject.optString("data");
                        if (!TextUtils.isEmpty(webContactNumber) && !"null".equals(webContactNumber)) {

                            llCallPhone.setVisibility(View.VISIBLE);
                        } else {
                            llCallPhone.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }
    private String web_contact_number;

    private void getUserStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserBean.getInstance().token);
        UrlParams.getNormalHttpUtils().url(UrlParams.ImUrl + "getUserStatus")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("##### StringCallback =" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d("##### StringCallback =" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    final String code = jsonObject.optString("code");
                    if ("200".equals(code)) {
                        // If the response has no data object, this line throws and the catch below
                        // logs it, leaving the label and UserBean unchanged.
                        final String data = jsonObject.optJSONObject("data").optString("is_bind");
                        UserBean.getInstance().setIsBind(data);
                        isBind = "1".equals(UserBean.getInstance().is_bind);
                        tvBindTip.setText(isBind ? "已绑定公众号" : "绑定微信公众号");
                        if (isBind) {
                            // Once binding is confirmed, FIRST_BIND_INFO is stored as false.
                            SPUtils.getInstance().put(Params.FIRST_BIND_INFO, false);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }

    private void initView() {
        mProfileLayout = mBaseView.findViewById(R.id.profile_view);
        boolean first_bind_red = SPUtils.getInstance().getBoolean(Params.FIRST_BIND_RED, false);
        // The red dot shows only when the avatar URL contains "/default_avatar/" and
        // FIRST_BIND_RED is true; it defaults to false.
        if (UserBean.getInstance().icon.contains("/default_avatar/") && first_bind_red) {
            mProfileLayout.setRedVisible(View.VISIBLE);
        } else {
            mProfileLayout.setRedVisible(View.GONE);
        }
        llCallPhone = mBaseView.findViewById(R.id.ll_call_phone);
        llCallPhone.setOnClickListener(v -> {
            // The call dialog opens only from the granted callback, after CALL_PHONE permission
            // has been requested with the given explanation.
            Utils.handlePermission(getActivity(), "为了让用户能够顺利联系到客服，需要申请拨打电话。", granted -> showCallDialog(), Manifest.permission.CALL_PHONE);
        });
        LinearLayout llHomework = mBaseView.findViewById(R.id.ll_zuoye);


        llHomework.setOnClickListener(view -> {
                            startActivity(new Intent(getActivity(), CommonActivity.class));

                        }
        );

        LinearLayout llGroupSend = mBaseView.findViewById(R.id.group_send);


        llGroupSend.setOnClickListener(view -> ARouter.getInstance().build("/group/send").navigation());

        focusButton = mBaseView.findViewById(R.id.bt_focus_public);
        tvBindTip = mBaseView.findViewById(R.id.tv_bind_tip);
        isBind = "1".equals(UserBean.getInstance().is_bind);
        tvBindTip.setText(isBind ? "已绑定公众号" : "绑定微信公众号");
        // isBind is read at click time, so a status fetched after initView decides between the
        // focus route and the binding dialog.
        focusButton.setOnClickListener(view -> {
            if (isBind) {
                ARouter.getInstance().build("/focus/focus").navigation(getContext());
            } else {
                // Skips the dialog when the fragment has no activity or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The stored domain config must be JSON with an original_id field. If it is
                    // missing or unparsable, JSONException is caught and no dialog appears.
                    String domainConfigJson = SPUtils.getInstance().getString(Params.domainConfig);
                    try {
                        JSONObject jsonObject = new JSONObject(domainConfigJson);
                        String originalID = jsonObject.getString("original_id");
                        JumpWechatUtils.showBindDialog(getActivity(), originalID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    private void showCallDialog() {
        new TUIKitDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("客服电话\n" + webContactNumber)
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure_call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(
                                Intent.ACTION_DIAL, Uri.parse("tel:" + webContactNumber));
                        startActivity(intent);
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
     * Takes a View visibility constant for the red dot. mProfileLayout is set in initView, so this
     * must be called after onCreateView.
     */
    public void setRedHideOr(int vis) {
        mProfileLayout.setRedVisible(vis);
    }


}
