package com.solvero.luoyang.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.bean.HomeIconBean;
import com.solvero.luoyang.local_utils.bzz.Utils;

public class HomeTwoRecyAdapter extends BaseQuickAdapter<HomeIconBean.DataBean,BaseViewHolder> {

    private Context context;
    public HomeTwoRecyAdapter(Context context) {
        super(R.layout.home_two_item);
        this.context=context;
    }

    /**
     * Always 8 rows, whatever the data size. The icon list must have at least 8 entries; the rest
     * are not shown.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean.DataBean item) {
        helper.setText(R.id.home_two_item_tv,item.getName());
        ImageView iv = helper.getView(R.id.home_two_item_iv);
        Utils.displayImage(context,item.getIcon(),iv);

    }
}
