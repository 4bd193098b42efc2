/*
 * Second home-page icon grid, using the same icon data type as the four-entry grid but its own row
 * layout. It shows at most eight entries, each with a name and an image loaded from the icon URL.
 */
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
     * At most 8 rows, and no more than the data holds; any further icons are not shown.
     */
    @Override
    public int getItemCount() {
        return Math.min(8, getData().size());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean.DataBean item) {
        // Only the name and icon are read from the item; the bean's other fields are not shown
        // here.
        helper.setText(R.id.home_two_item_tv,item.getName());
        ImageView iv = helper.getView(R.id.home_two_item_iv);
        Utils.displayImage(context,item.getIcon(),iv);

    }
}
