/*
 * Shows the signed-in user's own profile page: a collapsing header with avatar, name, fan and
 * follow counts, a title bar that fades in as the header collapses, and one tab holding
 * VideoListFragment for the user's id. initData reads the stored user and sends two presenter
 * requests, codes 769 and 768. onResponse routes each result by code, caching AnchorStatusBean to
 * show or hide the anchor-center entry and AnchorInfoBean to fill the header. The cached
 * AnchorInfoBean is later read by the fans and follow clicks and by event 151. Pull-to-refresh
 * repeats both requests, and onResponse, onError or event 141 stops the spinner.
 */
package com.solvero.luoyang.live.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.adapter.CustomPageAdapter;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.AnchorStatusBean;
import com.solvero.luoyang.live.bean.MsgEvent;
import com.solvero.luoyang.live.model.VideoMineModel;
import com.solvero.luoyang.live.ui.activity.AnchorCenterActivity;
import com.solvero.luoyang.live.ui.activity.MessageActivity;
import com.solvero.luoyang.live.ui.activity.MineFansActivity;
import com.solvero.luoyang.live.ui.activity.MineGoodsActivity;
import com.solvero.luoyang.live.ui.fragment.mine.VideoListFragment;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMineFragment extends MVPFragment<NetPresenter, VideoMineModel> {


    @BindView(R.id.item_iv)
    ImageView item_iv;

    @BindView(R.id.tab_layout)
    XTabLayout tab_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Tracks whether the app bar is fully collapsed, meaning scrolled by its whole scroll range.
     */
    private boolean isBottom;
    //透明度
    private int mAlpha;

    @BindView(R.id.al_shop_detail)
    AppBarLayout alShopDetail;

    @BindView(R.id.coll_toolbar_layout)
    CollapsingToolbarLayout collToolbarLayout;

    @BindView(R.id.content_cl)
    ConstraintLayout contentCl;

    @BindView(R.id.nsv_good)
    NestedScrollView nsvGood;


    @BindView(R.id.mine_head_icon)
    CircleImageView mine_head_icon;

    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_fans)
    TextView mine_fans;
    @BindView(R.id.mine_follow)
    TextView mine_follow;

    @BindView(R.id.be_smart)
    SmartRefreshLayout be_smart;

    @BindView(R.id.live_back_iv)
    ImageView live_back_iv;

    @BindView(R.id.anchor_center)
    TextView anchor_center;

    @BindView(R.id.back_tv)
    ImageView back_tv;

    private CustomPageAdapter customPageAdapter;
    private List<Fragment> fragmentList;
    private List<String> mTabs;

    /**
     * userInfoBean comes from the local user store; statusBean and anchorInfoBean hold the last
     * responses and stay null until their requests answer.
     */
    private UserInfoBean userInfoBean;
    private AnchorStatusBean statusBean;
    private AnchorInfoBean anchorInfoBean;
    /**
     * String form of the user id; it stays "" when no user is stored, and that empty id is still
     * passed to VideoListFragment.
     */
    private String myId = "";

    private boolean isAnchor = false;

    @Override
    protected void initView() {
        super.initView();
        StatusBarManager.setStatusBarDarkTheme(getActivity(), false);
        StatusBarManager.translucentStatusBar(getActivity());
        initScrollView();
        // Both back controls finish the host activity rather than just leaving this fragment.
        live_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Opens MessageActivity, the same target as mine_message_iv in getOnClick.
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Requests go out only when a user is stored; with none, the header keeps its layout
        // defaults and myId stays "".
        userInfoBean = UserDBManager.getInstance(getContext()).getUser();
        if (userInfoBean != null) {
            myId = String.valueOf(userInfoBean.getUserId());
            // 769 is answered with AnchorStatusBean and 768 with AnchorInfoBean, going by the
            // casts in onResponse; each case there is handled on its own, so their arrival order
            // does not matter.
            mPresenter.getData(769, myId);
            mPresenter.getData(768, myId);
        }



        // A single tab; mTabs and fragmentList are index-aligned so each title matches its page in
        // CustomPageAdapter.
        mTabs = new ArrayList<>();
        mTabs.add("视频列表");
        fragmentList = new ArrayList<>();
        fragmentList.add(VideoListFragment.newInstance(myId));
        customPageAdapter = new CustomPageAdapter(getChildFragmentManager(), mTabs, fragmentList);
        view_pager.setAdapter(customPageAdapter);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.setCurrentItem(0);


        // The user is read again on each pull, so a changed login gets a new id for the header
        // requests, while the tab's VideoListFragment keeps the id it was created with.
        be_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userInfoBean = UserDBManager.getInstance(getContext()).getUser();
                if (userInfoBean != null) {
                    myId = String.valueOf(userInfoBean.getUserId());
                    mPresenter.getData(769, myId);
                    mPresenter.getData(768, myId);
                }
            }
        });
}

    /**
     * Runs on the main thread because both cases touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnEventMsg(MsgEvent msgEvent) {
        switch (msgEvent.code) {
            // Event 141 only ends the refresh spinner; the null check covers events arriving after
            // unbind has cleared the view fields.
            case 141:
                if (be_smart != null) {
                    be_smart.finishRefresh();
                }
                break;

            case 151:
                // Shows the last loaded fan count minus one, e.g. count 5 shows "4", while count 0
                // leaves the text unchanged. The value comes from the cached bean, not from the
                // text, so a second event with the same bean still shows "4".
                int count = anchorInfoBean.getData().getCount();
                if (count > 0) {
                    mine_fans.setText("" + (count - 1));
                }
                break;


        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_mine;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected VideoMineModel initModel() {
        return new VideoMineModel();
    }

    @OnClick({R.id.mine_message_iv, R.id.anchor_center, R.id.goods_rl, R.id.fans_rl, R.id.follow_rl})
    public void getOnClick(View view) {
        // One Intent is filled by the switch and started after it; the fans and follow branches
        // return early so that no Intent without a target class is started.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.mine_message_iv:
                intent.setClass(getActivity(), MessageActivity.class);
                break;
            case R.id.anchor_center:
                intent.setClass(getActivity(), AnchorCenterActivity.class);
                break;
            case R.id.goods_rl:
                intent.setClass(getActivity(), MineGoodsActivity.class);
                break;

            // fans_rl and follow_rl open the same activity and differ only in the "type" extra: 0
            // for fans, 1 for follows. Before the profile has arrived they open nothing.
            case R.id.fans_rl:
                if (anchorInfoBean == null || anchorInfoBean.getCode() != 200) {
                    return;
                }
                intent.setClass(getActivity(), MineFansActivity.class);
                intent.putExtra("fans", anchorInfoBean.getData().getCount());
                intent.putExtra("follows", anchorInfoBean.getData().getAttentionCount());
                intent.putExtra("anchorId", myId);
                intent.putExtra("type", 0);
                break;
            case R.id.follow_rl:
                if (anchorInfoBean == null || anchorInfoBean.getCode() != 200) {
                    return;
                }
                intent.setClass(getActivity(), MineFansActivity.class);
                intent.putExtra("fans", anchorInfoBean.getData().getCount());
                intent.putExtra("follows", anchorInfoBean.getData().getAttentionCount());
                intent.putExtra("anchorId", myId);
                intent.putExtra("type", 1);
                break;


        }
        startActivity(intent);
    }

    @Override
    public void onResponse(int requestCode, Object[] t) {
        // Any response, of either code, stops the pull spinner.
        be_smart.finishRefresh();
        switch (requestCode) {
            case 768:
                anchorInfoBean = (AnchorInfoBean) t[0];
                if (anchorInfoBean != null && anchorInfoBean.getCode() == 200) {
                    // The avatar is loaded twice: into the header background image, and into the
                    // round icon with ic_headimg shown if loading fails.
                    Glide.with(this).load(anchorInfoBean.getData().getAvatar()).into(item_iv);

                    Glide.with(this).load(anchorInfoBean.getData().getAvatar()).apply(new RequestOptions().error(R.drawable.ic_headimg)).into(mine_head_icon);
                    // Falls back to a fixed title when the nickname is null or empty, both of
                    // which TextUtils.isEmpty treats as empty.
                    toolbarTitle.setText(TextUtils.isEmpty(anchorInfoBean.getData().getNickName()) ? "城市之窗" : anchorInfoBean.getData().getNickName());
                    mine_name.setText(!TextUtils.isEmpty(anchorInfoBean.getData().getNickName()) ? anchorInfoBean.getData().getNickName() : "城市之窗");
                    // "" + count turns the number into text; passing the int to setText would make
                    // it read as a string resource id.
                    mine_fans.setText("" + anchorInfoBean.getData().getCount());
                    mine_follow.setText("" + anchorInfoBean.getData().getAttentionCount());
                    if (anchorInfoBean.getData().getSex() == 1) {
                        // Sex 1 and 2 each pick an icon drawn right of the name, and setBounds is
                        // required because setCompoundDrawables draws nothing without bounds. Any
                        // other value clears the icon so one from an earlier response does not
                        // linger.
                        Drawable drawable = getResources().getDrawable(R.drawable.boy_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mine_name.setCompoundDrawables(null, null, drawable, null);
                    } else if (anchorInfoBean.getData().getSex() == 2) {
                        Drawable drawable = getResources().getDrawable(R.drawable.girl_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mine_name.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        mine_name.setCompoundDrawables(null, null, null, null);
                    }



                }
                break;

            case 769:
                statusBean = (AnchorStatusBean) t[0];
                // anchor_center is shown only when getHasAnchor is 1; a null or non-200 response
                // leaves its visibility as it was.
                if (statusBean != null && statusBean.getCode() == 200) {
                    if (statusBean.getData().getHasAnchor() == 1) {
                        anchor_center.setVisibility(View.VISIBLE);
                    } else {
                        anchor_center.setVisibility(View.GONE);
                    }
                }
                break;

        }
    }

    @Override
    public void onError(String errorMsg) {
        // Errors only end the spinner; the views keep whatever the last response put there.
        be_smart.finishRefresh();
    }


    // Fades the title bar in as the header image scrolls away
    private void initScrollView() {

        // verticalOffset is 0 when expanded and falls to -totalScrollRange when fully collapsed,
        // so -verticalOffset equal to the range means collapsed.
        alShopDetail.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (appBarLayout.getTotalScrollRange() == -verticalOffset) {
                if (isBottom) {

                } else {
                    isBottom = true;
                }

            } else {
                isBottom = false;
            }
            // Skips until item_iv has been measured; a measured height of 1 halves to 0 and is
            // replaced by 255.
            if (item_iv != null && item_iv.getMeasuredHeight() != 0) {

                // Alpha stays 0 up to 50 px of scroll, grows linearly after that, and is 255 past
                // half the image height. Example: a 600 px image gives 300; offset -175 gives
                // (175-50)*200/(300-50) = 100, offset -300 gives 200, and any offset beyond -300
                // gives 255.
                int measuredHeight = item_iv.getMeasuredHeight() / 2;
                if (measuredHeight == 0) {
                    measuredHeight = 255;
                }

                //Abs 取绝对值
                if (Math.abs(verticalOffset) <= 50) {
                    mAlpha = 0;
                } else if (Math.abs(verticalOffset) > measuredHeight) {
                    mAlpha = 255;
                } else {


                    mAlpha = (Math.abs(verticalOffset) - 50) * 200 / (measuredHeight - 50);
                }
                // At alpha 0 the bar is also set GONE, so it takes no space and no touches; at any
                // other alpha it is visible with a white background at that alpha.
                if (mAlpha <= 0) {
                    System.out.println("mAlpha <= 0");
                    llHead.setVisibility(View.GONE);
                    llHead.setBackgroundColor(Color.argb(0, 255, 255, 255));


                } else if (mAlpha >= 255) {
                    llHead.setVisibility(View.VISIBLE);

                    System.out.println("mAlpha >= 255");
                    llHead.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));

                } else {

                    //透明度在0-255之间变化
                    System.out.println("mAlpha");
                    llHead.setVisibility(View.VISIBLE);
                    llHead.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));

                }
            }
        });
    }


}
