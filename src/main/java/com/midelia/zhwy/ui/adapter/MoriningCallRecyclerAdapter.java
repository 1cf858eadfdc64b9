/*
 * BaseQuickAdapter calls convert once for each row it binds. convert fills in the time and title
 * and sets the switch from the status. It then registers the row's clickable views with the
 * adapter's child-click and child-long-click listeners, which tell the tapped child apart by its
 * view id.
 */
package com.midelia.zhwy.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midelia.zhwy.R;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

import java.util.List;

/**
 * A morning call per row: its time and title, and the switch on when its status is "1". A tap on
 * the row or the switch and a long press on the row reach the item-child listeners.
 */
public class MoriningCallRecyclerAdapter extends BaseQuickAdapter<MorningCallVo, BaseViewHolder> {

    public MoriningCallRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<MorningCallVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MorningCallVo item) {
        helper.setText(R.id.tv_mc_time, item.getTiming());
        helper.setText(R.id.tv_mc_title, item.getTitle());
        // Any status other than "1", null included, shows the switch off. The literal comes first,
        // so a null status does not throw.
        helper.setChecked(R.id.tb_check, "1".equals(item.getStatus()));
        helper.addOnClickListener(R.id.view_onclick, R.id.tb_check);
        helper.addOnLongClickListener(R.id.view_onclick);
    }
}
