/*
 * Binds each MyServicesBean to an item_my_service row by loading its image into item_img with
 * Glide and putting its title into item_title; BaseQuickAdapter supplies the list data and calls
 * convert once for each visible row.
 */
package com.solvero.luoyang.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.my.bean.MyServicesBean;

public class MyServicesAdapter extends BaseQuickAdapter<MyServicesBean, BaseViewHolder> {
    public MyServicesAdapter(Context context) {
        super(R.layout.item_my_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServicesBean item) {
        // mContext is the adapter's context field from BaseQuickAdapter; Glide loads item.getImg()
        // asynchronously, so the image can appear after the row has been bound.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_img));
        helper.setText(R.id.item_title,item.getTitle());
    }
}
