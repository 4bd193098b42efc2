/*
 * Tests the simplest screens. EmptyViewActivity must show the image, message and title it is
 * started with, keep its layout's title when it receives an empty one, and close from its back
 * button. WebViewActivity must show its title bar and loaded URL, or hide the title bar, and it
 * must close from both the back button and the page's JavaScript bridge. PartBuildingActivity must
 * inflate content. Each test builds its activity from an Intent that carries the extras under
 * test.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solvero.community_service.community_social.party_building.PartBuildingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The plain screens: the empty-state page, the web page and the party building page.
 */
public class ScreensTest extends AppTestBase {

    @Test
    public void emptyViewShowsWhatItIsGivenAndBackCloses() throws Exception {
        // The running PartBuildingActivity serves only as the caller of startEmpty, so the Intent
        // that startEmpty builds can be captured and replayed without this test knowing its extra
        // keys.
        PartBuildingActivity caller = Robolectric.buildActivity(PartBuildingActivity.class).setup().get();
        EmptyViewActivity.startEmpty(caller, R.mipmap.empty_default_cion, "此城市暂未开通该服务", "通用");
        Intent started = shadowOf(caller).getNextStartedActivity();
        // getNextStartedActivity removed the captured intent from the queue, and the same intent
        // now starts the activity under test.
        EmptyViewActivity activity = Robolectric.buildActivity(EmptyViewActivity.class, started).setup().get();

        assertEquals("通用", ((TextView) activity.findViewById(R.id.empty_title)).getText().toString());
        assertEquals("此城市暂未开通该服务", ((TextView) activity.findViewById(R.id.empty_msg)).getText().toString());
        // The image is checked through a Backend.await condition rather than an immediate
        // assertion.
        Backend.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.empty_img)).getDrawable() != null);
        activity.findViewById(R.id.empty_back_btn).performClick();
        // isFinishing turns true as soon as finish() is called; Robolectric does not destroy the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTitleKeepsTheLayoutsOwn() {
        // The case under test is an empty toolBarTitle extra, not a missing one; the layout's own
        // title must survive it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyViewActivity.class).putExtra("toolBarTitle", "");
        EmptyViewActivity activity = Robolectric.buildActivity(EmptyViewActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.empty_title);
        assertEquals("提示", title.getText().toString());
    }

    private static ShadowWebView webOf(WebViewActivity activity) {
        // The layout holds the com.tencent.smtt.sdk WebView wrapper. Its getView() is cast to
        // android.webkit.WebView so Robolectric's ShadowWebView can report loaded URLs and
        // registered JavaScript interfaces.
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    @Test
    public void webViewShowsTitleLoadsUrlAndClosesFromBackAndPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/page.html").putExtra("title", "办事指南").putExtra("isSee", false);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("办事指南", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_title).getVisibility());
        // getLastLoadedUrl reports the argument of the latest loadUrl call.
        assertEquals("http://127.0.0.1/page.html", webOf(activity).getLastLoadedUrl());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());

        // The first activity is already finishing, so a fresh one built from the same intent tests
        // the page-driven close on its own. The interface registered as androidIm is called
        // directly, as the page's script would call it.
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ((WebViewActivity.JavascriptInterface) webOf(second).getJavascriptInterface("androidIm")).goReturnBack();
        assertTrue(second.isFinishing());
    }

    @Test
    public void isSeeHidesTheTitleBarButKeepsTheStatusBarSpacer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/card").putExtra("isSee", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // With isSee true, only the title row is gone; the bar above it stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.top_title).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_view_bar).getVisibility());
    }

    @Test
    public void partBuildingOpensWithItsLayout() {
        ActivityController<PartBuildingActivity> controller = Robolectric.buildActivity(PartBuildingActivity.class).setup();
        // A child under android.R.id.content shows that setContentView inflated a layout.
        assertNotNull(controller.get().findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
