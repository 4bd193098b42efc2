/*
 * Runs MainActivity under Robolectric and checks the first-run agreement dialog, tab switching on
 * the view pager, and one action per tab. The dialog shows until privacy_yes stores first_in, so
 * tests that skip it set that flag before starting. Tab pages are found by the tags the pager's
 * fragment adapter gives them, and launches are read from the shadow's started intents. Logins go
 * through a separately built LoginActivity or through Screens.logIn. Each is followed by a pause
 * and resume of the main screen before its views are checked.
 */
package com.solvero.luoyang;

import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvero.luoyang.config.HostConfig;
import com.solvero.luoyang.local_utils.SpUtil;
import com.solvero.luoyang.login.LoginActivity;
import com.youth.banner.Banner;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: first-run agreement, the five tabs, and each tab's first job as a person would do
 * it, against the backend stand-in.
 */
public class MainActivityTest extends AppTestBase {

    /**
     * Kept so that a test can pause and resume the same activity after logging in.
     */
    private ActivityController<MainActivity> controller;

    /**
     * setup drives the activity to resumed; Screens.idle is called before it is returned, just as
     * after each tab tap.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        return controller.get();
    }

    private static Fragment page(MainActivity main, int position) {
        // FragmentPagerAdapter names its fragments "android:switcher:<pager id>:<position>", so
        // positions 0 to 4 reach the pages behind the tabs. A page not created yet gives null.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static void tab(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        Screens.idle();
    }

    @Test
    public void aFreshInstallAsksForTheAgreementOnceAgreed() {
        MainActivity main = start();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.privacy_yes).performClick();
        // Tapping yes stores first_in as true and closes the dialog.
        assertEquals(true, SpUtil.getParam("first_in", false));
        assertFalse(agreement.isShowing());
        // Clearing the recorded dialog means the null check after the second start sees only what
        // that start shows.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @SuppressWarnings("removal")
    public void decliningTheAgreementClosesTheApp() {
        MainActivity main = start();
        SecurityManager previous = System.getSecurityManager();
        // This security manager allows everything except exit, which it turns into an exception
        // carrying the status. The test sees "exit 0" without the JVM stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.privacy_no).performClick();
            // Reached only if tapping no did not call exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so the tests that follow run without the exit block.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsShowTheirPagesAndImNeedsALogin() {
        // Setting first_in before the start skips the agreement dialog.
        SpUtil.setParam("first_in", true);
        MainActivity main = start();
        tab(main, R.id.tab_life);
        assertEquals(1, main.vp.getCurrentItem());
        tab(main, R.id.tab_do);
        assertEquals(3, main.vp.getCurrentItem());
        tab(main, R.id.tab_my);
        assertEquals(4, main.vp.getCurrentItem());
        // Without a login, the IM tab leaves the pager on page 4 and starts LoginActivity instead.
        // The IM floating button does the same.
        tab(main, R.id.tab_im);
        assertEquals(4, main.vp.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
        assertEquals(LoginActivity.class.getName(), started(tap(main, main.fab_im)));
        tab(main, R.id.tab_home);
        assertEquals(0, main.vp.getCurrentItem());
        // the checked tab follows the page
        main.vp.setCurrentItem(3, false);
        assertTrue(main.bv.getMenu().findItem(R.id.tab_do).isChecked());

        // logged in elsewhere, then back on this screen
        Screens.logIn(10001, "13800000001");
        // The pause and resume come before the IM button is tapped again. Now it moves to page 2,
        // checks the IM tab and loads the IM host URL with "?userId=10001" appended.
        controller.pause().resume();
        tap(main, main.fab_im);
        assertEquals(2, main.vp.getCurrentItem());
        assertTrue(main.bv.getMenu().findItem(R.id.tab_im).isChecked());
        assertEquals(HostConfig.getInstance().getHost("IM") + "?userId=10001",
                shadowOf((android.webkit.WebView) page(main, 2).getView()).getLastLoadedUrl());
    }

    @Test
    public void eachTabsFirstJobWorks() throws Exception {
        SpUtil.setParam("first_in", true);
        MainActivity main = start();
        RecyclerView icons = page(main, 0).getView().findViewById(R.id.home_two_recy);
        // The home page's icon grid fills from the server asynchronously, so the test waits until
        // it holds eight items.
        Backend.await(() -> icons.getAdapter().getItemCount() == 8);

        tab(main, R.id.tab_life);
        // The doctor entry on the life tab and the online-office entry on the do tab each start a
        // screen whose extra carries the expected title.
        Intent doctor = tap(main, page(main, 1).getView().findViewById(R.id.find_doctor));
        assertEquals("查找医生", doctor.getStringExtra("toolBarTitle"));
        tab(main, R.id.tab_do);
        assertEquals("在线秒办", tap(main, page(main, 3).getView().findViewById(R.id.online_office)).getStringExtra("title"));

        tab(main, R.id.tab_my);
        TextView name = page(main, 4).getView().findViewById(R.id.my_name_tv);
        // Before login the my tab shows the logged-out text. After logging in as 13800000002 in a
        // separate LoginActivity, waiting for it to finish, and pausing and resuming, the tab
        // shows that user's nickname.
        assertEquals("未登录", name.getText().toString());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_phone_edt)).setText("13800000002");
        ((EditText) login.get().findViewById(R.id.login_pd_edt)).setText("123456");
        tap(login.get(), login.get().findViewById(R.id.login_btn));
        Backend.await(login.get()::isFinishing);
        controller.pause().resume();
        assertEquals("白河晚风", name.getText().toString());
    }

    @Test
    public void afterALoginFromTheBannerTheCityCardIsTheUsers() throws Exception {
        SpUtil.setParam("first_in", true);
        MainActivity main = start();
        Banner banner = page(main, 0).getView().findViewById(R.id.home_banner);
        // Waits for three banner entries, then taps the current one; while logged out this starts
        // LoginActivity.
        Backend.await(() -> banner.getRealCount() == 3);
        banner.getAdapter().getViewHolder().itemView.performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started(toLogin));
        controller.pause();
        // The intent from the banner builds the LoginActivity, and the main screen stays paused
        // until that login finishes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pd_edt)).setText("123456");
        tap(login, login.findViewById(R.id.login_btn));
        Backend.await(login::isFinishing);
        controller.resume();
        banner.getAdapter().getViewHolder().itemView.performClick();
        // After login, the same banner opens a page whose url extra is the city card address for
        // city 411300 and user 10001. The life tab's banner must give the same url.
        String card = server.url() + "h5/cityCard/#/cityHome?cityId=411300&userId=10001";
        assertEquals(card, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        tab(main, R.id.tab_life);
        Banner lifeBanner = page(main, 1).getView().findViewById(R.id.life_banner);
        Backend.await(() -> lifeBanner.getRealCount() == 2);
        lifeBanner.getAdapter().getViewHolder().itemView.performClick();
        assertEquals(card, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
