/*
 * Drives each live-section model through a RecordingView and asserts on the typed beans that come
 * back. Each request goes with the request code and argument list its screen uses. Several tests
 * chain requests so that a later read checks an earlier write: a follow changes the attention
 * status, an appeal saved with uploaded image URLs is read back through another model, and a new
 * live room shows up in a city listing. Those writes change server state, so the order of calls
 * within a test matters. The last two tests cover a detached presenter and a stopped server.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvero.luoyang.im.UpLoadFileBean;
import com.solvero.luoyang.live.bean.AddFansBean;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.AnchorStatusBean;
import com.solvero.luoyang.live.bean.AppealProcessBean;
import com.solvero.luoyang.live.bean.ApplyAnchorBean;
import com.solvero.luoyang.live.bean.CloseLiveBean;
import com.solvero.luoyang.live.bean.CreateLiveBean;
import com.solvero.luoyang.live.bean.EditAppealBean;
import com.solvero.luoyang.live.bean.IsAttentionAnchorBean;
import com.solvero.luoyang.live.bean.LiveLabelBean;
import com.solvero.luoyang.live.bean.LiveListBean;
import com.solvero.luoyang.live.bean.LiveTopicBean;
import com.solvero.luoyang.live.bean.MyFansBean;
import com.solvero.luoyang.live.bean.SendSmsBean;
import com.solvero.luoyang.live.model.AnchorCenterModel;
import com.solvero.luoyang.live.model.AnchorEndModel;
import com.solvero.luoyang.live.model.AppealProcessModel;
import com.solvero.luoyang.live.model.AudienceEndModel;
import com.solvero.luoyang.live.model.CreateLiveModel;
import com.solvero.luoyang.live.model.EditAppealModel;
import com.solvero.luoyang.live.model.HomeFollowModel;
import com.solvero.luoyang.live.model.HomeRecommendModel;
import com.solvero.luoyang.live.model.LivingItemModel;
import com.solvero.luoyang.live.model.LivingListModel;
import com.solvero.luoyang.live.model.MessageVerificationModel;
import com.solvero.luoyang.live.model.MineFansModel;
import com.solvero.luoyang.live.model.MineFollowModel;
import com.solvero.luoyang.live.model.MyVideoListBean;
import com.solvero.luoyang.live.model.PersonalCenterModel;
import com.solvero.luoyang.live.model.RecommendItemModel;
import com.solvero.luoyang.live.model.ReportModel;
import com.solvero.luoyang.live.model.VideoListModel;
import com.solvero.luoyang.live.model.VideoMineModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The live section's models, each code sent as its screen sends it, against the backend stand-in.
 */
public class LiveModelsTest extends AppTestBase {

    /**
     * Makes two temp files with different byte contents (three bytes and two bytes), so an upload
     * gives back two entries. It returns them as a mutable ArrayList, the type the upload request
     * is sent with in these tests.
     */
    private static ArrayList<File> pictures() throws Exception {
        File one = File.createTempFile("pic", ".png");
        Files.write(one.toPath(), new byte[]{1, 2, 3});
        File two = File.createTempFile("pic", ".png");
        Files.write(two.toPath(), new byte[]{4, 5});
        return new ArrayList<>(Arrays.asList(one, two));
    }

    @Test
    public void anchorCenterModel() throws Exception {
        RecordingView view = new RecordingView(new AnchorCenterModel());
        // The result type is inferred from the assignment here, so this call needs no explicit
        // type witness, unlike the chained calls that follow.
        AnchorInfoBean info = view.send(768, "10001");
        assertEquals(3, info.getData().getCount());
        assertEquals(2, info.getData().getAttentionCount());
        // The same view also serves code 771; for user 10003 the test expects status -1, unlike
        // the 1 and 0 other users get.
        assertEquals(-1, view.<AppealProcessBean>send(771, "10003").getData().getStatus());
    }

    @Test
    public void anchorEndModel() throws Exception {
        RecordingView view = new RecordingView(new AnchorEndModel());
        // Code 800 takes the live record id, the anchor id and a text argument; only the 200 reply
        // code is checked.
        assertEquals(200, view.<CloseLiveBean>send(800, "20001", "10001", "画面清晰").getCode());
        assertEquals(2, view.<AddFansBean>send(801, "20001").getData().getCount());
    }

