/*
 * Builds the work tab: a header with fixed shortcut buttons, a four-column grid of service
 * categories, and a toolbar whose tint follows the collapsing app bar. initView sizes the header,
 * reads the stored user id, creates the grid adapter and its click routing. initData then fills
 * that adapter, so it depends on initView having run first. Clicks on the grid or the header
 * buttons either open a native screen, open a web page through getOnIntent, or open a placeholder
 * screen. Most entries first check login and send the user to LoginActivity when not logged in.
 */
package com.solvero.luoyang.work;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.base.MVPFragment;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.home.activity.IntelligentServiceActivity;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.bzz.Utils;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.work.adapter.WorkCategoryAdapter;
import com.solvero.luoyang.work.bean.WorkCategoryBean;
import com.solvero.luoyang.work.model.WorkModel;
import com.solvero.luoyang.work.ui.BabyActivity;
import com.solvero.luoyang.work.ui.BuyCarActivity;
import com.solvero.luoyang.work.ui.BuyHouseActivity;
import com.solvero.luoyang.work.ui.FindWorkActivity;
import com.solvero.luoyang.work.ui.GovernmentBulletinActivity;
import com.solvero.luoyang.work.ui.LawExamActivity;
import com.solvero.luoyang.work.ui.MarryActivity;
import com.solvero.luoyang.work.ui.OldActivity;
import com.solvero.luoyang.work.ui.PersonWorkHallActivity;
import com.solvero.luoyang.work.ui.SchoolActivity;
import com.solvero.luoyang.work.ui.SelectAddressActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * Plugs into the MVP base with a NetPresenter and WorkModel, but both response callbacks are
 * empty, so no network result changes what this screen shows.
 */
public class WorkFragment extends MVPFragment<NetPresenter, WorkModel> {


    /**
     * Created in initView and filled in initData; the grid click listener reads its items back by
     * position.
     */
    private WorkCategoryAdapter adapter;

    @BindView(R.id.work_header_rl)
    RelativeLayout workHeaderRl;
    @BindView(R.id.work_theme_lin)
    LinearLayout workThemeLin;
    @BindView(R.id.work_header_bg)
    View workHeaderBg;
    @BindView(R.id.work_recy)
    RecyclerView workRecy;
    /**
     * Assigned only in initView from the local user database, so it keeps the id of whoever was
     * stored when the view was built.
     */
    private long userId;
    @BindView(R.id.work_toolbar)
    LinearLayout workToolbar;
    @BindView(R.id.work_appbar)
    AppBarLayout workAppbar;

