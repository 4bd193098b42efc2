/*
 * Tests the live section from LiveActivity and the screens it leads to. These include the topic
 * tabs with paged room lists, the follow and city lists, a room and its end screen, the mine page
 * with its counts and links, and the fans and follows pages. They also include the anchor centre's
 * appeal flow and the search, message and goods screens. find() searches nested fragment managers
 * depth-first for a fragment of a given class, and list() takes a RecyclerView from that
 * fragment's view. Most tests first log in a particular user id, because the expected answers
 * differ by user: following nobody, having no profile, or having a refused or passed appeal.
 */
package com.solvero.luoyang.live;

import static com.solvero.luoyang.Screens.row;
import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.Backend;
import com.solvero.luoyang.R;
import com.solvero.luoyang.RecordingView;
import com.solvero.luoyang.Screens;
import com.solvero.luoyang.live.model.PersonalCenterModel;
import com.solvero.luoyang.live.ui.activity.AnchorCenterActivity;
import com.solvero.luoyang.live.ui.activity.AudienceEndActivity;
import com.solvero.luoyang.live.ui.activity.LiveActivity;
import com.solvero.luoyang.live.ui.activity.LiveSearchActivity;
import com.solvero.luoyang.live.ui.activity.LivingActivity;
import com.solvero.luoyang.live.ui.activity.MessageActivity;
import com.solvero.luoyang.live.ui.activity.MineFansActivity;
import com.solvero.luoyang.live.ui.activity.MineGoodsActivity;
import com.solvero.luoyang.live.ui.fragment.LivingItemFragment;
import com.solvero.luoyang.live.ui.fragment.VideoMineFragment;
import com.solvero.luoyang.live.ui.fragment.home.HomeFollowFragment;
import com.solvero.luoyang.live.ui.fragment.home.RecommendItemFragment;
import com.solvero.luoyang.live.ui.fragment.mine.MineFansFragment;
import com.solvero.luoyang.live.ui.fragment.mine.MineFollowFragment;
import com.solvero.luoyang.live.ui.fragment.mine.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live section, from its entry, against the backend stand-in.
 */
public class LiveSectionTest extends AppTestBase {

