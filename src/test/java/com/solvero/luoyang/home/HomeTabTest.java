/*
 * Tests HomeFragment, hosted through Screens.host, against the server inherited from AppTestBase.
 * It checks which parts fill on opening, what a stopped server or a refused banner answer leaves,
 * and which activity each tap starts logged out and logged in. It also covers screens reached from
 * home: AllApplyActivity, IntelligentServiceActivity, NewsDetailsActivity and ShortVideoActivity.
 * open() is the shared entry and passes Backend.await one condition over every part that fills
 * from answers. Taps go through Screens.tap, which idles, clicks, idles again and returns the
 * started intent or null.
 */
package com.solvero.luoyang.home;

import static com.solvero.luoyang.Screens.row;
import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.Backend;
import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.Screens;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.home.activity.AllApplyActivity;
import com.solvero.luoyang.home.activity.IntelligentServiceActivity;
import com.solvero.luoyang.home.activity.NewsDetailsActivity;
import com.solvero.luoyang.life.ui.AreaCountyPresenceActivity;
import com.solvero.luoyang.life.ui.LivingExpensesActivity;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.vlog.ShortVideoActivity;

import org.junit.Test;

/**
 * The home tab against the backend stand-in: what opening it fills, and where each tap leads.
 */
public class HomeTabTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so these fields start null and are set by open()
     * or by the test itself.
     */
    private HomeFragment home;
    private AppCompatActivity host;

    private void open() throws Exception {
        home = new HomeFragment();
        host = Screens.host(home);
        // homeOneRecy is not part of this condition; its count of 4 is asserted directly after
        // open(). The switcher is counted by child views, 3 of them.
        Backend.await(() -> home.homeTwoRecy.getAdapter().getItemCount() == 8 && home.homeLiveRecy.getAdapter().getItemCount() == 2
                && home.homeNewsPager.getAdapter() != null && home.homeNoticeSwitcher.getChildCount() == 3
                && home.homeWeatherTv.length() > 0 && home.homeBanner.getRealCount() == 3);
    }

    @Test
    public void openingFillsEveryPart() throws Exception {
        open();
        assertEquals(4, home.homeOneRecy.getAdapter().getItemCount());
        // row() lays the list out at 1080 pixels wide when the holder for that position does not
        // exist yet.
        assertEquals("城市名片", ((TextView) row(home.homeOneRecy, 0).findViewById(R.id.home_one_item_tv)).getText().toString());
        assertEquals("南阳小林", ((TextView) row(home.homeLiveRecy, 0).findViewById(R.id.home_live_item_title)).getText().toString());
        assertEquals(3, home.homeNewsPager.getAdapter().getCount());
        assertEquals("民生", home.homeNewsPager.getAdapter().getPageTitle(1));
        // homeNewsTab's first child is a group whose second child is a TextView holding the same
        // title as pager page 1.
        assertEquals("民生", ((TextView) ((ViewGroup) home.homeNewsTab.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("晴 22°C", home.homeWeatherTv.getText().toString());
        // getCreatedFromResId identifies the drawable by resource id, so the weather icon is
        // compared without looking at pixels.
        assertEquals(R.mipmap.weather_qing_icon, shadowOf(home.homeWeatherIv.getDrawable()).getCreatedFromResId());
        assertTrue(home.homeNoticeSwitcher.isFlipping());
        // the room's cover arrives from the stand-in
        ImageView cover = row(home.homeLiveRecy, 0).findViewById(R.id.home_live_item_iv);
        // The condition is that the cover is a BitmapDrawable, which holds only after the image
        // has arrived.
        Backend.await(() -> cover.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void listsWithoutAnAnswerShowNoRows() {
        // The server stops before the fragment is hosted, so its requests get no answer. The
        // counts are asserted after host's single idle, without any wait.
        server.stop();
        home = new HomeFragment();
        host = Screens.host(home);
        assertEquals(0, home.homeOneRecy.getAdapter().getItemCount());
        assertEquals(0, home.homeLiveRecy.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedBannerAnswerShowsThePlaceholder() throws Exception {
        home = new HomeFragment();
        host = Screens.host(home);
        // onResponse is called directly with event 512 and code 500, the same event number
        // LifeTabTest passes for its banner. Gson's fromJson parses leniently, so the unquoted
        // keys and single quotes are accepted.
        home.onResponse(512, new Object[]{new com.google.gson.Gson().fromJson("{code:500,msg:'busy'}", com.solvero.luoyang.home.bean.HomeBannerBean.class)});
        assertEquals(1, home.homeBanner.getRealCount());
        // After the refusal, the single banner entry carries the home_banner_bg resource as its
        // image.
        assertEquals(R.mipmap.home_banner_bg, ((com.solvero.luoyang.home.bean.HomeBannerBean.DataBean) home.homeBanner.getAdapter().getData(0)).getImgResult());
    }

    @Test
    public void loggedOutTapsOpenLogin() throws Exception {
        open();
        // Logged out, every gated entry starts LoginActivity, whether it is a list row, a button
        // or the banner.
        assertEquals(LoginActivity.class.getName(), started(tap(host, row(home.homeOneRecy, 0))));
        assertEquals(LoginActivity.class.getName(), started(tap(host, row(home.homeLiveRecy, 1))));
        assertEquals(LoginActivity.class.getName(), started(tap(host, home.homeAddBtn)));
        // The banner's current page view is reached through its adapter's view holder. The intent
        // is read right after the click, with no idling.
        home.homeBanner.getAdapter().getViewHolder().itemView.performClick();
        assertEquals(LoginActivity.class.getName(), started(shadowOf(host).getNextStartedActivity()));
        assertEquals(LoginActivity.class.getName(), started(tap(host, home.homeRobotBtn)));
    }

    @Test
    public void loggedInTapsOpenTheirScreens() throws Exception {
        // The user saved as logged in has id 10001, and the expected URLs below embed that id.
        Screens.logIn(10001, "13800000001");
        open();
        Intent card = tap(host, row(home.homeOneRecy, 0));
        // The city card URL joins the server URL, the h5/cityCard path, cityId 411300 and the
        // logged-in userId 10001. isSee true makes WebViewActivity hide its title row, as
        // ScreensTest checks.
        assertEquals(server.url() + "h5/cityCard/#/cityHome?cityId=411300&userId=10001", card.getStringExtra("url"));
        assertTrue(card.getBooleanExtra("isSee", false));
        Intent web = tap(host, row(home.homeTwoRecy, 2));
        assertEquals(WebViewActivity.class.getName(), started(web));
        assertEquals("政务服务", web.getStringExtra("title"));
        Intent video = tap(host, row(home.homeLiveRecy, 1));
        assertEquals(ShortVideoActivity.class.getName(), started(video));
        // The second live room, row 1, opens ShortVideoActivity with a file URL on the same
        // server.
        assertEquals(server.url() + "files/video_2.mp4", video.getStringExtra("webUrl"));
        assertEquals(IntelligentServiceActivity.class.getName(), started(tap(host, home.homeAddBtn)));
        assertEquals(IntelligentServiceActivity.class.getName(), started(tap(host, home.homeRobotBtn)));
        home.homeBanner.getAdapter().getViewHolder().itemView.performClick();
        // Logged in, the banner leads to the same city card URL as the first homeOneRecy entry.
        assertEquals(card.getStringExtra("url"), shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void everyRouteOpensWhatTheCodeSays() {
        Screens.logIn(10001, "13800000001");
        home = new HomeFragment();
        host = Screens.host(home);
        String[][] routes = {
                {"solvero://home/allclass", AllApplyActivity.class.getName(), null},
                {"solvero://home/countymien", AreaCountyPresenceActivity.class.getName(), null},
                {"solvero://home/lifepay", LivingExpensesActivity.class.getName(), null},
                {"http://192.168.100.229:8200/dySpu/getTravelAnnualCard", WebViewActivity.class.getName(), "教育"},
                {"http://192.168.100.229:8200/payment/add", WebViewActivity.class.getName(), "智慧运动"},
                {"", WebViewActivity.class.getName(), "信用通"},
                {"solvero://home/bus", EmptyViewActivity.class.getName(), null}};
        for (String[] route : routes) {
            home.jumpRoute(route[0]);
            Intent intent = shadowOf(host).getNextStartedActivity();
            // The route itself is the assertion message, so a failure names the route that went
            // wrong.
            assertEquals(route[0], route[1], started(intent));
            // getStringExtra returns null when the extra is absent, which is how the native routes
            // match their null entries.
            assertEquals(route[2], intent.getStringExtra("title"));
        }
    }

    @Test
    public void aNewsItemOpensTheArticlePage() throws Exception {
        open();
        // news_rv is looked up in the pager's first child view, and its three rows are awaited.
        RecyclerView news = home.homeNewsPager.getChildAt(0).findViewById(R.id.news_rv);
        Backend.await(() -> news.getAdapter().getItemCount() == 3);
        // Row 1 carries news id 30002, which is passed as the string extra newsid.
        Intent article = tap(host, row(news, 1));
        assertEquals(NewsDetailsActivity.class.getName(), started(article));
        assertEquals("30002", article.getStringExtra("newsid"));
        NewsDetailsActivity details = org.robolectric.Robolectric.buildActivity(NewsDetailsActivity.class, article).setup().get();
        // The article page loads server URL plus h5/news/<id>.html, but only after its own request
        // has been answered, hence the await.
        Backend.await(() -> (server.url() + "h5/news/30002.html").equals(shadowOf((android.webkit.WebView) details.findViewById(R.id.web_news)).getLastLoadedUrl()));
        assertEquals("新闻详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());

        // With news id 39999 the page shows a toast and leaves its WebView on about:blank.
        NewsDetailsActivity missing = org.robolectric.Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent(host, NewsDetailsActivity.class).putExtra("newsid", "39999")).setup().get();
        Backend.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("about:blank", shadowOf((android.webkit.WebView) missing.findViewById(R.id.web_news)).getLastLoadedUrl());
    }

    @Test
    public void allApplyShowsTheTappedCategory() throws Exception {
        // AllApplyActivity is built without extras; its left list fills with 3 categories.
        AllApplyActivity apps = org.robolectric.Robolectric.buildActivity(AllApplyActivity.class).setup().get();
        RecyclerView left = apps.findViewById(R.id.all_left_rv);
        RecyclerView right = apps.findViewById(R.id.all_right_rv);
        Backend.await(() -> left.getAdapter().getItemCount() == 3);
        // Tapping left row 2 fills the right list with that category: a title row, 4 items, and
        // view type 1 at position 1. The tapped left row turns opaque white, 0xFFFFFFFF.
        row(left, 2).performClick();
        assertEquals("教育体育", ((TextView) row(right, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, right.getAdapter().getItemCount());
        assertEquals(1, right.getAdapter().getItemViewType(1));
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) row(left, 2).getBackground()).getColor());
    }

    @Test
    public void intelligentServiceExpandsOneGroupAtATime() {
        // No await here: the group rows are present right after setup().
        IntelligentServiceActivity service = org.robolectric.Robolectric.buildActivity(IntelligentServiceActivity.class).setup().get();
        RecyclerView groups = service.findViewById(R.id.service_rv);
        // row() fetches a fresh holder after each click, so each check reads the view that is
        // currently bound to the position.
        row(groups, 0).findViewById(R.id.below_more_rl).performClick();
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.rl_child).getVisibility());
        row(groups, 1).findViewById(R.id.below_more_rl).performClick();
        // Opening group 1 collapses group 0, so at most one child area is visible at a time.
        assertEquals(View.GONE, row(groups, 0).findViewById(R.id.rl_child).getVisibility());
        assertEquals(View.VISIBLE, row(groups, 1).findViewById(R.id.rl_child).getVisibility());
    }

    @Test
    public void shortVideoShowsItsPage() {
        ShortVideoActivity video = org.robolectric.Robolectric.buildActivity(ShortVideoActivity.class,
                new Intent().putExtra("webUrl", "http://127.0.0.1/video.mp4")).setup().get();
        // web_news is a plain android.webkit.WebView here, so it is cast directly, unlike
        // WebViewActivity's wrapper.
        assertEquals("http://127.0.0.1/video.mp4", shadowOf((android.webkit.WebView) video.findViewById(R.id.web_news)).getLastLoadedUrl());
    }
}
