/*
 * Shows an anchor's fans and follows as two swipeable tabs. The intent's anchorId goes to both
 * fragments, its fans and follows counts go into the tab titles, and its type picks the tab shown
 * first.
 */
package com.solvero.luoyang.live.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.solvero.luoyang.R;
import com.solvero.luoyang.live.adapter.CustomPageAdapter;
import com.solvero.luoyang.live.ui.fragment.mine.MineFansFragment;
import com.solvero.luoyang.live.ui.fragment.mine.MineFollowFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 粉丝和关注: the anchor's fans and follows on two tabs, opened on the tab of the extra "type"
 * (0 fans, 1 follows).
 */
public class MineFansActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fans);
        ((TextView) findViewById(R.id.tv_title)).setText("粉丝和关注");
        String anchorId = getIntent().getStringExtra("anchorId");
        // Titles and fragments share index order, 0 for fans and 1 for follows; a missing count
        // reads 0, giving "粉丝 0".
        List<String> titles = Arrays.asList("粉丝 " + getIntent().getIntExtra("fans", 0), "关注 " + getIntent().getIntExtra("follows", 0));
        List<Fragment> fragments = Arrays.<Fragment>asList(MineFansFragment.newInstance(anchorId), MineFollowFragment.newInstance(anchorId));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The tab strip is linked after the adapter is set and builds its tabs from the pager.
        viewPager.setAdapter(new CustomPageAdapter(getSupportFragmentManager(), titles, fragments));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // ViewPager clamps an out-of-range type, so 5 opens the last tab and -1 the first.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }
}
