/*
 * Binds each image path to a grid cell. A non-empty path is loaded from local storage through
 * Glide and shows the delete icon; an empty or null entry leaves the cell blank with the icon
 * hidden. Both child views report taps to the adapter's child-click listener, so the hosting
 * screen decides what each tap does.
 */
package com.solvero.luoyang.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;

import java.io.File;

/**
 * 举报图片: picked image paths; an empty entry is the add-picture slot, which has no delete icon.
 */
public class ReportUpLoadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportUpLoadImageAdapter(Context context) {
        super(R.layout.item_report_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.item_img);
        if (TextUtils.isEmpty(item)) {
            // Clearing the drawable stops a recycled cell from still showing an earlier picture in
            // the add slot.
            image.setImageDrawable(null);
            helper.getView(R.id.item_delect).setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(new File(item)).into(image);
            helper.getView(R.id.item_delect).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.item_img, R.id.item_delect);
    }
}
