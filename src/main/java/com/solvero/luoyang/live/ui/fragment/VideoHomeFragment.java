/*
 * Shows a two-tab pager, with "推荐" backed by HomeRecommendFragment and "关注" backed by
 * HomeFollowFragment, under a title bar whose back and search buttons go to setOnClick. initView
 * styles the status bar, builds tab titles and fragments as parallel lists, then sets the pager
 * adapter and attaches the tab layout to the pager with those titles. A presenter and model are
 * created, but both response callbacks are empty.
 */
package com.solvero.luoyang.live.ui.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.model.VideoHomeModel;
import com.solvero.luoyang.live.ui.activity.LiveSearchActivity;
import com.solvero.luoyang.live.ui.fragment.home.HomeFollowFragment;
import com.solvero.luoyang.live.ui.fragment.home.HomeRecommendFragment;
import com.solvero.luoyang.live.ui.view.tablayout.WeTabLayout;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.StatusBarManager;

import java.util.ArrayList;
import java.util.List;

public class VideoHomeFragment extends MVPFragment<NetPresenter, VideoHomeModel> {
    private List<String> mTabs;
    private List<Fragment> fragmentList;

    @BindView(R.id.tab_layout)
    WeTabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.title)
    RelativeLayout title;

    @Override
    protected int getLayoutId() {
        StatusBarManager.setStatusBarDarkTheme(getActivity(), true);
        return R.layout.fragment_video_home;
    }


    @Override
    protected void initView() {
        super.initView();
        StatusBarManager.setStatusBarDarkTheme(getActivity(), true);
        StatusBarManager.setStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
        StatusBarManager.setPaddingSmart(getContext(), title);

        // mTabs and fragmentList are parallel: pager position i shows fragmentList item i under
        // title mTabs item i. Because getCount uses mTabs, both lists must keep the same length.
        mTabs = new ArrayList<>();
        mTabs.add("推荐");
        mTabs.add("关注");

        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeRecommendFragment());
        fragmentList.add(new HomeFollowFragment());

        // Uses the child fragment manager so the page fragments are managed inside this fragment.
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mTabs.size();
            }
        });
        tab_layout.setTabLayoutIds(R.layout.item_sliding_tab_layout);
        tab_layout.setTabContainerGravity(Gravity.CENTER);
        tab_layout.attachToViewPager(view_pager, mTabs);
    }

    @OnClick({R.id.living_back, R.id.living_search})
    public void setOnClick(View view) {
        // Back finishes the hosting activity; search opens LiveSearchActivity with no extras.
        switch (view.getId()) {
            case R.id.living_back:
                getActivity().finish();
                break;
            case R.id.living_search:
                ActivityUtils.jumpToActivity(getActivity(), LiveSearchActivity.class, null);
                break;
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected VideoHomeModel initModel() {
        return new VideoHomeModel();
    }

    /**
     * Left empty, so any response or error delivered to this fragment is ignored.
     */
    @Override
    public void onResponse(int type, Object[] value) {

    }

    @Override
    public void onError(String errorMsg) {

    }
}