    @Test
    public void appealProcessModel() throws Exception {
        // A chained call has nothing to infer T from, so the type witness <AppealProcessBean> is
        // required.
        assertEquals(1, new RecordingView(new AppealProcessModel()).<AppealProcessBean>send(771, "10002").getData().getStatus());
    }

    @Test
    public void audienceEndModelFollowsAndUnfollows() throws Exception {
        RecordingView view = new RecordingView(new AudienceEndModel());
        assertEquals("白河晚风", view.<AnchorInfoBean>send(768, "10002").getData().getNickName());
        // The attention status of user 10005 toward anchor 10002 goes 0, then 1 after following
        // (791), then 0 after unfollowing (792). These checks must stay in this order.
        assertEquals(0, view.<IsAttentionAnchorBean>send(790, "10005", "10002").getData().getAttentionStatus());
        assertEquals(200, view.<CloseLiveBean>send(791, "10005", "10002", "20002").getCode());
        assertEquals(1, view.<IsAttentionAnchorBean>send(790, "10005", "10002").getData().getAttentionStatus());
        assertEquals(200, view.<CloseLiveBean>send(792, "10005", "10002", "20002").getCode());
        assertEquals(0, view.<IsAttentionAnchorBean>send(790, "10005", "10002").getData().getAttentionStatus());
        // Even an empty argument to 793 returns a list, and its first record is 20004.
        assertEquals("20004", view.<LiveListBean>send(793, "").getData().getList().get(0).getLiveRecordId());
    }

    @Test
    public void createLiveModel() throws Exception {
        RecordingView view = new RecordingView(new CreateLiveModel());
        assertEquals(1, view.<AnchorStatusBean>send(769, "10001").getData().getHasAnchor());
        assertEquals(4, view.<LiveLabelBean>send(776).getData().size());
        // The files are uploaded first so that the cover argument of 774 is a URL the server
        // issued.
        UpLoadFileBean cover = view.send(804, pictures());
        assertEquals(2, cover.getData().size());
        // After the title come two coordinates, the uploaded cover URL, the anchor id, three code
        // strings, and the province and city names.
        CreateLiveBean created = view.send(774, "晚间直播", 112.5, 33.0, cover.getData().get(0).getUrl(), "10001", "1", "101", "河南省", "南阳市");
        assertEquals(200, created.getCode());
        // Lists rooms by city code 411300 through a different model; the newly created record must
        // appear in that listing.
        LiveListBean nanyang = new RecordingView(new LivingItemModel()).send(785, "", "411300", 1, 10, "", "");
        // Only membership is checked, not position, so other records in the listing do not affect
        // the result.
        assertTrue(nanyang.getData().getList().stream().anyMatch(r -> r.getLiveRecordId().equals(created.getData().getLiveRecordId())));
    }

    @Test
    public void editAppealModelSavesWhatTheProgressThenShows() throws Exception {
        RecordingView view = new RecordingView(new EditAppealModel());
        UpLoadFileBean images = view.send(804, pictures());
        // The two uploaded URLs are joined with a comma. The progress read back must hold exactly
        // this string, so the appeal is stored as sent and not split or reordered.
        String joined = images.getData().get(0).getUrl() + "," + images.getData().get(1).getUrl();
        assertEquals(200, view.<EditAppealBean>send(770, "10001", "申诉说明", joined).getCode());
        // A separate AppealProcessModel reads the progress, which shows the appeal was stored on
        // the server and not just kept in the view.
        AppealProcessBean progress = new RecordingView(new AppealProcessModel()).send(771, "10001");
        assertEquals(0, progress.getData().getStatus());
        assertEquals("申诉说明", progress.getData().getMark());
        assertEquals(joined, progress.getData().getImage());
    }

    @Test
    public void homeFollowModelListsFollowedRooms() throws Exception {
        // Here the user id is a long (10004L), unlike the string ids elsewhere.
        LiveListBean rooms = new RecordingView(new HomeFollowModel()).send(786, 10004L, "", 1, 10, "", "1");
        assertTrue(rooms.getData().getList().size() > 0);
        for (LiveListBean.DataBean.ListBean room : rooms.getData().getList()) {
            // Every room must belong to anchor 10001 or 10002; a room from any other anchor fails
            // the test.
            assertTrue(room.getAnchorCode().equals("10001") || room.getAnchorCode().equals("10002"));
        }
    }

