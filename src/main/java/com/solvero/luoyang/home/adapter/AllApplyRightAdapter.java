/*
 * Right-hand list that mixes two kinds of row. Type 0 rows are section titles showing only a name,
 * and type 1 rows show a name with an image loaded from the item's URL. The constructor passes no
 * list, so data is supplied after construction.
 */
package com.solvero.luoyang.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.bean.RightBean;
import com.solvero.luoyang.local_utils.bzz.Utils;

public class AllApplyRightAdapter extends BaseMultiItemQuickAdapter<RightBean, BaseViewHolder> {

    private Context context;

    public AllApplyRightAdapter(Context context) {
        super(null);
        this.context = context;
        // Types 0 and 1 are the only ones registered, matching the two cases handled in convert.
        addItemType(0, R.layout.item_title);
        addItemType(1, R.layout.item_classify_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                String content = item.getName();
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(content);
                break;
            case 1:
                TextView textView1 = helper.getView(R.id.tvCity);
                ImageView img = helper.getView(R.id.ivAvatar);
                textView1.setText(item.getName());
                String url = item.getImgsrc();
                Utils.displayImage(context,url,img);
                break;

        }
    }
}
