/*
 * Builds the label grid from filter groups and keeps selection in each TextView's selected state,
 * so mLabels is the only record. setGridData rebuilds everything, select toggles one label and
 * reports the new count, and getLabelData reads selected tags back in insertion order. The
 * background must be set before setGridData, since it is applied when labels are made; the
 * multi-select flag is read at each tap.
 */
package com.solvero.luoyang.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.solvero.luoyang.live.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择网格: one label per tab of the given groups, in columns of equal width. A tap selects or
 * deselects a label (one at a time unless multiple selection is on) and reports how many are
 * selected. Each label's data is "groupTitle#index#name".
 */
public class TypeLabelGridLayout extends GridLayout {

    /**
     * Told the number of selected labels after each tap.
     */
    public interface getLabelNumber {
        void getLabelNumber(int number);
    }

    /**
     * Labels in the order they were added, across all groups; getLabelData walks this list.
     */
    private final List<TextView> mLabels = new ArrayList<>();
    private boolean mMulEnable;
    private int mLabelBg;
    private getLabelNumber mListener;

    public TypeLabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMulEnable(boolean mulEnable) {
        mMulEnable = mulEnable;
    }

    public void setLabelBg(int labelBg) {
        mLabelBg = labelBg;
    }

    public void setGetLabelNumber(getLabelNumber listener) {
        mListener = listener;
    }

    public void setGridData(List<FilterBean> data) {
        removeAllViews();
        mLabels.clear();
        // 5 dp in pixels, e.g. 15 px at density 3; also used for padding and margins.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (FilterBean bean : data) {
            for (FilterBean.TableMode tab : bean.getTabs()) {
                final TextView label = new TextView(getContext());
                label.setText(tab.getName());
                // Title, index and name packed into the tag are what getLabelData returns.
                label.setTag(bean.getTitle() + "#" + tab.getIndex() + "#" + tab.getName());
                label.setGravity(Gravity.CENTER);
                // Vertical padding is twice the horizontal, 15 by 30 px at density 3.
                label.setPadding(margin, margin * 2, margin, margin * 2);
                label.setBackgroundResource(mLabelBg);
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(label);
                    }
                });
                // Column weight 1 with zero width makes labels share each row's width equally;
                // GridLayout places each in the next free cell.
                LayoutParams lp = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
                lp.width = 0;
                lp.setMargins(margin, margin, margin, margin);
                addView(label, lp);
                mLabels.add(label);
            }
        }
    }

    private void select(TextView label) {
        boolean selected = !label.isSelected();
        // Only a label being turned on clears the others in single mode; turning one off leaves
        // the rest.
        if (selected && !mMulEnable) {
            for (TextView other : mLabels) {
                other.setSelected(false);
            }
        }
        label.setSelected(selected);
        if (mListener != null) {
            // The count is recomputed from all labels, e.g. 2 after selecting a second label in
            // multi mode.
            mListener.getLabelNumber(getLabelData().size());
        }
    }

    /**
     * The data of the selected labels, in grid order.
     */
    public List<String> getLabelData() {
        List<String> data = new ArrayList<>();
        for (TextView label : mLabels) {
            if (label.isSelected()) {
                data.add((String) label.getTag());
            }
        }
        return data;
    }
}
