/*
 * Left-hand category list in which each row shows a category name. The one row whose position
 * equals checkedPosition gets a white background with 16sp darker text. The other rows use a grey
 * background with 14sp lighter text. Callers move the highlight with setCheckedPosition.
 */
package com.solvero.luoyang.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvero.luoyang.R;
import com.solvero.luoyang.home.bean.AllApplyBean;

public class AllApplyLeftAdapter extends BaseQuickAdapter<AllApplyBean.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int checkedPosition;
    private Context context;

    public AllApplyLeftAdapter(Context context) {
        super(R.layout.item_all_left);
        this.context = context;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Redraws every row, since both the old and the new highlighted row have to change style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllApplyBean.DataBean item) {
        TextView textView = helper.getView(R.id.all_apply_left_tv);
        LinearLayout linearLayout = helper.getView(R.id.all_apply_left_lin);
        if (helper.getLayoutPosition() == checkedPosition) {
            linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            textView.setTextColor(Color.parseColor("#555A61"));
            textView.setTextSize(16f);
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#F9FAFC"));
            textView.setTextColor(Color.parseColor("#797D82"));
            textView.setTextSize(14f);
        }
        textView.setText(item.getName());
    }
}
