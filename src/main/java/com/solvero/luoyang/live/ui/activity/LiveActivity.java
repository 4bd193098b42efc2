package com.solvero.luoyang.live.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvero.luoyang.R;
import com.solvero.luoyang.home.definition.SlidingTabLayout;
import com.solvero.luoyang.live.ui.fragment.LivingItemFragment;
import com.solvero.luoyang.live.ui.fragment.VideoHomeFragment;
import com.solvero.luoyang.live.ui.fragment.VideoMineFragment;

import java.util.ArrayList;

/**
 * 直播: hosts the live section's pages, the live home, the rooms of this city and the anchor's own
 * page, under a tab strip.
 */
public class LiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoHomeFragment());
        fragments.add(LivingItemFragment.newInstance("南阳", "", 0));
        fragments.add(new VideoMineFragment());
        SlidingTabLayout tabs = findViewById(R.id.live_tab);
        tabs.setViewPager(findViewById(R.id.live_pager), new String[]{"直播", "同城", "我的"}, getSupportFragmentManager(), fragments);
    }
}