    /** The first fragment of the class, anywhere under the manager. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // A matching fragment is returned before its children are searched. Only an attached
        // fragment, one whose getHost() is non-null, has its child manager searched, since
        // getChildFragmentManager throws for a detached one.
        for (Fragment fragment : fm.getFragments()) {
            if (cls.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = fragment.getHost() == null ? null : find(fragment.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        // null when nothing matches, which is why callers await a non-null result before using it.
        return null;
    }

    static RecyclerView list(Fragment fragment, int id) {
        // Valid only once the fragment's view exists; getView() is null before onCreateView.
        return fragment.getView().findViewById(id);
    }

    @Test
    public void topicTabsPageTheirRoomsAndTheFollowTabListsFollowedRooms() throws Exception {
        Screens.logIn(10004, "13800000004");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveActivity live = controller.get();
        // find returns null until the recommend fragment has been added, so it is awaited before
        // its tabs are read.
        Backend.await(() -> find(live.getSupportFragmentManager(), RecommendItemFragment.class) != null);
        TabLayout topics = find(live.getSupportFragmentManager(), com.solvero.luoyang.live.ui.fragment.home.HomeRecommendFragment.class).getView().findViewById(R.id.tab_layout);
        assertEquals(3, topics.getTabCount());
        assertEquals("美食", topics.getTabAt(0).getText().toString());
        // The rooms list belongs to the first RecommendItemFragment found, the one under the first
        // topic tab.
        RecyclerView rooms = list(find(live.getSupportFragmentManager(), RecommendItemFragment.class), R.id.item_rv);
        Backend.await(() -> rooms.getAdapter().getItemCount() >= 2);
        assertEquals("南阳小林", ((TextView) row(rooms, 0).findViewById(R.id.live_name_tv)).getText().toString());
        // the footer asks for page 2, which is empty: no more pages; a refresh loads page 1 again
        Backend.await(() -> "没有更多数据了".contentEquals(((TextView) row(rooms, 2)).getText()));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find(live.getSupportFragmentManager(), RecommendItemFragment.class)
                .getView().findViewById(R.id.be_smart)).autoRefresh();
        // Either state counts: the footer shows the loading text, or the list is back at 2 rooms
        // plus footer.
        Backend.await(() -> "正在加载...".contentEquals(((TextView) row(rooms, 2)).getText()) || rooms.getAdapter().getItemCount() == 3);

        RecyclerView followed = list(find(live.getSupportFragmentManager(), HomeFollowFragment.class), R.id.item_rv);
        // The follow tab's list needs at least 6 items before its first row is tapped.
        Backend.await(() -> followed.getAdapter().getItemCount() >= 6);
        Intent room = tap(live, row(followed, 0));
        assertEquals(LivingActivity.class.getName(), started(room));
        // after the footer asked for page 2, a follow made elsewhere shows when the section is back
        Backend.await(() -> "没有更多数据了".contentEquals(((TextView) row(followed, 6)).getText()));
        // The call is made through PersonalCenterModel with event 791, outside any screen of the
        // section, so only a reload can bring its effect into the list.
        new RecordingView(new PersonalCenterModel()).send(791, "10004", "10003", "20004");
        // Pausing, stopping, restarting and resuming the controller imitates leaving the activity
        // and coming back to it.
        controller.pause().stop().restart().start().resume();
        Backend.await(() -> followed.getAdapter().getItemCount() == 10);

        RecyclerView city = list(find(live.getSupportFragmentManager(), LivingItemFragment.class), R.id.item_rv);
        // LivingItemFragment's list is awaited to at least 4 items before the header buttons are
        // tried.
        Backend.await(() -> city.getAdapter().getItemCount() >= 4);
        assertEquals(LiveSearchActivity.class.getName(), started(tap(live, live.findViewById(R.id.living_search))));
        // living_back starts nothing, so only the finishing flag is checked.
        tap(live, live.findViewById(R.id.living_back));
        assertTrue(live.isFinishing());
    }

    @Test
    public void theFollowTabOfAUserFollowingNobodyShowsTheEmptyView() throws Exception {
        // User 10003 follows nobody.
        Screens.logIn(10003, "13800000003");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        Backend.await(() -> find(live.getSupportFragmentManager(), HomeFollowFragment.class) != null);
        RecyclerView followed = list(find(live.getSupportFragmentManager(), HomeFollowFragment.class), R.id.item_rv);
        // A single item whose view type is not 0 is the empty-state row, and it has no
        // live_name_tv.
        Backend.await(() -> followed.getAdapter().getItemCount() == 1 && followed.getAdapter().getItemViewType(0) != 0);
        assertTrue(row(followed, 0).findViewById(R.id.live_name_tv) == null);
    }

    @Test
    public void aRoomShowsItsAnchorAndLeavingShowsTheEndScreen() throws Exception {
        Screens.logIn(10005, "13800000005");
        // The room is opened from hand-made extras naming anchor 10002 and live record 20002.
        Intent enter = new Intent().putExtra("userName", "白河晚风").putExtra("roomName", "白河晚风").putExtra("anchorCode", "10002")
                .putExtra("liveRecordId", "20002").putExtra("liveCover", "").putExtra("watchNum", "860").putExtra("likeNum", "1");
        LivingActivity room = Robolectric.buildActivity(LivingActivity.class, enter).setup().get();
        assertEquals("白河晚风", ((TextView) room.findViewById(R.id.living_name_tv)).getText().toString());
        // Closing the room passes the record id on as GroupId and the anchor code as anchorId, and
        // finishes the room.
        Intent end = tap(room, room.findViewById(R.id.living_close));
        assertEquals(AudienceEndActivity.class.getName(), started(end));
        assertEquals("20002", end.getStringExtra("GroupId"));
        assertEquals("10002", end.getStringExtra("anchorId"));
        assertTrue(room.isFinishing());

        // The end screen is built from the very intent the close produced.
        AudienceEndActivity ended = Robolectric.buildActivity(AudienceEndActivity.class, end).setup().get();
        TextView follow = ended.findViewById(R.id.end_follow);
        RecyclerView recommended = ended.findViewById(R.id.recommend_rv);
        // The anchor's name and 9 recommended rooms must both arrive.
        Backend.await(() -> "白河晚风".contentEquals(((TextView) ended.findViewById(R.id.name)).getText()) && recommended.getAdapter().getItemCount() == 9);
        assertEquals("+关注", follow.getText().toString());
        // Each tap changes the follow label only after the server answers, so each state is
        // awaited.
        tap(ended, follow);
        Backend.await(() -> "取消关注".contentEquals(follow.getText()));
        tap(ended, follow);
        Backend.await(() -> "+关注".contentEquals(follow.getText()));
        // Tapping a recommended room starts LivingActivity for record 20004 and finishes the end
        // screen.
        Intent next = tap(ended, row(recommended, 0));
        assertEquals(LivingActivity.class.getName(), started(next));
        assertEquals("20004", next.getStringExtra("liveRecordId"));
        assertTrue(ended.isFinishing());
    }

    @Test
    public void recommendationsThatFailShowTheEmptyView() throws Exception {
        Screens.logIn(10005, "13800000005");
        // The server stops before the end screen opens, so its recommendation request fails.
        server.stop();
        AudienceEndActivity ended = Robolectric.buildActivity(AudienceEndActivity.class, new Intent().putExtra("anchorId", "10002")).setup().get();
        RecyclerView recommended = ended.findViewById(R.id.recommend_rv);
        // The one item is the empty-state row, which has no live_name_tv.
        Backend.await(() -> recommended.getAdapter().getItemCount() == 1);
        assertTrue(row(recommended, 0).findViewById(R.id.live_name_tv) == null);
        // a follow that fails closes its loading dialog
        tap(ended, ended.findViewById(R.id.end_follow));
        // The latest dialog is taken right after the tap, so it is the one the follow showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
    }

    @Test
    public void theMinePageShowsCountsVideosAndOpensFansFollowsAndTheCentre() throws Exception {
        Screens.logIn(10001, "13800000001");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ((ViewPager) live.findViewById(R.id.live_pager)).setCurrentItem(2);
        // Idling after the page switch lets the pager create the mine page's fragment and view.
        Screens.idle();
        VideoMineFragment mine = find(live.getSupportFragmentManager(), VideoMineFragment.class);
        TextView fans = mine.getView().findViewById(R.id.mine_fans);
        // User 10001 has 3 fans and follows 2, and the anchor centre entry is visible for this
        // user.
        Backend.await(() -> "3".contentEquals(fans.getText()));
        assertEquals("2", ((TextView) mine.getView().findViewById(R.id.mine_follow)).getText().toString());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.anchor_center).getVisibility());
        // VideoListFragment sits inside another fragment and is reached through find's
        // child-manager search.
        RecyclerView videos = list(find(live.getSupportFragmentManager(), VideoListFragment.class), R.id.video_rv);
        Backend.await(() -> videos.getAdapter().getItemCount() >= 3);

        Intent fansPage = tap(live, mine.getView().findViewById(R.id.fans_rl));
        assertEquals(MineFansActivity.class.getName(), started(fansPage));
        // The fans page receives type 0 along with the fan count and anchor id; the follows entry
        // sends type 1.
        assertEquals(0, fansPage.getIntExtra("type", -1));
        assertEquals(3, fansPage.getIntExtra("fans", 0));
        assertEquals("10001", fansPage.getStringExtra("anchorId"));
        assertEquals(1, tap(live, mine.getView().findViewById(R.id.follow_rl)).getIntExtra("type", -1));
        assertEquals(AnchorCenterActivity.class.getName(), started(tap(live, mine.getView().findViewById(R.id.anchor_center))));
        assertEquals(MessageActivity.class.getName(), started(tap(live, mine.getView().findViewById(R.id.mine_message_iv))));
        assertEquals(MineGoodsActivity.class.getName(), started(tap(live, mine.getView().findViewById(R.id.goods_rl))));
    }

    @Test
    public void theMinePageShownAgainStillHearsTheFansPage() throws Exception {
        Screens.logIn(10001, "13800000001");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewPager pager = live.findViewById(R.id.live_pager);
        // the pager drops the mine page's view on the first page and makes it again
        for (int page : new int[]{2, 0, 2}) {
            pager.setCurrentItem(page);
            Screens.idle();
        }
        // After the loop, mine.getView() is the view the pager created again, and the lookups
        // below use that view.
        VideoMineFragment mine = find(live.getSupportFragmentManager(), VideoMineFragment.class);
        TextView fans = mine.getView().findViewById(R.id.mine_fans);
        Backend.await(() -> "3".contentEquals(fans.getText()));
        // The fans page is built from the intent the tap returned; only its setup matters, and the
        // activity object is not kept.
        Robolectric.buildActivity(MineFansActivity.class, tap(live, mine.getView().findViewById(R.id.fans_rl))).setup();
        // the fans page's list answer (event 151) reaches the mine page
        Backend.await(() -> "2".contentEquals(fans.getText()));
    }

    @Test
    public void theMinePageOpensNoFansPageWithoutAProfile() throws Exception {
        // User 10009 has no profile.
        Screens.logIn(10009, "13800000009");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ((ViewPager) live.findViewById(R.id.live_pager)).setCurrentItem(2);
        Screens.idle();
        VideoMineFragment mine = find(live.getSupportFragmentManager(), VideoMineFragment.class);
        // Backend.settle is called before the taps, which must start nothing.
        Backend.settle();
        // tap returns null because no activity was started.
        assertEquals(null, tap(live, mine.getView().findViewById(R.id.fans_rl)));
        assertEquals(null, tap(live, mine.getView().findViewById(R.id.follow_rl)));
    }

    @Test
    public void fansFollowBackAndRemovalChangeTheLists() throws Exception {
        Screens.logIn(10001, "13800000001");
        // type 1 makes the page open on the follows tab, and the fans and follows counts feed the
        // tab titles.
        Intent intent = new Intent().putExtra("anchorId", "10001").putExtra("fans", 3).putExtra("follows", 2).putExtra("type", 1);
        MineFansActivity page = Robolectric.buildActivity(MineFansActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Page 0's title is built from the fans extra, 3.
        assertEquals("粉丝 3", pager.getAdapter().getPageTitle(0));
        RecyclerView follows = list(find(page.getSupportFragmentManager(), MineFollowFragment.class), R.id.fans_rv);
        Backend.await(() -> follows.getAdapter().getItemCount() >= 2);
        assertEquals("白河晚风", ((TextView) row(follows, 0).findViewById(R.id.item_name_tv)).getText().toString());

        RecyclerView fans = list(find(page.getSupportFragmentManager(), MineFansFragment.class), R.id.fans_rv);
        Backend.await(() -> fans.getAdapter().getItemCount() >= 3);
        TextView followBack = row(fans, 0).findViewById(R.id.item_follow);
        // The first fan is not followed yet, so its button offers to follow back; after the tap
        // and the answer it shows mutual follow.
        assertEquals("回关", followBack.getText().toString());
        tap(page, followBack);
        Backend.await(() -> "相互关注".contentEquals(followBack.getText()));
        // The close control on row 1 opens a confirmation dialog; choosing cancel keeps the list
        // at 3 with the same fan in row 1.
        tap(page, row(fans, 1).findViewById(R.id.item_close_rl));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.remove_cancel).performClick();
        Backend.await(() -> fans.getAdapter().getItemCount() == 3);
        assertEquals("白河晚风", ((TextView) row(fans, 1).findViewById(R.id.item_name_tv)).getText().toString());
        // That fan is already followed, so the tap only shows a toast.
        tap(page, row(fans, 1).findViewById(R.id.item_follow));
        assertEquals("你已关注该粉丝了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorCentreShowsTheAppealAndReAppealEndsOnTheFinishScreen() throws Exception {
        Screens.logIn(10003, "13800000003");
        // User 10003's appeal was refused, and the status line says so once the answer arrives.
        AnchorCenterActivity centre = Robolectric.buildActivity(AnchorCenterActivity.class).setup().get();
        TextView status = centre.findViewById(R.id.appeal_status_tv);
        Backend.await(() -> "申诉进度：申诉拒绝".contentEquals(status.getText()));
        // Tapping the status line returns the intent for the appeal process screen.
        Intent progress = tap(centre, status);

        Activity process = Robolectric.buildActivity(com.solvero.luoyang.live.ui.activity.AppealProcessActivity.class, progress).setup().get();
        RecyclerView steps = process.findViewById(R.id.process_rv);
        Backend.await(() -> steps.getAdapter() != null);
        // The refused appeal has 3 steps, a reject reason and 2 images.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("证明图片不清晰", ((TextView) process.findViewById(R.id.reject_reason)).getText().toString());
        assertEquals(2, ((RecyclerView) process.findViewById(R.id.image_rv)).getAdapter().getItemCount());
        Intent edit = tap(process, process.findViewById(R.id.again_appeal_tv));

        Activity appeal = Robolectric.buildActivity(com.solvero.luoyang.live.ui.activity.EditAppealActivity.class, edit).setup().get();
        // Submitting with an empty note only shows a toast asking for the note.
        tap(appeal, appeal.findViewById(R.id.submit_tv));
        assertEquals("请填写申诉说明", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) appeal.findViewById(R.id.mark_edt)).setText("已补充清晰证明");
        RecyclerView images = appeal.findViewById(R.id.image_rv);
        tap(appeal, row(images, 0).findViewById(R.id.item_img));
        // The picker's intent is read from the application's shadow rather than the appeal
        // activity's.
        Intent pick = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        cn.finalteam.galleryfinal.PhotoPickActivity picker = Robolectric.buildActivity(cn.finalteam.galleryfinal.PhotoPickActivity.class, pick).setup().get();
        java.io.File photo = new java.io.File(picker.getCacheDir(), "proof.png");
        // Three bytes are written; only the file's URI is handed back below.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker's own pending request is answered with RESULT_OK and the file URI, as if a
        // gallery had returned the photo.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // The image list grows from 1 to 2 once the pick is handed back.
        Backend.await(() -> images.getAdapter().getItemCount() == 2);
        // With a note and an image, submitting finishes the appeal screen and starts
        // AppealFinishActivity.
        tap(appeal, appeal.findViewById(R.id.submit_tv));
        Backend.await(appeal::isFinishing);
        assertEquals(com.solvero.luoyang.live.ui.activity.AppealFinishActivity.class.getName(), started(shadowOf(appeal).getNextStartedActivity()));

        // A fresh process screen, built without extras, shows what was just submitted: 2 steps,
        // the new note and 1 image.
        Activity saved = Robolectric.buildActivity(com.solvero.luoyang.live.ui.activity.AppealProcessActivity.class).setup().get();
        RecyclerView savedSteps = saved.findViewById(R.id.process_rv);
        Backend.await(() -> savedSteps.getAdapter() != null);
        assertEquals(2, savedSteps.getAdapter().getItemCount());
        assertEquals("已补充清晰证明", ((TextView) saved.findViewById(R.id.appeal_mark)).getText().toString());
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.image_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPassedAppealShowsItsStepsWithoutReAppeal() throws Exception {
        Screens.logIn(10002, "13800000002");
        // User 10002's appeal passed.
        AnchorCenterActivity centre = Robolectric.buildActivity(AnchorCenterActivity.class).setup().get();
        Backend.await(() -> "申诉进度：申诉成功".contentEquals(((TextView) centre.findViewById(R.id.appeal_status_tv)).getText()));
        Activity process = Robolectric.buildActivity(com.solvero.luoyang.live.ui.activity.AppealProcessActivity.class).setup().get();
        RecyclerView steps = process.findViewById(R.id.process_rv);
        Backend.await(() -> steps.getAdapter() != null);
        // Row 2 of the steps is a TextView whose text starts with a bullet; the re-appeal button
        // is gone for a passed appeal.
        assertEquals("● 申诉成功", ((TextView) row(steps, 2)).getText().toString());
        assertEquals(View.GONE, process.findViewById(R.id.again_appeal_tv).getVisibility());
    }

    @Test
    public void searchMessagesAndGoodsOpenWithTheirTitles() {
        // These screens are checked only for their titles, with no login and no awaited answer.
        Object[][] screens = {{LiveSearchActivity.class, "搜索"}, {MessageActivity.class, "消息"}, {MineGoodsActivity.class, "我的商品"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(screen[1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
