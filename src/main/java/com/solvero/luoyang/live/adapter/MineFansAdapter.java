/*
 * Binds each fan row of item_mine_fans: an avatar through TCUtils with a face fallback, the name
 * and a follow label. isMySelf is fixed at construction and decides whether the follow label and
 * the remove control are shown at all.
 */
package com.solvero.luoyang.live.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.live.bean.MyFansBean;
import com.solvero.luoyang.live.common.utils.TCUtils;

/**
 * 粉丝列表: avatar and name; on one's own list, follow back (status 1) or mutual, and remove.
 */
public class MineFansAdapter extends BaseQuickAdapter<MyFansBean.DataBean.AttentionCountBean, BaseViewHolder> {

    private final boolean isMySelf;

    public MineFansAdapter(Context context, boolean isMySelf) {
        super(R.layout.item_mine_fans);
        this.isMySelf = isMySelf;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansBean.DataBean.AttentionCountBean item) {
        TCUtils.showPicWithUrl(mContext, helper.getView(R.id.item_head_iv), item.getPhotoUrl(), R.drawable.face);
        helper.setText(R.id.item_name_tv, item.getUserName());
        // Status 1 shows 回关, and any other status shows 相互关注.
        helper.setText(R.id.item_follow, item.getStatus() == 1 ? "回关" : "相互关注");
        helper.getView(R.id.item_follow).setVisibility(isMySelf ? View.VISIBLE : View.GONE);
        helper.getView(R.id.item_close_rl).setVisibility(isMySelf ? View.VISIBLE : View.GONE);
        // Clicks on both children go to the adapter's child-click listener, which tells them apart
        // by view id. They are registered even when the views are hidden.
        helper.addOnClickListener(R.id.item_close_rl, R.id.item_follow);
    }
}
