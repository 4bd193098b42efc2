/*
 * A BaseQuickAdapter that fills the item_live layout for each live room. Glide loads the cover
 * with a fallback image, and the title, anchor name and watch count go into their text views.
 */
package com.solvero.luoyang.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.live.bean.LiveListBean;

/**
 * 直播间卡片: the room's cover, title, anchor and watch count.
 */
public class LiveItemAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

    public LiveItemAdapter(Context context) {
        // Only the layout is passed up; convert gets its context from the library's mContext.
        super(R.layout.item_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getLiveCover()).apply(new RequestOptions().error(R.drawable.life_top_icon))
                .into((ImageView) helper.getView(R.id.live_cover_iv));
        helper.setText(R.id.live_title_tv, item.getTitle());
        helper.setText(R.id.live_name_tv, item.getUserName());
        // The watch count gets the 人观看 suffix, so a count of 12 shows as "12人观看".
        helper.setText(R.id.live_watch_tv, item.getWatchNum() + "人观看");
    }
}
