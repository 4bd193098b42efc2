/*
 * Tests LifeFragment, hosted through Screens.host. The checks cover the banner from the server,
 * the placeholder after an empty or failed banner answer, the login gate on its controls, where
 * each control leads once logged in, and the header fading in when the app bar collapses. open()
 * passes Backend.await the condition that the banner holds 2 pages. Controls are found by id on
 * the host activity and clicked through Screens.tap, whose returned intent names the started
 * screen and carries its title or URL.
 */
package com.solvero.luoyang.life;

import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.Backend;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.Screens;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.home.bean.HomeBannerBean;
import com.solvero.luoyang.life.ui.ElectronicsHealthCodeActivity;
import com.solvero.luoyang.life.ui.LivingExpensesActivity;
import com.solvero.luoyang.life.ui.MyDriverCardActivity;
import com.solvero.luoyang.life.ui.MyTravelCardActivity;
import com.solvero.luoyang.login.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;

public class LifeTabTest extends AppTestBase {

    /**
     * Both fields are reset for each test by open(), because JUnit creates a new instance per test
     * method.
     */
    private LifeFragment life;
    private AppCompatActivity host;

    private void open() throws Exception {
        life = new LifeFragment();
        host = Screens.host(life);
        Backend.await(() -> life.lifeBanner.getRealCount() == 2);
    }

    @Test
    public void bannersComeFromTheBackendOrThePlaceholder() throws Exception {
        open();
        // The first banner's title comes from the server's answer.
        assertEquals("生活缴费一键办", ((HomeBannerBean.DataBean) life.lifeBanner.getAdapter().getData(0)).getTitle());
        // Code 200 with an empty data list swaps in a single banner whose image is the
        // banner_default drawable. The home tab uses a different resource when its banner answer
        // is refused.
        life.onResponse(512, new Object[]{new Gson().fromJson("{code:200,data:[]}", HomeBannerBean.class)});
        assertEquals(R.drawable.banner_default, ((HomeBannerBean.DataBean) life.lifeBanner.getAdapter().getData(0)).getImgResult());
        // Code 500 likewise leaves exactly one banner.
        life.onResponse(512, new Object[]{new Gson().fromJson("{code:500}", HomeBannerBean.class)});
        assertEquals(1, life.lifeBanner.getRealCount());
    }

    @Test
    public void loggedOutTheGatedControlsOpenLogin() throws Exception {
        open();
        life.lifeBanner.getAdapter().getViewHolder().itemView.performClick();
        assertEquals(LoginActivity.class.getName(), started(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()));
        // Every id here must start LoginActivity while logged out.
        int[] gated = {R.id.iv_title_right, R.id.recharge_money, R.id.gua_hao, R.id.bu_tie, R.id.video_live, R.id.driver_card_rl,
                R.id.electronics_health_code, R.id.electronics_rl, R.id.credit_money, R.id.credit_business, R.id.country_service,
                R.id.credit_rl, R.id.dang_an, R.id.driving_rl, R.id.money_commit, R.id.living_expenses, R.id.zhi_nan, R.id.zheng_ming};
        for (int id : gated) {
            assertEquals(LoginActivity.class.getName(), started(tap(host, host.findViewById(id))));
        }
        // find_doctor and hospital_nearly are not gated: even logged out, they open
        // EmptyViewActivity with a title.
        Intent doctor = tap(host, host.findViewById(R.id.find_doctor));
        assertEquals(EmptyViewActivity.class.getName(), started(doctor));
        assertEquals("查找医生", doctor.getStringExtra("toolBarTitle"));
        assertEquals("附近医院", tap(host, host.findViewById(R.id.hospital_nearly)).getStringExtra("toolBarTitle"));
    }

    @Test
    public void loggedInEachControlDoesWhatItsCaseSays() throws Exception {
        // User 10002 is logged in, so the banner URL below must carry userId=10002.
        Screens.logIn(10002, "13800000002");
        open();
        life.lifeBanner.getAdapter().getViewHolder().itemView.performClick();
        assertEquals(server.url() + "h5/cityCard/#/cityHome?cityId=411300&userId=10002",
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        // Each entry pairs a control id with the toolBarTitle that EmptyViewActivity must receive.
        Object[][] empty = {{R.id.iv_title_right, "搜索"}, {R.id.recharge_money, "充值中心"}, {R.id.gua_hao, "预约挂号"},
                {R.id.bu_tie, "房屋补贴"}, {R.id.video_live, "视频直播"}, {R.id.electronics_rl, "电子社保卡"}, {R.id.credit_money, "信用消费"},
                {R.id.credit_business, "信用商家"}, {R.id.country_service, "社区服务"}, {R.id.credit_rl, "信用支付"},
                {R.id.dang_an, "健康档案"}, {R.id.money_commit, "公积金提取"}};
        for (Object[] control : empty) {
            // The Integer is unboxed for findViewById.
            Intent intent = tap(host, host.findViewById((Integer) control[0]));
            assertEquals(EmptyViewActivity.class.getName(), started(intent));
            assertEquals(control[1], intent.getStringExtra("toolBarTitle"));
        }
        // These controls open their own activities instead of the empty page.
        Object[][] screens = {{R.id.driver_card_rl, MyDriverCardActivity.class}, {R.id.driving_rl, MyTravelCardActivity.class},
                {R.id.electronics_health_code, ElectronicsHealthCodeActivity.class}, {R.id.living_expenses, LivingExpensesActivity.class}};
        for (Object[] control : screens) {
            assertEquals(((Class<?>) control[1]).getName(), started(tap(host, host.findViewById((Integer) control[0]))));
        }
        Intent guide = tap(host, host.findViewById(R.id.zhi_nan));
        assertEquals(WebViewActivity.class.getName(), started(guide));
        assertEquals("政策指南", guide.getStringExtra("title"));
        // zheng_ming's URL does not depend on the server URL.
        assertEquals("http://bdc.nanyang.gov.cn/ywbl/index?colID=3", tap(host, host.findViewById(R.id.zheng_ming)).getStringExtra("url"));
    }

    @Test
    public void collapsingTheAppBarFadesTheHeaderIn() throws Exception {
        open();
        // Collapsing without animation lets a single idle apply the final offset. An alpha above
        // 200 out of 255 means the header is nearly opaque.
        life.appBarLayout.setExpanded(false, false);
        Screens.idle();
        assertTrue(((ColorDrawable) life.ll_head.getBackground()).getAlpha() > 200);
    }
}
