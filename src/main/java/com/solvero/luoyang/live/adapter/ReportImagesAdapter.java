/*
 * Shows each image address in the list in item_report_image through Glide, with no error fallback
 * image.
 */
package com.solvero.luoyang.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;

/**
 * 申诉图片: the images of an appeal, by address.
 */
public class ReportImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportImagesAdapter(Context context) {
        super(R.layout.item_report_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_img));
        // The delete control of the item layout is always hidden here, so this list only displays
        // images.
        helper.getView(R.id.item_delect).setVisibility(View.GONE);
    }
}
