/*
 * Builds the home screen. Setup creates three lists and fires seven presenter requests, each
 * tagged with a numeric id. onResponse switches on that id to fill the banner, two icon grids,
 * news tabs, notice ticker, weather and live list. Every tap handler (grids, live items, banner,
 * robot and add buttons) applies one rule: if AppUtils.checkIsLogin() is false, the user goes to
 * LoginActivity instead. The adapters created in initRecy must exist before initListener attaches
 * listeners to them and before onResponse fills them, and userId is shared by the requests and the
 * city card URLs.
 */
package com.solvero.luoyang.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.config.HostConfig;
import com.solvero.luoyang.home.activity.AllApplyActivity;
import com.solvero.luoyang.home.activity.IntelligentServiceActivity;
import com.solvero.luoyang.home.adapter.HomeLiveRecyAdapter;
import com.solvero.luoyang.home.adapter.HomeOneRecyAdapter;
import com.solvero.luoyang.home.adapter.HomeTwoRecyAdapter;
import com.solvero.luoyang.home.bean.HomeBannerBean;
import com.solvero.luoyang.home.bean.HomeIconBean;
import com.solvero.luoyang.home.bean.HomeNewsTabBean;
import com.solvero.luoyang.home.bean.HomeNoticeBean;
import com.solvero.luoyang.home.bean.HomeVideoBean;
import com.solvero.luoyang.home.bean.WeatherBean;
import com.solvero.luoyang.home.definition.LuckyNoticeView;
import com.solvero.luoyang.home.definition.SlidingTabLayout;
import com.solvero.luoyang.home.fragment.HomeInformationFragment;
import com.solvero.luoyang.life.ui.AreaCountyPresenceActivity;
import com.solvero.luoyang.life.ui.LivingExpensesActivity;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.vlog.ShortVideoActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments are the presenter and model returned by initPresenter and initModel, which
 * the base class uses as mPresenter for the requests in httpPost.
 */
public class HomeFragment extends MVPFragment<NetPresenter, HomeModel> {

    /**
     * The view fields below are filled by ButterKnife from ids in R.layout.fragment_home, so they
     * can only be used once the layout is bound.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_one_recy)
    RecyclerView homeOneRecy;
    @BindView(R.id.home_two_recy)
    RecyclerView homeTwoRecy;
    @BindView(R.id.home_live_recy)
    RecyclerView homeLiveRecy;
    @BindView(R.id.home_news_tab)
    SlidingTabLayout homeNewsTab;
    @BindView(R.id.home_news_pager)
    ViewPager homeNewsPager;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.home_tool_lin)
    LinearLayout homeToolLin;
    @BindView(R.id.home_appbar)
    AppBarLayout homeAppbar;
    @BindView(R.id.home_notice_switcher)
    LuckyNoticeView homeNoticeSwitcher;
    @BindView(R.id.home_robot_btn)
    LottieAnimationView homeRobotBtn;
    @BindView(R.id.home_weather_tv)
    TextView homeWeatherTv;
    @BindView(R.id.home_weather_iv)
    ImageView homeWeatherIv;
    @BindView(R.id.home_add_btn)
    ImageView homeAddBtn;

    /**
     * Created once in initRecy and refilled by setNewData in onResponse. oneAdapter and twoAdapter
     * share one click listener, while liveAdapter has its own.
     */
    private HomeOneRecyAdapter oneAdapter;
    private HomeTwoRecyAdapter twoAdapter;
    private HomeLiveRecyAdapter liveAdapter;

    /**
     * Used only as the cityId query value of the city card URL, in jumpRoute and in the banner
     * click. The weather request passes a city name instead.
     */
    private String cityCode = "411300";//写死南阳的城市code
    /**
     * Read from UserDBManager and passed both as a request argument and as the userId query value
     * of the city card URL.
     */
    private long userId;

    /**
     * Rebuilt on every tab response with one channel name per entry, in the same order as the page
     * fragments handed to homeNewsTab.
     */
    String[] tabs;//tab栏集合


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        StatusBarManager.setPaddingSmart(getContext(), homeToolLin);

        // userId is read here for the requests below, and again on every return (onResume), so
        // the city card URLs built in jumpRoute and the banner click carry the user after a login.
        userId = UserDBManager.getInstance(getContext()).getUser().getUserId();

