/*
 * A ViewFlipper that shows one notice title per child and fades between them every 3000 ms.
 * addNotice rebuilds all children from a list. Flipping still has to be started by the caller or
 * by the layout's auto-start setting.
 */
package com.solvero.luoyang.home.definition;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solvero.luoyang.home.bean.HomeNoticeBean;

import java.util.List;

/**
 * 公告轮播: one line per notice, flipping every 3 s once started.
 */
public class LuckyNoticeView extends ViewFlipper {

    public LuckyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void addNotice(List<HomeNoticeBean.DataBean> notices) {
        // Old lines are cleared first, so a repeated call replaces the notices rather than
        // appending to them. An empty list leaves the flipper with no children.
        removeAllViews();
        for (HomeNoticeBean.DataBean notice : notices) {
            TextView line = new TextView(getContext());
            line.setText(notice.getTitle());
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(Color.parseColor("#333333"));
            // Each line fills the whole flipper, so only the current child is visible, with its
            // text centred vertically.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
