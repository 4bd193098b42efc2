/*
 * Binds each followed user into the same item_mine_fans layout as the fan list, with avatar and
 * name. Every row gets a fixed 已关注 label, and the remove control is hidden.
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
 * 关注列表: avatar and name of each followed user.
 */
public class MineFollowAdapter extends BaseQuickAdapter<MyFansBean.DataBean.AttentionCountBean, BaseViewHolder> {

    public MineFollowAdapter(Context context, boolean isMySelf) {
        super(R.layout.item_mine_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansBean.DataBean.AttentionCountBean item) {
        TCUtils.showPicWithUrl(mContext, helper.getView(R.id.item_head_iv), item.getPhotoUrl(), R.drawable.face);
        helper.setText(R.id.item_name_tv, item.getUserName());
        // The label ignores the item's status, so every row reads 已关注.
        helper.setText(R.id.item_follow, "已关注");
        // The remove control is hidden on every row and no child click listeners are registered,
        // so the rows offer no remove action.
        helper.getView(R.id.item_close_rl).setVisibility(View.GONE);
    }
}
