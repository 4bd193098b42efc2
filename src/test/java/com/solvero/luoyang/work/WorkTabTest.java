/*
 * Checks the work tab fragment: its eight category tiles in order, the size of the theme banner,
 * and what each tile, link and module view starts with and without a login. open() builds a new
 * fragment attached to a host activity and keeps both in fields that the helpers and assertions
 * read, so tests that need a user call Screens.logIn before it. Each tap returns the started
 * intent, whose target class or "title"/"toolBarTitle" extra is compared with the expected value.
 */
package com.solvero.luoyang.work;

import static com.solvero.luoyang.Screens.row;
import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.Screens;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.home.activity.IntelligentServiceActivity;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.work.adapter.WorkCategoryAdapter;
import com.solvero.luoyang.work.bean.WorkCategoryBean;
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

import org.junit.Test;

public class WorkTabTest extends AppTestBase {

    private WorkFragment work;
    private AppCompatActivity host;

    /**
     * Builds a fresh fragment each time, so state from an earlier test is not reused.
     */
    private void open() {
        work = new WorkFragment();
        host = Screens.host(work);
    }

    /**
     * Reads the item_title text from the tile view at that adapter position.
     */
    private String tileName(int position) {
        return ((TextView) row(work.workRecy, position).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void eightTilesInOrderAndAThemeBannerHalfAsHighAsWide() {
        open();
        String[] names = {"个人办事", "企业办事", "办事指南", "办事预约", "办事进度", "政府公报", "智能客服", "豫事办"};
        assertEquals(8, work.workRecy.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tileName(i));
        }
        // The banner is the screen width less 30dp, and its height is half of that with integer
        // division; for example 1080 px less 90 px gives 990 wide and 495 high.
        int width = host.getResources().getDisplayMetrics().widthPixels - work.dp2px(30);
        assertEquals(width, work.workThemeLin.getLayoutParams().width);
        assertEquals(width / 2, work.workThemeLin.getLayoutParams().height);
    }

    @Test
    public void loggedInTilesOpenTheirTargets() {
        Screens.logIn(10001, "13800000001");
        open();
        // A class marks a tile that opens its own screen; a string marks one that opens
        // WebViewActivity with that tile name as "title".
        Object[] targets = {PersonWorkHallActivity.class, "企业办事", "办事指南", SelectAddressActivity.class, "办事进度",
                GovernmentBulletinActivity.class, IntelligentServiceActivity.class, "豫事办"};
        for (int i = 0; i < targets.length; i++) {
            Intent intent = tap(host, row(work.workRecy, i));
            if (targets[i] instanceof Class) {
                assertEquals(((Class<?>) targets[i]).getName(), started(intent));
            } else {
                assertEquals(WebViewActivity.class.getName(), started(intent));
                assertEquals(targets[i], intent.getStringExtra("title"));
            }
        }
        ((WorkCategoryAdapter) work.workRecy.getAdapter()).getData().add(new WorkCategoryBean("社保查询", R.mipmap.work_my_icon));
        work.workRecy.getAdapter().notifyDataSetChanged();
        Intent unknown = tap(host, row(work.workRecy, 8));
        assertEquals(EmptyViewActivity.class.getName(), started(unknown));
        assertEquals("社保查询", unknown.getStringExtra("toolBarTitle"));
    }

    @Test
    public void loggedOutTilesAndGatedLinksOpenLogin() {
        open();
        // Logged out, all eight tiles and the five gated links open login, while online_office and
        // shen_ban still open with their titles.
        for (int i = 0; i < 8; i++) {
            assertEquals(LoginActivity.class.getName(), started(tap(host, row(work.workRecy, i))));
        }
        int[] gated = {R.id.give_mayor_iv, R.id.good_bad_iv, R.id.work_theme_lin, R.id.solicitation_survey_iv, R.id.online_talk_iv};
        for (int id : gated) {
            assertEquals(LoginActivity.class.getName(), started(tap(host, host.findViewById(id))));
        }
        assertEquals("在线秒办", tap(host, host.findViewById(R.id.online_office)).getStringExtra("title"));
        assertEquals("无感申办", tap(host, host.findViewById(R.id.shen_ban)).getStringExtra("title"));
    }

    @Test
    public void linksAndModulesOpenTheirPages() {
        Screens.logIn(10001, "13800000001");
        open();
        // The theme banner and good_bad_iv expect the same title, so both lead to the same page.
        Object[][] links = {{R.id.give_mayor_iv, "给市长写信"}, {R.id.good_bad_iv, "好差评"}, {R.id.work_theme_lin, "好差评"},
                {R.id.solicitation_survey_iv, "征集调查"}, {R.id.online_talk_iv, "在线访谈"}};
        for (Object[] link : links) {
            assertEquals(link[1], tap(host, host.findViewById((Integer) link[0])).getStringExtra("title"));
        }
        Object[][] modules = {{R.id.work_module_marry, MarryActivity.class}, {R.id.work_module_law, LawExamActivity.class},
                {R.id.work_module_find_work, FindWorkActivity.class}, {R.id.work_module_buy_house, BuyHouseActivity.class},
                {R.id.work_module_buy_car, BuyCarActivity.class}, {R.id.work_module_baby, BabyActivity.class},
                {R.id.work_moudle_school, SchoolActivity.class}, {R.id.work_module_old, OldActivity.class}};
        // Each module view must start its own activity class.
        for (Object[] module : modules) {
            assertEquals(((Class<?>) module[1]).getName(), started(tap(host, host.findViewById((Integer) module[0]))));
        }
    }
}
