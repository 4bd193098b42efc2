/*
 * Drives a services tab: a header bar that fades in as the app bar collapses, a banner filled from
 * one network request, and a set of service tiles. The base MVPFragment gets its layout, presenter
 * and model from the three init methods here. initData asks the presenter for data, and the answer
 * comes back through onResponse under the same request code, where the banner is built and
 * started. The stored user is refreshed when the view is created and on each resume, and is read
 * only when a banner slide is tapped. Most tiles check login first and send a logged-out user to
 * the login screen.
 */
package com.solvero.luoyang.life;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.config.HostConfig;
import com.solvero.luoyang.home.bean.HomeBannerBean;
import com.solvero.luoyang.life.model.LifeModel;
import com.solvero.luoyang.life.ui.ElectronicsHealthCodeActivity;
import com.solvero.luoyang.life.ui.LivingExpensesActivity;
import com.solvero.luoyang.life.ui.MyDriverCardActivity;
import com.solvero.luoyang.life.ui.MyTravelCardActivity;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.login.LoginActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments fix what initPresenter and initModel must return. mPresenter, used in
 * initData, is not declared here and comes from MVPFragment.
 */
public class LifeFragment extends MVPFragment<NetPresenter, LifeModel> {

    /**
     * ButterKnife fills these views from ids in fragment_life. The scroll listener and onResponse
     * dereference them, so they must be bound before those callbacks run.
     */
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.life_banner)
    Banner lifeBanner;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.life_appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Sent as the cityId query parameter of the banner's web page. Nothing in this class changes
     * it.
     */
    private String cityCode="411300";
    /**
     * Header background alpha, from 0 to 255. Each time the banner has a measured height, every
     * offset change recomputes it from scratch, so no earlier value carries over.
     */
    private int mAlpha;
    private boolean isBottom;
    /**
     * User row from UserDBManager. OnBannerClick reads its user id to build the city card URL.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LifeModel initModel() {
        return new LifeModel();
    }

    /**
     * The status bar padding is applied to the header before the app bar listener is attached.
     * Both steps need the bound views, so they come after super.initView().
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarManager.setPaddingSmart(getContext(),ll_head);
        initScrollView();
        // The user is read at view creation and again on every return (onResume), so the banner
        // click handler has the user after a login.
        userInfoBean= UserDBManager.getInstance(getContext()).getUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfoBean= UserDBManager.getInstance(getContext()).getUser();
    }

    /**
     * This is the only request the screen makes. onResponse acts on this request code alone and
     * ignores any other.
     */
    @Override
    protected void initData() {
        super.initData();
        // 512: banner query request code
        mPresenter.getData(512,2);
    }

    /**
     * results[0] is cast to HomeBannerBean. There are three outcomes: code 200 with items loads
     * each item's image from getImgUrl. Code 200 with an empty list, or any other code, shows a
     * one-item list holding the default drawable, loaded through getImgResult.
     */
    @Override
    public void onResponse(int requestCode, Object[] results) {
        if(requestCode==512){
            HomeBannerBean bannerBean=(HomeBannerBean)results[0];
            if(bannerBean.getCode()==200){
                if(bannerBean.getData().size()>0){
                    final List<HomeBannerBean.DataBean> banner_list=bannerBean.getData();
                    lifeBanner.setDatas(banner_list);
                    // FIT_XY stretches every image to fill the banner slot, ignoring its aspect
                    // ratio. The same holds in both fallback adapters.
                    lifeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(banner_list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getContext()).load(data.getImgUrl()).into(holder.imageView);

                        }
                    });
                }else{
                    final List<HomeBannerBean.DataBean> banner_list=new ArrayList<>();
                    // The fallback item is built from a drawable resource id, which is why its
                    // adapter loads getImgResult rather than getImgUrl.
                    banner_list.add(new HomeBannerBean.DataBean(R.drawable.banner_default));
                    lifeBanner.setDatas(banner_list);
                    lifeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(banner_list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getContext()).load(data.getImgResult()).into(holder.imageView);

                        }
                    });
                }

            }else{
                // A non-200 answer shows the same single fallback image as an empty list.
                final List<HomeBannerBean.DataBean> banner_list=new ArrayList<>();
                banner_list.add(new HomeBannerBean.DataBean(R.drawable.banner_default));
                lifeBanner.setDatas(banner_list);
                lifeBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(banner_list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(getContext()).load(data.getImgResult()).into(holder.imageView);

                    }
                });
            }
            // This chain runs for every response with this code, whichever branch ran above, so
            // the fallback banner also gets the indicator and the click handler. start comes last,
            // after the data, adapter and listener are set.
            lifeBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new RectangleIndicator(getContext()))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The tapped item and its position are ignored, so every slide opens
                            // the same city card page. The URL is the host stored under the
                            // CITYCARD key, then a fixed path, then the cityId and userId query
                            // parameters. A logged-out user is sent to the login screen instead.
                            if(AppUtils.checkIsLogin()){
                                Intent intent=new Intent(getContext(),WebViewActivity.class);
                                intent.putExtra("url",HostConfig.getInstance().getHost("CITYCARD")+"cityCard/#/cityHome?cityId="+cityCode+"&userId="+userInfoBean.getUserId());
                                intent.putExtra("title","城市名片");
                                intent.putExtra("isSee",true);
                                startActivity(intent);
                            }else{
                                ActivityUtils.jumpToActivity(getContext(), LoginActivity.class,null);
                            }

                        }
                    })
                    .start();

        }
    }

    /**
     * One handler serves all 20 ids in the annotation, dispatched on view id. Four tiles open
     * native screens and two open fixed web pages through getOnIntent. The other fourteen open
     * EmptyViewActivity with the same icon and message, differing only in the title. A logged-out
     * user who taps any id other than find_doctor or hospital_nearly goes to LoginActivity with no
     * extras. An id without a case does nothing, so a new tile needs both an annotation entry and
     * a case.
     */
    @OnClick({R.id.iv_title_right,R.id.find_doctor, R.id.hospital_nearly, R.id.recharge_money, R.id.gua_hao,
            R.id.bu_tie, R.id.video_live, R.id.driver_card_rl,R.id.electronics_health_code,R.id.electronics_rl,
            R.id.credit_money, R.id.credit_business, R.id.country_service, R.id.credit_rl, R.id.dang_an,
            R.id.driving_rl, R.id.money_commit,R.id.living_expenses,R.id.zhi_nan,R.id.zheng_ming})
    public void getOnClick(View view){
        switch (view.getId()){
            case R.id.iv_title_right://搜索
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","搜索");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            // This tile opens without a login check, as does hospital_nearly below.
            case R.id.find_doctor://查找医生
                EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","查找医生");
                break;
            case R.id.hospital_nearly://附近医院
                EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","附近医院");
                break;
            case R.id.recharge_money://充值中心
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","充值中心");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }

                break;
            case R.id.gua_hao://预约挂号
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","预约挂号");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.bu_tie://补贴
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","房屋补贴");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.video_live://视频直播
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","视频直播");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            // The native screens are started with null extras, so nothing from this fragment is
            // passed to them.
            case R.id.driver_card_rl://驾驶证
                if(AppUtils.checkIsLogin()){
                    ActivityUtils.jumpToActivity(getContext(),MyDriverCardActivity.class,null);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.driving_rl://行驶证
                if(AppUtils.checkIsLogin()){
                    ActivityUtils.jumpToActivity(getContext(),MyTravelCardActivity.class,null);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.electronics_health_code://电子健康码
                if(AppUtils.checkIsLogin()){
                    ActivityUtils.jumpToActivity(getContext(),ElectronicsHealthCodeActivity.class,null);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.electronics_rl://电子社保卡
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","电子社保卡");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.credit_money://信用消费
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","信用消费");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.credit_business://信用商家
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","信用商家");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.country_service://社区服务
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","社区服务");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.credit_rl://信用支付
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","信用支付");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.dang_an://健康档案
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","健康档案");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.money_commit://公积金提取
                if(AppUtils.checkIsLogin()){
                    EmptyViewActivity.startEmpty(getContext(),R.mipmap.empty_default_cion,"此城市暂未开通该服务","公积金提取");
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.living_expenses://生活缴费
                if(AppUtils.checkIsLogin()){
                    ActivityUtils.jumpToActivity(getContext(), LivingExpensesActivity.class,null);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.zhi_nan://政策指南
                if(AppUtils.checkIsLogin()){
                    // Both policy pages pass isSee as false. Their URLs are fixed strings, not
                    // built from HostConfig like the banner link.
                    getOnIntent("http://bdc.nanyang.gov.cn/bszl/index","政策指南",false);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
            case R.id.zheng_ming://不动产证明
                if(AppUtils.checkIsLogin()){
                    getOnIntent("http://bdc.nanyang.gov.cn/ywbl/index?colID=3","不动产证明",false);
                }else{
                    ActivityUtils.jumpToActivity(getContext(),LoginActivity.class,null);
                }
                break;
        }
    }

    /**
     * isSee is passed to WebViewActivity as the "isSee" extra. The banner click always sets it to
     * true, and the two policy links here pass false.
     */
    public void getOnIntent(String url,String title,boolean isSee){
        // These are the same three extra keys the banner click builds inline. If a key is renamed,
        // change both places together.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isSee", isSee);
        startActivity(intent);
    }



    /**
     * Attaches one listener that, on every offset change, updates isBottom and recomputes the
     * header's background alpha. The alpha depends on how far the app bar has scrolled compared
     * with half the banner height. isBottom is false whenever the app bar is not fully collapsed.
     * While it stays fully collapsed, the flag flips on each callback.
     */
    private void initScrollView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset  滑动的距离
                if (appBarLayout.getTotalScrollRange() == -verticalOffset) {
                    // 应用栏已完全折叠状态, 达到了最大值
                    if (LifeFragment.this.isBottom) {

                        LifeFragment.this.isBottom = false;
                    } else {
                        LifeFragment.this.isBottom = true;
                    }
                } else {
                    LifeFragment.this.isBottom = false;
                }

                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses, hence the Math.abs calls below. Until the banner has been measured
                // its height is 0, and the header is left as it was.
                int scrollHeight = 0;
                if (LifeFragment.this.lifeBanner != null){
                    scrollHeight = LifeFragment.this.lifeBanner.getMeasuredHeight();
                    if (scrollHeight != 0) {
                        // Half the banner height is the scroll distance over which the header
                        // fades in. A 1-pixel height halves to 0 and is replaced by 250.
                        scrollHeight = scrollHeight/2;
                        if (scrollHeight == 0) {
                            scrollHeight = 250;
                        }
                        // Example with a 400 px banner, so scrollHeight is 200: up to 30 px of
                        // scroll the alpha is 0. At 115 px it is (85*220)/170 = 110, and at 200 px
                        // the ramp reaches 220. Past 200 px it is 255. The middle branch runs only
                        // when scrollHeight exceeds 30, so its divisor is always positive.
                        if(Math.abs(verticalOffset) <=  30){
                            mAlpha = 0;
                        } else if (Math.abs(verticalOffset) > scrollHeight) {
                            mAlpha = 255;
                        } else {
                            mAlpha = ((Math.abs(verticalOffset) - 30) * 220) / (scrollHeight - 30);
                        }

                        // All three branches keep the header visible and paint the same blue,
                        // rgb(0,129,255); only the alpha differs. The first branch writes alpha 0
                        // directly instead of mAlpha.
                        if (mAlpha <= 0){
                            LifeFragment.this.ll_head.setVisibility(View.VISIBLE);
                            LifeFragment.this.ll_head.setBackgroundColor(Color.argb(0, 0, 129,255));
                        } else if (mAlpha >= 255) {
                            LifeFragment.this.ll_head.setVisibility(View.VISIBLE);
                            LifeFragment.this.ll_head.setBackgroundColor(Color.argb(mAlpha, 0, 129,255));
                        } else {
                            LifeFragment.this.ll_head.setVisibility(View.VISIBLE);
                            LifeFragment.this.ll_head.setBackgroundColor(Color.argb(mAlpha, 0, 129,255));
                        }
                    }
                }


            }
        });
    }


    /**
     * Errors cause no UI change here. The banner gets data, an adapter and a start call only from
     * onResponse.
     */
    @Override
    public void onError(String errorMsg) {

    }
}
