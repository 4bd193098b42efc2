/*
 * Home-page strip of live videos, capped at two rows. Each row shows the user name, a cover image,
 * a fixed caption and a pile of avatars built from the video's photo.
 */
package com.solvero.luoyang.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.bean.HomeVideoBean;
import com.solvero.luoyang.home.definition.PileAvertView;
import com.solvero.luoyang.local_utils.bzz.Utils;
import com.solvero.luoyang.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveRecyAdapter extends BaseQuickAdapter<HomeVideoBean.DataBean.VideosBean,BaseViewHolder> {

    private Context context;
    public HomeLiveRecyAdapter(Context context) {
        super(R.layout.home_live_item);
        this.context=context;
    }

    /**
     * At most 2 rows, and no more than the data holds; any further videos are not shown.
     */
    @Override
    public int getItemCount() {
        return Math.min(2, getData().size());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoBean.DataBean.VideosBean item) {
        helper.setText(R.id.home_live_item_title,item.getUsername());
        RoundImageView ri= helper.getView(R.id.home_live_item_iv);
        PileAvertView pi= helper.getView(R.id.home_live_item_pile);
        Utils.displayImage(context,item.getCover(),ri);
        // The caption is the same fixed text on every row and is not taken from the item.
        helper.setText(R.id.home_live_item_num,"给自己的生活定格释放");
        // The loop runs exactly once, so the avatar pile receives a one-entry list holding this
        // video's photo URL. For example, a video whose photo is some URL gives a pile showing
        // just that single avatar.
        List<String> imgNames = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            imgNames.add((item.getPhoto()));
        }

        pi.setAvertImages(imgNames);
    }
}
