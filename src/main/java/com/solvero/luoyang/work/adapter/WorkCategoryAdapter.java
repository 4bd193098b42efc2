/*
 * Shows each work category as a tile from item_my_service, with its icon above its name.
 */
package com.solvero.luoyang.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.work.bean.WorkCategoryBean;

/**
 * 办事分类: a tile per category, its icon above its name.
 */
public class WorkCategoryAdapter extends BaseQuickAdapter<WorkCategoryBean, BaseViewHolder> {

    public WorkCategoryAdapter(Context context) {
        super(R.layout.item_my_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCategoryBean item) {
        // getImg returns an int, so Glide treats it as a drawable resource id; mContext is
        // BaseQuickAdapter's context.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_img));
        helper.setText(R.id.item_title, item.getName());
    }
}
