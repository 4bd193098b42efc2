/*
 * A scrolling strip of text tabs kept in step with a ViewPager in both directions. A tab tap sets
 * the pager's current item, and each page change selects the matching tab and scrolls it toward
 * the centre. setViewPager installs a CustomPageAdapter before setTabs builds the tabs, so the
 * first selection reads the new adapter's current item.
 */
package com.solvero.luoyang.home.definition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solvero.luoyang.R;
import com.solvero.luoyang.live.adapter.CustomPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滑动tab栏: one tab per title in a horizontal strip, kept in step with its ViewPager. A tab is
 * the layout item_sliding_tab_layout, a TextView, selected while its page shows.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    protected final LinearLayout mTabsContainer;
    /**
     * This is protected so a subclass can swap the tab layout before setTabs runs. Its root must
     * be a TextView, because setTabs casts it.
     */
    protected int mTabLayoutId = R.layout.item_sliding_tab_layout;
    private ViewPager mViewPager;
    /**
     * The listener is held in one field so setTabs can detach it from an earlier pager when it is
     * called again.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Gives the pager an adapter of the fragments, titled by titles, and makes their tabs.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        viewPager.setAdapter(new CustomPageAdapter(fm, Arrays.asList(titles), fragments));
        setTabs(viewPager, Arrays.asList(titles));
    }

    protected void setTabs(final ViewPager viewPager, List<String> titles) {
        // Without this, the old pager would keep changing the selection of the new tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(mTabLayoutId, mTabsContainer, false);
            tab.setText(titles.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab);
        }
        viewPager.addOnPageChangeListener(mPageListener);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setSelected(i == position);
        }
        // getChildAt returns null for a position outside the tabs, and the scroll is then skipped.
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the strip. With a 1080 px strip and a 200 px tab at left 1500,
            // the target is 1500 - 440 = 1060. HorizontalScrollView clamps targets beyond its
            // scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