    @Override
    protected void initView() {
        super.initView();
        // Pads the toolbar by the status bar height so its content sits below the system bar.
        StatusBarManager.setPaddingSmart(getContext(), workToolbar);
        initParams();
        userId = UserDBManager.getInstance(getContext()).getUser().getUserId();
        // Four columns lay the eight categories from initData out as two full rows.
        workRecy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new WorkCategoryAdapter(getContext());
        workRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list set in
                // initData.
                WorkCategoryBean workCategoryBean = (WorkCategoryBean) adapter.getData().get(position);
                // Login is checked before any routing, so a logged-out user reaches LoginActivity
                // whatever the category.
                if (AppUtils.checkIsLogin()) {
                    // Routing matches the category name exactly, so a label changed in initData
                    // must be changed here too. A name with no case falls to the placeholder
                    // screen, titled with that name; every name added in initData currently has a
                    // case.
                    switch (workCategoryBean.getName()) {
                        case "个人办事":
                            ActivityUtils.jumpToActivity(getContext(), PersonWorkHallActivity.class, null);

                            break;
                        case "政府公报":
                            ActivityUtils.jumpToActivity(getContext(), GovernmentBulletinActivity.class, null);

                            break;
                        case "办事预约":
                            ActivityUtils.jumpToActivity(getContext(), SelectAddressActivity.class, null);
                            break;
                        case "企业办事":
                            getOnIntent("https://www.hnzwfw.gov.cn/portal/legal/themePage?region=411300000000", "企业办事", false);
                            break;
                        case "办事指南":
                            getOnIntent("http://www.nanyang.gov.cn/gkzn.htm", "办事指南", false);
                            break;
                        case "办事进度":
                            getOnIntent("http://bsdt.haedu.gov.cn/process", "办事进度", false);
                            break;
                        case "智能客服":
                            ActivityUtils.jumpToActivity(getContext(), IntelligentServiceActivity.class, null);

                            break;
                        case "豫事办":
                            getOnIntent("http://www.nanyang.gov.cn/xwzx/tpxw/348839.htm", "豫事办", false);
                            break;
                        default:
                            EmptyViewActivity.startEmpty(getContext(), R.mipmap.empty_default_cion, "此城市暂未开通该服务", workCategoryBean.getName());
                            break;
                    }

                } else {
                    ActivityUtils.jumpToActivity(getContext(), LoginActivity.class, null);
                }

            }
        });


    }

    /**
     * Opens the shared WebViewActivity, passing the page under the extra keys "url", "title" and
     * "isSee"; every caller here passes false for isSee.
     */
    public void getOnIntent(String url, String title, boolean isSee) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isSee", isSee);
        startActivity(intent);
    }

    /**
     * Sizes two views in pixels at runtime. The casts require both views to sit directly inside a
     * LinearLayout, or a ClassCastException is thrown.
     */
    public void initParams() {
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) workHeaderRl.getLayoutParams();
        // Header height is the status bar plus 225dp, e.g. a 72px status bar at density 3 gives 72
        // + 675 = 747px.
        headerParams.height = StatusBarManager.getStatusBarHeight(getContext()) + dp2px(225);
        workHeaderRl.setLayoutParams(headerParams);


        LinearLayout.LayoutParams themeParams = (LinearLayout.LayoutParams) workThemeLin.getLayoutParams();
        // The theme banner spans the screen minus 30dp, e.g. 1080 - 90 = 990px wide.
        themeParams.width = Utils.getScreenWidth(getContext()) - dp2px(30);
        // Integer division keeps a 2:1 ratio, truncating on odd widths: 991 gives 495.
        themeParams.height = themeParams.width / 2;
        workThemeLin.setLayoutParams(themeParams);

    }

    @Override
    protected void initData() {
        super.initData();
        // List order sets grid order, left to right and then down the rows.
        ArrayList<WorkCategoryBean> list = new ArrayList<>();
        list.add(new WorkCategoryBean("个人办事", R.mipmap.work_my_icon));
        list.add(new WorkCategoryBean("企业办事", R.mipmap.work_company_icon));
        list.add(new WorkCategoryBean("办事指南", R.mipmap.work_faq_icon));
        list.add(new WorkCategoryBean("办事预约", R.mipmap.work_order_icon));
        list.add(new WorkCategoryBean("办事进度", R.mipmap.work_plan_icon));
        list.add(new WorkCategoryBean("政府公报", R.mipmap.work_public_icon));
        list.add(new WorkCategoryBean("智能客服", R.mipmap.work_robot_icon));
        list.add(new WorkCategoryBean("豫事办", R.mipmap.work_office_icon));
        // Replaces any earlier data, so running initData again does not duplicate the grid.
        adapter.setNewData(list);

    }

    @Override
    protected void initListener() {
        super.initListener();
        workAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses, so abs measures how far it has collapsed.
                int abs = Math.abs(verticalOffset);
                // toolbar alpha follows how far the app bar has collapsed
                float scale = (float) abs / totalScrollRange * 255;
                // With a range of 300 and an offset of -150, scale is 127.5 and alpha becomes 127;
                // at full collapse, abs equals the range and alpha is 255. The blue branch is the
                // one taken while abs stays within the range.
                if (abs > totalScrollRange) {
                    workToolbar.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));

                } else {
                    workToolbar.setBackgroundColor(Color.argb((int) scale, 0, 129, 255));
                }
            }
        });

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 225dp at density 2.75 is 618.75 + 0.5,
     * which truncates to 619.
     */
    protected int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Butterknife binds each listed id to this handler. The switch needs the R.id values to be
     * compile-time constants. Web shortcuts for letters, evaluation, surveys and interviews
     * require login; the two online service shortcuts and the eight life-event modules do not.
     */
    @OnClick({R.id.online_talk_iv, R.id.online_office, R.id.shen_ban, R.id.solicitation_survey_iv,
            R.id.good_bad_iv, R.id.give_mayor_iv,
            R.id.work_theme_lin,
            R.id.work_module_find_work, R.id.work_module_baby, R.id.work_module_law, R.id.work_module_marry, R.id.work_module_old,
            R.id.work_module_buy_car, R.id.work_module_buy_house, R.id.work_moudle_school})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.give_mayor_iv:
                if (AppUtils.checkIsLogin()) {
                    getOnIntent("http://www.nanyang.gov.cn/appeal/form.jsp?model_id=1", "给市长写信", false);

                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.good_bad_iv:
            // Falls through so the theme banner opens the same evaluation page as its own button.
            case R.id.work_theme_lin:
                if (AppUtils.checkIsLogin()) {
                    getOnIntent("https://was.hnzwfw.gov.cn/evaluation-web/evaluation/index.html", "好差评", false);

                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.solicitation_survey_iv:

                if (AppUtils.checkIsLogin()) {
                    getOnIntent("http://www.nanyang.gov.cn/survey/list.jsp?cat_id=c727161f-f223-491f-883f-32f6ac25", "征集调查", false);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;
            case R.id.online_talk_iv:


                if (AppUtils.checkIsLogin()) {
                    getOnIntent("http://www.nanyang.gov.cn/interview/list.jsp?status=0&cat_id=3113c008-e993-4d00-9", "在线访谈", false);

                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;
            // Opens the web page directly with no login check, like the next case.
            case R.id.online_office:
                getOnIntent("https://zz.hnzwfw.gov.cn/zzzw/tsfw/mpfw.do?areacode=410100000000", "在线秒办", false);

                break;
            case R.id.shen_ban:
                getOnIntent("https://www.hnzwfw.gov.cn/portal/specialService?region=411300000000", "无感申办", false);

                break;


            // The life-event modules open native screens with a plain Intent and no login check.
            case R.id.work_module_marry:
                startActivity(new Intent(getContext(), MarryActivity.class));
                break;
            case R.id.work_module_law:
                startActivity(new Intent(getContext(), LawExamActivity.class));
                break;
            case R.id.work_module_find_work:
                startActivity(new Intent(getContext(), FindWorkActivity.class));
                break;
            case R.id.work_module_buy_house:
                startActivity(new Intent(getContext(), BuyHouseActivity.class));
                break;
            case R.id.work_module_buy_car:
                startActivity(new Intent(getContext(), BuyCarActivity.class));
                break;
            case R.id.work_module_baby:
                startActivity(new Intent(getContext(), BabyActivity.class));
                break;
            case R.id.work_moudle_school:
                startActivity(new Intent(getContext(), SchoolActivity.class));
                break;
            case R.id.work_module_old:
                startActivity(new Intent(getContext(), OldActivity.class));
                break;


            // Handles any id without its own case: it shows the placeholder with an empty title
            // when logged in, and otherwise opens the login screen.
            default:
                if (AppUtils.checkIsLogin()) {
                    EmptyViewActivity.startEmpty(getContext(), R.mipmap.empty_default_cion, "此城市暂未开通该服务", "");

                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Factory hooks the MVP base calls to obtain a fresh presenter, model and layout for this
     * fragment.
     */
    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected WorkModel initModel() {
        return new WorkModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * Results from the presenter arrive here keyed by type; the grid needs none, since its data is
     * built locally.
     */
    @Override
    public void onResponse(int type, Object[] t) {


    }

    /**
     * Errors are ignored, so a failed request leaves the screen unchanged with no message.
     */
    @Override
    public void onError(String msg) {

    }
}
