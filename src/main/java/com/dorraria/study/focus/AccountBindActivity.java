/*
 * Shows an account-binding screen reached through the ARouter path /focus/focus, with a one-row
 * list whose unbind button triggers a server call. onCreate sets up the title bar and
 * RecyclerView, then initData fills the list and attaches the adapter. A click on tv_unbind sends
 * a GET with the user's token to the userUnbind endpoint. A response code of 200 leads to
 * setUnBind, which marks the user unbound and empties the list; any other code shows the server's
 * message.
 */
package com.dorraria.study.focus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galdalor.common.UrlParams;
import com.dorraria.phone.tuicore.UserBean;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/focus/focus")
public class AccountBindActivity extends BaseLightActivity {

    private RecyclerView rvBindList;

    private LinearLayoutManager mManager;
    private BindListAdapter mBindListAdapter;
    private List<GroupSendBean.SendHis> mSendHisList;
    private View rv_bind_list;

    private final int mRequestCode =101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_focus);
        TitleBarLayout titleBarLayout = findViewById(R.id.account_bind_bar);
        // The left title-bar button closes this screen with finish().
        titleBarLayout.setOnLeftClickListener(view -> finish());
        titleBarLayout.setTitle("账号绑定", ITitleBarLayout.Position.MIDDLE);
        rvBindList = findViewById(R.id.rv_bind_list);
        mManager = new LinearLayoutManager(this);
        // RecyclerView lays out no rows without a layout manager; this one stacks rows vertically.
        rvBindList.setLayoutManager(mManager);

        initData();
    }

    protected void initData() {
        // Builds a fresh list holding one empty SendHis, so the list shows exactly one row until
        // an unbind succeeds.
        mSendHisList = new ArrayList<>();
        GroupSendBean.SendHis sendHis = new GroupSendBean.SendHis();

        mSendHisList.add(sendHis);

        // The adapter and its click listener are created only on the first call; later calls just
        // hand the new list to the existing adapter.
        if (mBindListAdapter == null) {
            mBindListAdapter = new BindListAdapter(this, mSendHisList);
            // Child clicks are delivered only for view ids registered here, so tv_unbind must be
            // added for the listener to see it.
            mBindListAdapter.addChildClickViewIds(R.id.tv_unbind);
            mBindListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    if (view.getId() == R.id.tv_unbind) {
                        unBindPublic();
                    }

                }
            });
            rvBindList.setAdapter(mBindListAdapter);
        } else {
            mBindListAdapter.setList(mSendHisList);
        }
    }


    private void unBindPublic() {
        Map<String, String> paramsMap = new HashMap<>();

        // Sends only the current user's token, read from the UserBean singleton when the request
        // is built.
        paramsMap.put("token", UserBean.getInstance().token);


        GetBuilder getBuilder = UrlParams.getNormalHttpUtils().url(UrlParams.ImUrl + "userUnbind");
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
                    // optString returns an empty string for a missing key, so a reply without code
                    // falls to the else branch and toasts message, which may itself be empty.
                    String code = object.optString("code");
                    String message = object.optString("message");
                    if ("200".equals(code)) {

                        setUnBind();
                    } else {
                        ToastUtils.showShort(message);
                    }
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }


    private void setUnBind() {
        ToastUtils.showShort("解绑成功");
        // Records the unbound state on the shared UserBean as the string 0 before the list is
        // emptied.
        UserBean.getInstance().setIsBind("0");
        mSendHisList.clear();
        // Passing the cleared list to setList refreshes the RecyclerView and removes the single
        // row.
        mBindListAdapter.setList(mSendHisList);
    }

}