    @Test
    public void homeRecommendModelGivesTheTopics() throws Exception {
        assertEquals("美食", new RecordingView(new HomeRecommendModel()).<LiveTopicBean>send(789, "").getData().get(0).getName());
    }

    @Test
    public void livingItemModelPagesByCity() throws Exception {
        RecordingView view = new RecordingView(new LivingItemModel());
        // Page size 2: page 2 is full, page 3 holds one record and page 4 is empty. That makes 2 +
        // 2 + 1 = 5 records for this city.
        LiveListBean second = view.send(785, "", "410100", 2, 2, "", "");
        assertEquals(2, second.getData().getCurrPage());
        assertEquals(2, second.getData().getList().size());
        // Page 3 passes the city code as an int, not a string, and still gets its one record.
        assertEquals(1, view.<LiveListBean>send(785, "", 410100, 3, 2, "", "").getData().getList().size());
        assertEquals(0, view.<LiveListBean>send(785, "", "410100", 4, 2, "", "").getData().getList().size());
        // Code 786 through the same model lists rooms by a long user id and must not be empty.
        assertTrue(view.<LiveListBean>send(786, 10001L, "", 1, 10, "", "").getData().getList().size() > 0);
    }

    @Test
    public void livingListModelAsksForTheAnchorStatus() throws Exception {
        // Before applying, user 10004 reads back 0 here; the SMS test shows the same check
        // returning 1 after a successful application.
        assertEquals(0, new RecordingView(new LivingListModel()).<AnchorStatusBean>send(769, "10004").getData().getHasAnchor());
    }

    @Test
    public void messageVerificationModelMakesAnAnchor() throws Exception {
        RecordingView view = new RecordingView(new MessageVerificationModel());
        assertEquals(200, view.<SendSmsBean>send(777, "13800000004").getCode());
        // A wrong code "x" is refused with 204. The real code is then read from the server after
        // the SMS request, so the second application gets 200.
        assertEquals(204, view.<ApplyAnchorBean>send(784, "10004", "x", "13800000004").getCode());
        assertEquals(200, view.<ApplyAnchorBean>send(784, "10004", server.smsCode("13800000004"), "13800000004").getCode());
        // The status is checked through a different model to show the change is stored on the
        // server.
        assertEquals(1, new RecordingView(new LivingListModel()).<AnchorStatusBean>send(769, "10004").getData().getHasAnchor());
    }

    @Test
    public void mineFansModelFollowsBackAndRemovesFans() throws Exception {
        RecordingView view = new RecordingView(new MineFansModel());
        // Fetches the fans of 10001, page 1 of size 20, with the flag set to true.
        MyFansBean fans = view.send(787, "10001", 1, 20, true);
        assertEquals(3, fans.getData().getAttentionCount().size());
        MyFansBean.DataBean.AttentionCountBean first = fans.getData().getAttentionCount().get(0);
        // The first fan starts at status 1. Following them back with their user id and record id
        // makes it 2. Removing them (803) shrinks the list from 3 to 2, and the count from 768
        // falls from 3 to 2 as well.
        assertEquals(1, first.getStatus());
        assertEquals(200, view.<CloseLiveBean>send(791, "10001", first.getCurrentUserId(), first.getRecordId(), true).getCode());
        assertEquals(2, view.<MyFansBean>send(787, "10001", 1, 20, true).getData().getAttentionCount().get(0).getStatus());
        assertEquals(200, view.<CloseLiveBean>send(803, "10001", first.getCurrentUserId(), true).getCode());
        assertEquals(2, view.<MyFansBean>send(787, "10001", 1, 20, true).getData().getAttentionCount().size());
        assertEquals(2, view.<AnchorInfoBean>send(768, "10001").getData().getCount());
        // Page size 1 for user 10002 must return exactly one entry.
        assertEquals(1, view.<MyFansBean>send(787, "10002", 1, 1, false).getData().getAttentionCount().size());
        // following back from another user's list is the same follow
        assertEquals(200, view.<CloseLiveBean>send(791, "10003", "10005", "20007", false).getCode());
        // After 10003 follows 10005, user 10005's list, fetched with the flag false, has one
        // entry.
        assertEquals(1, view.<MyFansBean>send(787, "10005", 1, 20, false).getData().getAttentionCount().size());
    }

