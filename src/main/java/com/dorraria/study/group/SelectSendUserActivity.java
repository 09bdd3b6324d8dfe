/*
 * Hosts UserSelectFragment, passes it this activity's extras, and shows how many members are in
 * the fragment's mMembers list. send() checks the typed text and the recipient list, then starts
 * one one-to-one text message per member through V2TIMManager. It then records a history entry in
 * the GroupSendBean singleton and closes. The sends are asynchronous, so the entry is written and
 * the screen finishes without waiting for any result, and a failure only shows a toast.
 */
package com.dorraria.study.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.phone.tuicore.util.ErrorMessageConverter;
import com.dorraria.phone.tuicore.util.ToastUtil;
import com.dorraria.phone.tuikit.tuichat.bean.message.TextMessageBean;
import com.dorraria.phone.tuikit.tuicontact.bean.GroupMemberInfo;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;

/**
 * Picks the recipients (UserSelectFragment, preselected from the "Members" extra), sends them a
 * text one by one and records the send in GroupSendBean.
 */
@Route(path = "/group/sending")
public class SelectSendUserActivity extends BaseLightActivity {

    /**
     * Its mMembers list is read directly here, both for the count and for the send.
     */
    private UserSelectFragment mFragment;
    private TextView mTvCount;
    private EditText mEdtText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_send_user);
        TitleBarLayout titleBarLayout = findViewById(R.id.select_send_title_bar);
        titleBarLayout.setTitle("选择收件人", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(view -> finish());

        mTvCount = findViewById(R.id.select_send_count);
        mEdtText = findViewById(R.id.select_send_text);
        Button sendButton = findViewById(R.id.select_send_button);

        mFragment = new UserSelectFragment();
        Bundle args = getIntent().getExtras();
        // Gives the fragment an empty Bundle instead of null when the screen starts without
        // extras.
        mFragment.setArguments(args != null ? args : new Bundle());
        // commitNow attaches the fragment synchronously, so it is added before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.select_send_container, mFragment)
                .commitNow();

        sendButton.setOnClickListener(view -> send());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment reads its "Members" only when its view is made, which happens in onStart.
        setSelectCount();
    }

    /**
     * Shows how many members the fragment has selected.
     */
    public void setSelectCount() {
        // Reads the size at call time, so it must be called again whenever mMembers changes.
        mTvCount.setText("已选择" + mFragment.mMembers.size() + "人");
    }

    private void send() {
        // Trimmed, so text made only of spaces counts as empty, and the trimmed text is what gets
        // sent.
        String text = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.toastShortMessage("请输入内容");
            return;
        }
        if (mFragment.mMembers.isEmpty()) {
            ToastUtil.toastShortMessage("请选择收件人");
            return;
        }
        // One request per member: with n members, n messages go out, each with its own callback.
        for (GroupMemberInfo member : mFragment.mMembers) {
            V2TIMManager.getInstance().sendC2CTextMessage(text, member.getAccount(), new V2TIMValueCallback<V2TIMMessage>() {
                // Nothing happens on success; the history entry below is written whatever the
                // outcome.
                @Override
                public void onSuccess(V2TIMMessage message) {
                }

                @Override
                public void onError(int code, String desc) {
                    // Each failing member shows its own toast, and this can run after finish() has
                    // already been called below.
                    ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
                }
            });
        }

        // One history entry per send, holding a copy of the recipients.
        TextMessageBean textMessage = new TextMessageBean();
        textMessage.setText(text);
        // Seconds since the epoch: the millisecond clock divided by 1000.
        textMessage.setMessageTime(System.currentTimeMillis() / 1000);
        // Marks the entry as sent by the account that is signed in now.
        textMessage.setUserId(V2TIMManager.getInstance().getLoginUser());
        textMessage.setSelf(true);
        GroupSendBean.SendHis sendHis = new GroupSendBean.SendHis();
        sendHis.type = 1;
        sendHis.textMessage = textMessage;
        sendHis.mMembers = new ArrayList<>(mFragment.mMembers);
        GroupSendBean.getInstance().addGroupSendBean(sendHis);
        finish();
    }
}
