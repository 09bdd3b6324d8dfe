/*
 * Adapts a list of SendHis items to RecyclerView rows, each inflated by BaseQuickAdapter from
 * R.layout.item_bind_list. The list given to the constructor becomes the adapter's data, and the
 * Activity is kept in a field.
 */
package com.dorraria.study.focus;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorraria.study.R;
import com.dorraria.study.bean.GroupSendBean;

import java.util.List;

public class BindListAdapter extends BaseQuickAdapter<GroupSendBean.SendHis, BaseViewHolder> {
    Activity activity;

    public BindListAdapter(Activity activity,List<GroupSendBean.SendHis> sends) {
        super(R.layout.item_bind_list, sends);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSendBean.SendHis item) {

    }
}
