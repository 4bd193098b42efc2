/*
 * Exercises the live-room dialogs that call the backend or collect a selection: follow labels, the
 * audience card, the type-and-label picker and the report form. Network results arrive on the main
 * looper, so the tests wait with Backend.await before checking. Failure paths point HostConfig's
 * setting at a server that answers 500 and check that the dialogs keep their state and show a
 * toast. The report tests pick pictures through the gallery's picker activity and inspect the
 * reports the backend stored.
 */
package com.solvero.luoyang;

import static com.solvero.luoyang.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvero.community_service.community_social.party_building.PartBuildingActivity;
import com.solvero.luoyang.live.bean.AnchorInfoBean;
import com.solvero.luoyang.live.bean.FilterBean;
import com.solvero.luoyang.local_utils.DialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live room's dialogs that talk to the backend (follow state, report) or take a selection.
 */
public class LiveDialogsTest extends AppTestBase {

    private Activity activity;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PartBuildingActivity.class).setup().get();
    }

    @Test
    public void followStateComesFromTheBackend() throws Exception {
        TextView follows = new TextView(activity);
        TextView notYet = new TextView(activity);
        // In the seed the first pair follows and the second does not; the label is filled only
        // when the answer arrives.
        DialogUtil.IsAttentionPeople("10005", "10001", 2, follows);
        DialogUtil.IsAttentionPeople("10005", "10003", 2, notYet);
        Backend.await(() -> follows.length() > 0 && notYet.length() > 0);
        assertEquals("取消关注", follows.getText().toString());
        assertEquals("关注", notYet.getText().toString());

        // an HTTP error leaves the label as it was
        HttpServer failing = Backend.failing();
        TextView unknown = new TextView(activity);
        unknown.setText("关注");
        DialogUtil.IsAttentionPeople("10005", "10001", 2, unknown);
        // No change is expected, so there is nothing to await; idling a fixed second gives the
        // failed call time to come back.
        Backend.settle();
        assertEquals("关注", unknown.getText().toString());
        // The setting still points at the stopped server; the next test's startBackend points it
        // at a new one.
        failing.stop(0);
    }

    @Test
    public void audienceCardShowsTheUserAndReportsItsButtons() throws Exception {
        // Gson reads this unquoted JSON leniently; count and attentionCount fill the fans and
        // follow labels.
        AnchorInfoBean info = new Gson().fromJson("{code:200,data:{userId:'10001',nickName:'南阳小林',avatar:'',count:3,attentionCount:2,sex:1}}", AnchorInfoBean.class);
        DialogUtil.AttentionListener listener = new DialogUtil.AttentionListener() {
            @Override
            public void attentionOnclick(String id, TextView attentionTv) {
                heard.add("follow " + id);
            }

            @Override
            public void intoInfoOnclick(String userId, Dialog dialog) {
                heard.add("info " + userId);
            }
        };
        // The card shows the passed info at once, then asks the backend for the follow state and
        // relabels dialog_follow, hence the await below.
        Dialog card = DialogUtil.showLivingAudienceBottomDialog(activity, listener, info, "10005", "10001", 0, "关注", "10001", false);
        assertEquals("南阳小林", ((TextView) card.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("粉丝3", ((TextView) card.findViewById(R.id.fans_name_tv)).getText().toString());
        assertEquals("关注2", ((TextView) card.findViewById(R.id.follow_name_tv)).getText().toString());
        TextView follow = card.findViewById(R.id.dialog_follow);
        Backend.await(() -> "取消关注".contentEquals(follow.getText()));
        follow.performClick();
        card.findViewById(R.id.dialog_info).performClick();
        // Both buttons report the card's user id, follow first, in tap order.
        assertEquals(Arrays.asList("follow 10001", "info 10001"), heard);

        // With the final flag true, bottom_ll is gone and dialog_info is invisible, so those
        // actions cannot be reached.
        Dialog own = DialogUtil.showLivingAudienceBottomDialog(activity, listener, info, "10001", "10001", 0, "关注", "10001", true);
        assertEquals(View.GONE, own.findViewById(R.id.bottom_ll).getVisibility());
        assertEquals(View.INVISIBLE, own.findViewById(R.id.dialog_info).getVisibility());
    }

    @Test
    public void typeLabelDialogNeedsBothSelections() {
        // Two groups, types and labels, each with two choices whose indexes are 0 and 1.
        List<FilterBean> groups = Arrays.asList(
                new FilterBean("类型", null, Arrays.asList(new FilterBean.TableMode("美食", 0), new FilterBean.TableMode("旅游", 1)), 0),
                new FilterBean("标签", null, Arrays.asList(new FilterBean.TableMode("生活", 0), new FilterBean.TableMode("娱乐", 1)), 1));
        Dialog dialog = DialogUtil.showTypeLabelDialog(activity, (type, sign) -> heard.add(type + "|" + sign), groups);
        ViewGroup types = dialog.findViewById(R.id.type_label);
        types.getChildAt(0).performClick();
        // Tapping the second type replaces the first; only one type stays selected, as the result
        // shows.
        types.getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_sure).performClick();
        // With no label chosen, sure only shows a toast and reports nothing.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) dialog.findViewById(R.id.sign_label)).getChildAt(0).performClick();
        dialog.findViewById(R.id.dialog_sure).performClick();
        // Each choice is reported as group#index#name, and the two are joined by the callback
        // here.
        assertEquals(Arrays.asList("类型#1#旅游|标签#0#生活"), heard);
        assertFalse(dialog.isShowing());
    }

    /**
     * The backend keeps stored reports in a private field, read here by reflection.
     */
    @SuppressWarnings("unchecked")
    private List<JsonObject> storedReports() throws Exception {
        Field field = BackendServer.class.getDeclaredField("reports");
        field.setAccessible(true);
        return (List<JsonObject>) field.get(server);
    }

    private static Uri picture(String name) throws Exception {
        // The file sits in the app's cache dir, and its Uri is what the chooser result carries.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return Uri.fromFile(file);
    }

    @Test
    public void reportDialogRefusesWhatIsMissingThenUploadsAndSubmits() throws Exception {
        Dialog report = DialogUtil.showReportDialog(activity, Arrays.asList("色情低俗", "政治敏感", "其他"), "10005", "10001", "20001");
        View submit = report.findViewById(R.id.report_sure);
        // The checks run in order: cause, then description, then picture, each stopping submission
        // with its own toast.
        submit.performClick();
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) report.findViewById(R.id.lgl_label)).getChildAt(1).performClick();
        submit.performClick();
        assertEquals("请阐述举报详情", ShadowToast.getTextOfLatestToast());
        EditText reason = report.findViewById(R.id.edt_reason);
        // a 101st character typed at the end is taken back
        reason.setText(new String(new char[100]).replace('\0', '字'));
        reason.setSelection(100);
        reason.append("多");
        assertEquals(100, reason.length());
        assertEquals(100, reason.getSelectionStart());
        assertEquals("100/100字", ((TextView) report.findViewById(R.id.text_num)).getText().toString());
        reason.setText("直播内容违规");
        assertEquals("6/100字", ((TextView) report.findViewById(R.id.text_num)).getText().toString());
        submit.performClick();
        assertEquals("请上传举报图片", ShadowToast.getTextOfLatestToast());

        // the add slot opens the gallery; two pictures come back
        RecyclerView images = report.findViewById(R.id.image_rv);
        pick(images, "a.png", "b.png");
        // Two pictures plus the add slot make three rows; the add slot has moved to the end, which
        // is why row 2 has no delete button.
        Backend.await(() -> images.getAdapter().getItemCount() == 3);
        View removeFirst = row(images, 0).findViewById(R.id.item_delect);
        assertEquals(View.VISIBLE, removeFirst.getVisibility());
        assertEquals(View.GONE, row(images, 2).findViewById(R.id.item_delect).getVisibility());

        // remove one picture after confirming
        removeFirst.performClick();
        // Deleting asks first; only the confirm dialog's ok_tv removes the picture, leaving one
        // picture and the add slot.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertEquals(2, images.getAdapter().getItemCount());

        submit.performClick();
        // Submitting uploads the pictures, then sends the report, closes the form and opens a
        // success dialog.
        Backend.await(() -> !report.isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success != report && success.isShowing());
        JsonObject stored = storedReports().get(0);
        assertEquals("政治敏感", stored.get("reportedCause").getAsString());
        assertEquals("直播内容违规", stored.get("reportedDescription").getAsString());
        // The stored image field is a comma-joined list, and it holds one URL for the one
        // remaining picture.
        assertEquals(1, stored.get("reportedImage").getAsString().split(",").length);
    }

    @Test
    public void reportDialogTellsWhenTheUploadOrTheReportFails() throws Exception {
        // Reporter 99999 is not in the seed, so the backend refuses the report once the upload has
        // passed.
        Dialog report = DialogUtil.showReportDialog(activity, Arrays.asList("色情低俗", "政治敏感", "其他"), "10005", "99999", "20001");
        ((ViewGroup) report.findViewById(R.id.lgl_label)).getChildAt(1).performClick();
        ((EditText) report.findViewById(R.id.edt_reason)).setText("直播内容违规");
        RecyclerView images = report.findViewById(R.id.image_rv);
        pick(images, "a.png");
        Backend.await(() -> images.getAdapter().getItemCount() == 2);

        HttpServer failing = Backend.failing();
        report.findViewById(R.id.report_sure).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The failed upload closes the loading dialog and toasts instead of sending the report.
        Backend.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        failing.stop(0);

        // the upload passes; the backend refuses the report of an unknown user
        System.setProperty("luoyang.server", server.url());
        report.findViewById(R.id.report_sure).performClick();
        Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays open for another try, and no report is stored.
        assertTrue(report.isShowing());
        assertTrue(storedReports().isEmpty());
    }

    /** Taps the add slot and hands the gallery's chooser these pictures. */
    private void pick(RecyclerView images, String... names) throws Exception {
        // Row 0 is the add slot when no pictures are present.
        row(images, 0).findViewById(R.id.item_img).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery's picker is built from the intent the add slot started, and it in turn asks
        // for ACTION_GET_CONTENT.
        ActivityController<PhotoPickActivity> picker = Robolectric.buildActivity(PhotoPickActivity.class, pick).setup();
        Intent chooser = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Intent result = new Intent();
        // The first picture goes into the ClipData constructor and the others are added after it,
        // so several can come back at once.
        ClipData clip = ClipData.newRawUri("a", picture(names[0]));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new ClipData.Item(picture(names[i])));
        }
        result.setClipData(clip);
        // Delivering RESULT_OK with the clip hands the pictures to the picker, which passes them
        // on to the report form.
        shadowOf(picker.get()).receiveResult(chooser, Activity.RESULT_OK, result);
    }
}
