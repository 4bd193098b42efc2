/*
 * Builds the home screen's topic tabs: a ViewPager of RecommendItemFragment pages under an
 * XTabLayout, one page per topic. With a network connection, the topic list is fetched with
 * request code 789, and a code 200 reply is saved as JSON in shared preferences. Offline, the last
 * saved JSON is read back instead. Both paths fill mTabs and call setAdapterData, which builds the
 * pages and titles and attaches the pager. Failed requests and permission grants change nothing,
 * and a denied permission shows a short toast.
 */
package com.solvero.luoyang.live.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.androidkun.xtablayout.XTabLayout;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.DBManager;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.bean.LiveTopicBean;
import com.solvero.luoyang.live.model.HomeRecommendModel;
import com.solvero.luoyang.local_utils.CheckPermissionsListener;
import com.solvero.luoyang.local_utils.SpUtil;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.bzz.NetStateUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends MVPFragment<NetPresenter, HomeRecommendModel> implements CheckPermissionsListener {
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.tab_layout)
    XTabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private static final String TAG = "HomeRecommendFragment";
    private UserInfoBean userInfoBean;
    private AMapLocationClient mLocationClient;
    private String mCity = "南阳";
    private DBManager dbManager;
    private String mMPicked_city_code = "411300";
    private List<Fragment> fragmentList;
    private List<LiveTopicBean.DataBean> mTabs;
    private static final int RESQUEST_CITY = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarManager.setStatusBarDarkTheme(getActivity(), true);
        userInfoBean = UserDBManager.getInstance(getActivity()).getUser();

    }

    @Override
    protected void initData() {
        super.initData();
        dbManager = new DBManager(getContext());
        dbManager.copyDBFile();
        // Offline, the tabs come from the cache written by onResponse. If nothing was ever cached,
        // the pager stays empty.
        if (!NetStateUtils.isNetworkConnected(getContext())) {
            getCache();
        } else {
            mPresenter.getData(789, "");
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }


    @Override
    protected HomeRecommendModel initModel() {
        return new HomeRecommendModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onResponse(int requestCode, Object[] obj) {
        if (requestCode == 789) {
            LiveTopicBean data = (LiveTopicBean) obj[0];
            if (data != null && data.getCode() == 200) {
                // Saves the whole reply, so getCache can rebuild the same tabs without a network.
                SpUtil.setParam("live_tab_cache", new Gson().toJson(data));
                mTabs = data.getData();
                setAdapterData();
            }

        }
    }

    private void setAdapterData() {
        // Makes fresh lists on each call, so a second call rebuilds every page fragment and title.
        fragmentList = new ArrayList<>();
        ArrayList<String> Tabtitles = new ArrayList<>();
        // A null or empty topic list leaves the pager and tabs as they were.
        if (mTabs != null && mTabs.size() > 0) {
            for (int i = 0; i < mTabs.size(); i++) {
                LiveTopicBean.DataBean dataBean = mTabs.get(i);
                String name = dataBean.getName();
                Tabtitles.add(name);
                // Each page gets the topic's name and its id as a string, and sends that id as the
                // topic argument of its own list request.
                RecommendItemFragment fragment = RecommendItemFragment.newInstance(name, dataBean.getId() + "");
                fragmentList.add(fragment);
            }
            // Uses the child fragment manager, so the pages belong to this fragment rather than to
            // the activity.
            view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return Tabtitles.get(position);
                }
            });
            // The tab labels come from getPageTitle, so Tabtitles and fragmentList must keep the
            // same length and order.
            tab_layout.setupWithViewPager(view_pager);
            view_pager.setCurrentItem(0);
        }

    }

    /**
     * Reads the JSON stored under live_tab_cache. An empty string means there is no cache, and
     * nothing is shown.
     */
    public void getCache() {
        Gson gson = new Gson();
        String liveTab = (String) SpUtil.getParam("live_tab_cache", "");
        if (!TextUtils.isEmpty(liveTab)) {
            LiveTopicBean liveTopicBean = gson.fromJson(liveTab, LiveTopicBean.class);
            mTabs = liveTopicBean.getData();
            setAdapterData();
        }
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        Toast.makeText(getActivity(),"权限被禁用，请到设置里打开",Toast.LENGTH_SHORT).show();
    }
}
