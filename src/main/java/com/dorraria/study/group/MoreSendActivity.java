/*
 * Shows the stored group-send history held by the GroupSendBean singleton, and opens the recipient
 * screen through the router for a new send. The adapter holds the singleton's mSendHisList itself,
 * so entries added by the sending screen appear once onResume refreshes the list. getNames turns
 * one send's recipients into a single display line.
 */
package com.dorraria.study.group;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.activities.BaseLightActivity;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.phone.tuikit.tuicontact.bean.GroupMemberInfo;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;

import java.util.List;

/**
 * 群发历史：lists the stored group sends and opens the recipient selection for a new one.
 */
@Route(path = "/group/send")
public class MoreSendActivity extends BaseLightActivity {

    /**
     * Created in onCreate and used again in onResume, which always runs after it.
     */
    private SendListAdapter mSendListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_send);
        TitleBarLayout titleBarLayout = findViewById(R.id.more_send_title_bar);
        titleBarLayout.setTitle("群发", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(view -> finish());
        // Hides the right icon; this screen sets no handler for it.
        titleBarLayout.getRightIcon().setVisibility(View.GONE);

        RecyclerView rvSendList = findViewById(R.id.more_send_list);
        rvSendList.setLayoutManager(new LinearLayoutManager(this));
        // Passes the live list rather than a copy; onResume depends on that.
        mSendListAdapter = new SendListAdapter(this, GroupSendBean.getInstance().mSendHisList);
        rvSendList.setAdapter(mSendListAdapter);

        Button newSend = findViewById(R.id.more_send_new);
        // Opens the route of SelectSendUserActivity with no extras, so that screen hands its
        // fragment an empty Bundle.
        newSend.setOnClickListener(view -> ARouter.getInstance().build("/group/sending").navigation(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A send made in SelectSendUserActivity adds to the shared list, so it shows on return.
        mSendListAdapter.notifyDataSetChanged();
    }

    /**
     * The members' nick names joined with "、"; an empty list gives "".
     */
    public static String getNames(List<GroupMemberInfo> members) {
        // Example: nick names "A", "B", "C" give "A、B、C". A null nick name is appended as the text
        // "null".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < members.size(); i++) {
            if (i > 0) {
                names.append("、");
            }
            names.append(members.get(i).getNickName());
        }
        return names.toString();
    }
}
