package com.solvero.luoyang.live.ui.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.solvero.luoyang.home.definition.SlidingTabLayout;

import java.util.List;

/**
 * A SlidingTabLayout for a pager that already has its adapter, with a tab layout and a gravity of
 * its own.
 */
public class WeTabLayout extends SlidingTabLayout {

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabLayoutIds(int layoutId) {
        mTabLayoutId = layoutId;
    }

    public void setTabContainerGravity(int gravity) {
        mTabsContainer.setGravity(gravity);
    }

    public void attachToViewPager(ViewPager viewPager, List<String> titles) {
        setTabs(viewPager, titles);
    }
}