        // initRecy runs before httpPost so every adapter exists before any response reaches
        // onResponse and calls setNewData on it.
        initRecy();
        httpPost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only userId is refreshed here; the requests already sent by httpPost are not repeated,
        // so they keep the id read in initView.
        userId = UserDBManager.getInstance(getContext()).getUser().getUserId();
    }

    /**
     * 网络请求
     */
    public void httpPost() {
        // Each id sent here has a matching case in onResponse. Requests 513 and 514 differ only in
        // their second argument (1 versus 2), and their results fill oneAdapter and twoAdapter
        // respectively.
        mPresenter.getData(512, 1);//获取banner
        mPresenter.getData(513, 1, userId, 1);//获取应用加入
        mPresenter.getData(514, 2, userId, 1);//获取应用加入
        mPresenter.getData(516);//获取资讯tab
        mPresenter.getData(518,2);//获取公告
        mPresenter.getData(519, "南阳");//获取天气
        mPresenter.getData(533, userId);//获取直播列表
    }
    
    
    public void initRecy() {
        // Both grids have 4 columns. onResponse fills the first only with at least 4 items and the
        // second only with at least 8, that is, at least one and two full rows.
        homeOneRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        oneAdapter = new HomeOneRecyAdapter(getContext());
        homeOneRecy.setAdapter(oneAdapter);

        homeTwoRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        twoAdapter = new HomeTwoRecyAdapter(getContext());
        homeTwoRecy.setAdapter(twoAdapter);

        // Horizontal list of live videos. It is filled only when request 533 returns a non-empty
        // video list.
        homeLiveRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liveAdapter = new HomeLiveRecyAdapter(getContext());
        homeLiveRecy.setAdapter(liveAdapter);

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Fades the toolbar background in as the app bar collapses, so its opacity follows how far
        // the header has scrolled.
        homeAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负数，最大值等于appbar的高度
                int all_height = appBarLayout.getTotalScrollRange();
                //取绝对值
                int absoluteHide = Math.abs(verticalOffset);

                //根据监测的距离计算透明度变化值
                float currentDegree = (float) absoluteHide / all_height * 255.0F;
                // Worked example for the else branch: a scroll range of 300 and an offset of -150
                // give 150 / 300 * 255 = 127.5, which the int cast makes alpha 127 on blue
                // (0,129,255). Full collapse at -300 gives 255, fully opaque.
                if (absoluteHide > all_height) {
                    homeToolLin.setBackgroundColor(Color.argb((int) currentDegree, 255, 255, 255));
                } else {
                    homeToolLin.setBackgroundColor(Color.argb((int) currentDegree, 0, 129, 255));

                }
            }
        });

        //机器人按钮
        homeRobotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes robot taps through onViewClicked so they get the same login check as the
                // add button.
                onViewClicked(v);
            }
        });


        // 应用加入
        BaseQuickAdapter.OnItemClickListener itemClick = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the items from whichever adapter was tapped, so the same listener serves
                // both icon grids.
                List<HomeIconBean.DataBean> data = adapter.getData();
                // Login is checked before the item type, so a logged-out user is sent to login
                // even for items that would otherwise do nothing.
                if (AppUtils.checkIsLogin()) {
                    // An item with a null type does nothing. Type 0 opens its url in
                    // WebViewActivity titled with the item name, and type 1 treats its url as a
                    // route for jumpRoute. Any other number, or an empty url, does nothing.
                    if (data.get(position).getType() != null) {
                        int type = Integer.parseInt(data.get(position).getType());
                        switch (type) {
                            case 0://h5
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", data.get(position).getUrl());
                                    intent.putExtra("title", data.get(position).getName());
                                    startActivity(intent);
                                }
                                break;
                            case 1://三方
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                    jumpRoute(data.get(position).getUrl());
                                }
                                break;
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        };

        oneAdapter.setOnItemClickListener(itemClick);
        twoAdapter.setOnItemClickListener(itemClick);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The redirect URL is passed under the "webUrl" key, not the "url" key used for
                // WebViewActivity.
                List<HomeVideoBean.DataBean.VideosBean> data = adapter.getData();
                String redirectUrl = data.get(position).getRedirectUrl();
                if (AppUtils.checkIsLogin()) {
                    Intent intent = new Intent(getContext(), ShortVideoActivity.class);
                    intent.putExtra("webUrl", redirectUrl);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

    }

    /**
     * 三方应用路由跳转
     */
    public void jumpRoute(String route) {
        // intent stays null in the login fallbacks and the default branch, because those start
        // their own screen. Only a non-null intent is started at the end.
        Intent intent = null;
        // Routes are matched by exact equality on the whole string. Anything unmatched falls to
        // default and opens the empty-state screen.
        switch (route) {
            case "solvero://home/citycard"://城市名片
                // When called from the grid listener, login has already been checked there, so
                // this check only matters for other callers.
                if (AppUtils.checkIsLogin()) {
                    intent = new Intent(getContext(), WebViewActivity.class);
                    // For userId 42, the CITYCARD host is followed by the page path and
                    // "?cityId=411300&userId=42". The id is the value held in the field when the
                    // tap happens.
                    intent.putExtra("url", HostConfig.getInstance().getHost("CITYCARD") + "cityCard/#/cityHome?cityId=" + cityCode + "&userId=" + userId);
                    intent.putExtra("title", "城市名片");
                    // isSee is true only for the city card pages (here and the banner click);
                    // every other web page in this class passes false.
                    intent.putExtra("isSee", true);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case "solvero://home/allclass"://更多
                intent = new Intent(getContext(), AllApplyActivity.class);
                break;
            case "solvero://home/countymien"://区县风采
                intent = new Intent(getContext(), AreaCountyPresenceActivity.class);
                break;
            case "solvero://home/lifepay"://生活缴费
                intent = new Intent(getContext(), LivingExpensesActivity.class);
                break;
            case "http://192.168.100.229:8200/dySpu/getTravelAnnualCard"://教育
                // Of all the routes, only this branch and the city card branch check login again.
                if (AppUtils.checkIsLogin()) {
                    intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", "http://bmfw.haedu.gov.cn/");
                    intent.putExtra("title", "教育");
                    intent.putExtra("isSee", false);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
            case "http://192.168.100.229:8200/payment/add"://智慧运动
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "http://192.168.100.103:8081/#/credit-score");
                intent.putExtra("title", "智慧运动");
                intent.putExtra("isSee", false);
                break;
            case ""://信用通
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "http://192.168.100.103:8081/#/credit-score");
                intent.putExtra("title", "信用通");
                intent.putExtra("isSee", false);
                break;
            default:
                // Shows the shared empty-state screen with a default image and a "service not yet
                // available in this city" message.
                EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","");
                break;
        }
        // Starts only branches that built an intent; login redirects and the empty screen have
        // already navigated.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 跳转到新的webview页面
     */
    public void getOnIntent(String url, String title, boolean isSee) {
        // Bundles the same three extras (url, title, isSee) that the web branches of jumpRoute put
        // on a WebViewActivity intent.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isSee", isSee);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int requestId, Object[] responses) {
        // Each case casts responses[0] to the bean for its request id from httpPost, so ids and
        // bean types must stay paired.
        switch (requestId) {
            case 512:
                HomeBannerBean homeBannerBean = (HomeBannerBean) responses[0];
                // The banner takes one of three paths. A successful, non-empty list shows remote
                // images. A successful empty list, or a non-200 code, shows one local placeholder.
                if (homeBannerBean.getCode() == 200) {
                    if (homeBannerBean.getData().size() > 0) {
                        List<HomeBannerBean.DataBean> data = homeBannerBean.getData();
                        homeBanner.setDatas(data);
                        homeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(data) {
                            @Override
                            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                                ImageView imageView = holder.imageView;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(getContext()).load(data.getImgUrl()).into(holder.imageView);
                            }
                        });
                    } else {
                        List<HomeBannerBean.DataBean> list = new ArrayList<>();
                        // The placeholder bean holds a drawable id, which onBindView hands to
                        // Glide through Integer.valueOf(getImgResult()), so Glide loads a local
                        // resource.
                        list.add(new HomeBannerBean.DataBean(R.mipmap.home_banner_bg));
                        homeBanner.setDatas(list);
                        homeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(list) {
                            @Override
                            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                                ImageView imageView = holder.imageView;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(getContext()).load(Integer.valueOf(data.getImgResult())).into(holder.imageView);
                            }
                        });
                    }
                } else {
                    List<HomeBannerBean.DataBean> list = new ArrayList<>();
                    list.add(new HomeBannerBean.DataBean(R.mipmap.home_banner_bg));
                    homeBanner.setDatas(list);
                    homeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                            ImageView imageView = holder.imageView;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getContext()).load(Integer.valueOf(data.getImgResult())).into(holder.imageView);
                        }
                    });
                }
                // Set after every banner response, whichever path ran. Every slide, including the
                // placeholder, opens the city card and ignores data and position.
                homeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (AppUtils.checkIsLogin()) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url", HostConfig.getInstance().getHost("CITYCARD") + "cityCard/#/cityHome?cityId=" + cityCode + "&userId=" + userId);
                            intent.putExtra("title", "城市名片");
                            intent.putExtra("isSee", true);
                            startActivity(intent);
                        } else {
                            ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                        }
                    }
                });
                break;
            case 513:
                HomeIconBean homeIconBean = (HomeIconBean) responses[0];
                // With fewer than 4 items, or a non-200 code, the grid keeps what it already
                // shows, which on first load is nothing.
                if (homeIconBean.getCode() == 200 && homeIconBean.getData().size() >= 4) {
                    List<HomeIconBean.DataBean> data = homeIconBean.getData();
                    oneAdapter.setNewData(data);

                }
                break;
            case 514:
                HomeIconBean homeIconBean1 = (HomeIconBean) responses[0];
                // The second grid needs at least 8 items; with fewer, its earlier contents stay.
                if (homeIconBean1.getCode() == 200 && homeIconBean1.getData().size() >= 8) {
                    twoAdapter.setNewData(homeIconBean1.getData());
                }
                break;
            case 516:
                HomeNewsTabBean homeNewsTabBean = (HomeNewsTabBean) responses[0];
                // This response reports success through getRespCode rather than getCode, unlike
                // the other cases.
                if (homeNewsTabBean.getRespCode() == 200) {
                    if (homeNewsTabBean.getData().size() > 0) {
                        List<HomeNewsTabBean.DataBean> data = homeNewsTabBean.getData();
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        // tabs and fragments are filled in step. For three channels, tabs has
                        // length 3 and the pages get indexes 1, 2 and 3, along with each channel's
                        // name and its id as a string.
                        tabs = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            tabs[i] = data.get(i).getChannelName();
                            fragments.add(HomeInformationFragment.newInstance(data.get(i).getChannelName(), data.get(i).getChannelId() + "", i + 1));
                        }
                        // The pages are added through the child fragment manager because they live
                        // inside this fragment.
                        homeNewsTab.setViewPager(homeNewsPager, tabs, getChildFragmentManager(), fragments);
                    }
                }
                break;
            case 518:
                HomeNoticeBean homeNoticeBean = (HomeNoticeBean) responses[0];
                if (homeNoticeBean.getCode() == 200 && homeNoticeBean.getData().size() > 0) {
                    List<HomeNoticeBean.DataBean> data = homeNoticeBean.getData();
                    // Notices are added and flipping starts only for a successful, non-empty list;
                    // otherwise the ticker is left as it was.
                    homeNoticeSwitcher.addNotice(data);
                    homeNoticeSwitcher.startFlipping();
                }
                break;
            case 519:
                WeatherBean weatherBean = (WeatherBean) responses[0];
                // The icon is made visible as soon as a successful response with data arrives. It
                // is hidden again only when wea_img is null.
                if (weatherBean.getCode() == 200 && weatherBean.getData() != null) {
                    homeWeatherIv.setVisibility(View.VISIBLE);
                    WeatherBean.DataBean dataBean = weatherBean.getData();
                    if (dataBean.getWea() != null) {
                        // With wea "Sunny" and tem "25", the text reads "Sunny 25°C". A null wea
                        // clears the text even if tem is set.
                        homeWeatherTv.setText(dataBean.getWea() + " " + dataBean.getTem() + "°C");
                    } else {
                        homeWeatherTv.setText("");
                    }
                    String wea_img = dataBean.getWea_img();
                    if (wea_img != null) {
                        homeWeatherIv.setVisibility(View.VISIBLE);
                        // Each known code maps to its own icon. An unlisted code leaves the
                        // previous image in place while the view stays visible.
                        switch (wea_img) {
                            case "qing":
                                homeWeatherIv.setImageResource(R.mipmap.weather_qing_icon);
                                break;
                            case "shachen":
                                homeWeatherIv.setImageResource(R.mipmap.weather_shachen_icon);
                                break;
                            case "lei":
                                homeWeatherIv.setImageResource(R.mipmap.weather_lei_icon);
                                break;
                            case "xue":
                                homeWeatherIv.setImageResource(R.mipmap.weather_xue_icon);
                                break;
                            case "bingbao":
                                homeWeatherIv.setImageResource(R.mipmap.weather_bingbao_icon);
                                break;
                            case "wu":
                                homeWeatherIv.setImageResource(R.mipmap.weather_wu_icon);
                                break;
                            case "yu":
                                homeWeatherIv.setImageResource(R.mipmap.weather_yu_icon);
                                break;
                            case "yin":
                                homeWeatherIv.setImageResource(R.mipmap.weather_yin_icon);
                                break;
                            case "yun":
                                homeWeatherIv.setImageResource(R.mipmap.weather_yun_icon);
                                break;
                        }
                    } else {
                        homeWeatherIv.setVisibility(View.GONE);
                    }
                }
                break;
            case 533:
                HomeVideoBean homeVideoBean = (HomeVideoBean) responses[0];
                // The live list is replaced only when the response succeeds, has data and has at
                // least one video.
                if (homeVideoBean.getCode() == 200 && homeVideoBean.getData() != null && homeVideoBean.getData().getVideos().size() > 0) {
                    List<HomeVideoBean.DataBean.VideosBean> videos = homeVideoBean.getData().getVideos();
                    liveAdapter.setNewData(videos);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Both buttons lead to the same screen, but only when logged in; otherwise they go to login.
     * The robot button also reaches this method through the listener set in initListener.
     */
    @OnClick({R.id.home_robot_btn, R.id.home_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_robot_btn:
            case R.id.home_add_btn:
                if (AppUtils.checkIsLogin()) {
                    ActivityUtils.jumpToActivity(getContext(), IntelligentServiceActivity.class, null);
                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }
                break;
        }
    }


}