    @Test
    public void mineFollowModelListsFollows() throws Exception {
        RecordingView view = new RecordingView(new MineFollowModel());
        // Code 788 lists follows: two for 10001 with the flag true, and one for 10002 with the
        // flag false.
        assertEquals(2, view.<MyFansBean>send(788, "10001", 1, 20, true).getData().getAttentionCount().size());
        assertEquals(1, view.<MyFansBean>send(788, "10002", 1, 20, false).getData().getAttentionCount().size());
    }

    @Test
    public void personalCenterModel() throws Exception {
        RecordingView view = new RecordingView(new PersonalCenterModel());
        assertEquals(1, view.<AnchorInfoBean>send(768, "10003").getData().getCount());
        // User 10004 follows and then unfollows 10003 on record 20007; the status reads 1 after
        // the follow and 0 after the unfollow.
        assertEquals(200, view.<CloseLiveBean>send(791, "10004", "10003", "20007").getCode());
        assertEquals(1, view.<IsAttentionAnchorBean>send(790, "10004", "10003").getData().getAttentionStatus());
        assertEquals(200, view.<CloseLiveBean>send(792, "10004", "10003", "20007").getCode());
        assertEquals(0, view.<IsAttentionAnchorBean>send(790, "10004", "10003").getData().getAttentionStatus());
    }

    @Test
    public void recommendItemModelFiltersByTopic() throws Exception {
        // The last two arguments, "1" and "1", narrow the city listing to the single record 20008.
        LiveListBean rooms = new RecordingView(new RecommendItemModel()).send(785, "", "411300", 1, 10, "1", "1");
        assertEquals(1, rooms.getData().getList().size());
        assertEquals("20008", rooms.getData().getList().get(0).getLiveRecordId());
    }

    @Test
    public void reportModelUploadsTheImages() throws Exception {
        UpLoadFileBean uploaded = new RecordingView(new ReportModel()).send(804, pictures());
        // The second file's URL must start with the server's base URL followed by "files/".
        assertTrue(uploaded.getData().get(1).getUrl().startsWith(server.url() + "files/"));
    }

    @Test
    public void videoListModelPagesTheAnchorsVideos() throws Exception {
        RecordingView view = new RecordingView(new VideoListModel());
        // Page 2 of size 2 holds one video, so anchor 10001 has three; the first entry of the full
        // list is 20006.
        assertEquals("20006", view.<MyVideoListBean>send(802, "10001", 1, 10).getData().getList().get(0).getLiveRecordId());
        assertEquals(1, view.<MyVideoListBean>send(802, "10001", 2, 2).getData().getList().size());
    }

    @Test
    public void videoMineModel() throws Exception {
        RecordingView view = new RecordingView(new VideoMineModel());
        // For 10002 the count must be 2 and the anchor flag 1, both through the same model.
        assertEquals(2, view.<AnchorInfoBean>send(768, "10002").getData().getCount());
        assertEquals(1, view.<AnchorStatusBean>send(769, "10002").getData().getHasAnchor());
    }

    @Test
    public void aDetachedPresenterDropsTheLateAnswer() throws Exception {
        RecordingView view = new RecordingView(new VideoMineModel());
        // getData is called on the presenter directly, which skips send's wait, and detach follows
        // at once, before any answer can arrive.
        view.presenter.getData(768, "10002");
        view.presenter.detach();
        // The sleep gives the request time to finish, and idling the main looper runs anything
        // posted to it. Neither a reply nor an error may reach the view.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(view.replies.isEmpty());
        assertNull(view.error);
    }

    @Test
    public void anUnreachableServerGivesOnError() throws Exception {
        // The server is stopped before the request, so the call fails. The wait ends on onError,
        // not on a reply; send would throw instead of returning here.
        server.stop();
        RecordingView view = new RecordingView(new VideoMineModel());
        view.presenter.getData(768, "10002");
        Backend.await(() -> view.error != null);
        assertTrue(view.replies.isEmpty());
    }
}
