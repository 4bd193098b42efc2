/*
 * Opens each of DialogUtil's dialogs on a freshly set-up activity and checks the texts it shows,
 * the values its buttons report and whether it closes. Callbacks append to heard, so one list
 * shows both which controls reported and in what order. Several tests open a second dialog of the
 * same kind to exercise its other button. Dialogs whose rows come from a list are checked through
 * Screens.row.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solvero.community_service.community_social.party_building.PartBuildingActivity;
import com.solvero.luoyang.base.BaseApplication;
import com.solvero.luoyang.live.common.msg.TCSimpleUserInfo;
import com.solvero.luoyang.local_utils.DialogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * DialogUtil's confirmation, information and choice dialogs: each opens with what it is given,
 * reports its controls' values and closes as its code says.
 */
public class DialogsTest extends AppTestBase {

    /**
     * A new host per test, since AppTestBase's runner gives each test its own application.
     */
    private Activity activity;
    /**
     * Every callback appends here, in call order; a test compares the whole list to prove which
     * buttons reported and which stayed silent.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void openHost() {
        // setup() takes the activity through create, start and resume, so dialogs shown on it open
        // at once.
        activity = Robolectric.buildActivity(PartBuildingActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void loadingDialogShowsItsTipUntilClosed() {
        Dialog dialog = DialogUtil.createLoadingDialog(activity, "提交中...");
        assertTrue(dialog.isShowing());
        // isclose is a static flag: false while a loading dialog is open, set true by closeDialog.
        assertFalse(DialogUtil.isclose);
        assertEquals("提交中...", text(dialog, R.id.dialog_loading_tipTextView));
        DialogUtil.closeDialog(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(DialogUtil.isclose);
    }

    @Test
    public void succeedDialogShowsItsText() {
        Dialog dialog = DialogUtil.createOnSucceedDialog(activity, "验证码已发送");
        assertTrue(dialog.isShowing());
        assertEquals("验证码已发送", text(dialog, R.id.dialog_loading_tipTextView));
    }

    @Test
    public void messageDialogConfirmsOrCancels() {
        // The sure button runs the callback once and closes; the cancel button on a second dialog
        // closes without adding to heard, so the size stays 1.
        Dialog dialog = DialogUtil.MessageInfoDialog(activity, "账号已注册", () -> heard.add("yes"));
        assertEquals("账号已注册", text(dialog, R.id.common_dialog_content));
        click(dialog, R.id.dialog_sure_btn);
        assertEquals(1, heard.size());
        assertFalse(dialog.isShowing());
        Dialog second = DialogUtil.MessageInfoDialog(activity, "x", () -> heard.add("yes"));
        click(second, R.id.dialog_cancel_btn);
        assertEquals(1, heard.size());
        assertFalse(second.isShowing());
    }

    @Test
    public void privacyDialogLoadsThePolicyAndReportsTheChoice() {
        Dialog dialog = DialogUtil.showPrivacyAgreementDialog(activity, heard::add);
        // The dialog's WebView loads the address held in BaseApplication.privacyPolicy.
        assertEquals(BaseApplication.privacyPolicy, shadowOf((android.webkit.WebView) dialog.findViewById(R.id.privacy_wv)).getLastLoadedUrl());
        click(dialog, R.id.privacy_yes);
        click(DialogUtil.showPrivacyAgreementDialog(activity, heard::add), R.id.privacy_no);
        // Yes reports 1 and no reports 0, in the order tapped.
        assertEquals(List.of(1, 0), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void removeFansDialogReportsOnlyTheRemoval() {
        // dialog_cancel reports nothing, while remove_cancel is the button that reports the
        // removal and closes.
        Dialog dialog = DialogUtil.showRemoveFansDialog(activity, "", "宛城观众", () -> heard.add("remove"));
        click(dialog, R.id.dialog_cancel);
        assertTrue(heard.isEmpty());
        Dialog second = DialogUtil.showRemoveFansDialog(activity, "", "宛城观众", () -> heard.add("remove"));
        click(second, R.id.remove_cancel);
        assertEquals(List.of("remove"), heard);
        assertFalse(second.isShowing());
    }

    @Test
    public void titledConfirmDialogsShowTheirTextsAndConfirm() {
        // The first text argument fills the title view and the second the content; confirm
        // reports, while cancel on the second dialog closes silently.
        Dialog jiejin = DialogUtil.showjiejinAnchorDialog(activity, () -> heard.add("jiejin"), "解禁主播", "确认解除禁播吗？");
        assertEquals("解禁主播", text(jiejin, R.id.dialog_order_details_tv));
        assertEquals("确认解除禁播吗？", text(jiejin, R.id.content));
        click(jiejin, R.id.dialog_order_details_confirm);
        Dialog become = DialogUtil.showBecomeAnchorDialog(activity, () -> heard.add("become"), "成为主播");
        assertEquals("成为主播", text(become, R.id.dialog_order_details_tv));
        click(become, R.id.dialog_order_details_cancel);
        assertFalse(become.isShowing());
        assertEquals(List.of("jiejin"), heard);
    }

    @Test
    public void plainLiveDialogsOpen() {
        assertTrue(DialogUtil.showReportSuccessDialog(activity).isShowing());
        assertTrue(DialogUtil.showGoodsDialog(activity).isShowing());
    }

    @Test
    public void audienceMoreReportsShareOrReport() {
        click(DialogUtil.showAudienceMore(activity, heard::add), R.id.dialog_share);
        click(DialogUtil.showAudienceMore(activity, heard::add), R.id.dialog_report);
        assertEquals(List.of(1, 2), heard);
    }

    @Test
    public void anchorMoreTogglesTheMicrophone() {
        // muteLocalAudio is static and outlives the test, so it is set before and reset after.
        BaseApplication.muteLocalAudio = false;
        // The camera button reports 1 and leaves the mute flag alone; the microphone button
        // reports 2, flips the flag and closes.
        click(DialogUtil.showAnchorMore(activity, heard::add), R.id.dialog_camera);
        assertFalse(BaseApplication.muteLocalAudio);
        Dialog dialog = DialogUtil.showAnchorMore(activity, heard::add);
        click(dialog, R.id.dialog_microphone);
        assertTrue(BaseApplication.muteLocalAudio);
        assertEquals(List.of(1, 2), heard);
        assertFalse(dialog.isShowing());
        BaseApplication.muteLocalAudio = false;
    }

    @Test
    public void anchorGoodsDialogStaysOpenOnAdd() {
        Dialog dialog = DialogUtil.showAnchorGoodsDialog(activity, () -> heard.add("add"));
        // Adding reports but leaves the dialog open.
        click(dialog, R.id.top_add_goods);
        assertEquals(List.of("add"), heard);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void imageAndTextDialogShowsBoth() {
        Dialog dialog = DialogUtil.createImgAndTextDialog(activity, "关注成功", R.drawable.face);
        assertEquals("关注成功", text(dialog, R.id.dialog_text));
        // Robolectric's shadow records which resource a drawable came from, which shows the image
        // view received R.drawable.face.
        assertEquals(R.drawable.face, shadowOf(((android.widget.ImageView) dialog.findViewById(R.id.dialog_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void renZhengDialogClosesFromItsButton() {
        Dialog dialog = DialogUtil.showRenZhengDialog(activity);
        click(dialog, R.id.dialog_renzheng_btn);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineAudienceListsInOrderAndReportsTheTappedUser() {
        LinkedList<TCSimpleUserInfo> audience = new LinkedList<>();
        audience.add(new TCSimpleUserInfo("10004", "用户0004", ""));
        audience.add(new TCSimpleUserInfo("10005", "宛城观众", ""));
        Dialog dialog = DialogUtil.showOnlineAudienceBottomDialog(activity, heard::add, audience);
        // Row 1 is the second listener: its rank text is 1-based, so "2", and rows keep the list's
        // order.
        View second = Screens.row(dialog.findViewById(R.id.audience_rv), 1);
        assertEquals("2", ((TextView) second.findViewById(R.id.ranking_tv)).getText().toString());
        assertEquals("宛城观众", ((TextView) second.findViewById(R.id.name_tv)).getText().toString());
        // Tapping a row reports that user's id, not the name, and closes the dialog.
        second.performClick();
        assertEquals(List.of("10005"), heard);
        assertFalse(dialog.isShowing());
    }
}
