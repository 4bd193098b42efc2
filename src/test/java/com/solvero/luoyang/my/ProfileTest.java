/*
 * Exercises the "my" tab, the profile, nickname and avatar screens, and the settings screen,
 * checking shown text, started intents, toasts and the user stored through UserDBManager. Tests
 * put a user in the local store with Screens.logIn and read it back with stored(). Sticky EventBus
 * events are cleared before each test so ones posted in an earlier test cannot reach newly built
 * screens. The avatar tests hand a generated image back as an activity result and wait until a
 * photo URL is stored and the success toast is shown.
 */
package com.solvero.luoyang.my;

import static com.solvero.luoyang.Screens.row;
import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.Backend;
import com.solvero.luoyang.R;
import com.solvero.luoyang.Screens;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.login.renzheng.RZActivity;
import com.solvero.luoyang.my.ui.MyInfoActivity;
import com.solvero.luoyang.my.ui.MySetHeadImgActivity;
import com.solvero.luoyang.my.ui.MySetNameActivity;
import com.solvero.luoyang.my.ui.SettingActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The "my" tab and the profile screens against the backend stand-in.
 */
public class ProfileTest extends AppTestBase {

    @Before
    public void setUp() {
        // Sticky events outlive the test that posted them, so without this a new screen could
        // receive an earlier test's event on registering.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Reads through the application context, so it still works after the screen that saved the
     * user has finished.
     */
    private static UserInfoBean stored() {
        return UserDBManager.getInstance(RuntimeEnvironment.getApplication()).getUser();
    }

    @Test
    public void myTabShowsTheUserAndItsRowsNeedALogin() {
        // Screens.host attaches the fragment to a host activity; while logged out the name shows a
        // placeholder and both rows lead to login.
        MyFragment my = new MyFragment();
        AppCompatActivity host = Screens.host(my);
        assertEquals("未登录", my.myNameTv.getText().toString());
        assertEquals(LoginActivity.class.getName(), started(tap(host, row(my.myServicesRv, 0))));
        assertEquals(LoginActivity.class.getName(), started(tap(host, row(my.myServicesRv, 1))));

        // The name is written with updateName and onResume is called by hand so the fragment reads
        // the user again; the rows then open the profile and settings.
        Screens.logIn(10001, "13800000001");
        UserInfoBean user = stored();
        user.setUserName("南阳小林");
        UserDBManager.getInstance(host).updateName(user, user.getUserId());
        my.onResume();
        assertEquals("南阳小林", my.myNameTv.getText().toString());
        assertEquals(MyInfoActivity.class.getName(), started(tap(host, row(my.myServicesRv, 0))));
        assertEquals(SettingActivity.class.getName(), started(tap(host, row(my.myServicesRv, 1))));
    }

    @Test
    public void profileShowsTheUserAndTakesANewNickname() throws Exception {
        Screens.logIn(10001, "13800000001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // This freshly logged-in user shows the app name as nickname.
        assertEquals(info.getString(R.string.app_name), ((TextView) info.findViewById(R.id.info_nickname_tv)).getText().toString());
        // The account is masked by keeping the first three and last four digits: 13800000001
        // becomes 138****0001.
        assertEquals("138****0001", ((TextView) info.findViewById(R.id.info_account_tv)).getText().toString());
        assertEquals(MySetHeadImgActivity.class.getName(), started(tap(info, info.findViewById(R.id.info_head_rl))));
        assertEquals(RZActivity.class.getName(), started(tap(info, info.findViewById(R.id.info_certification_rl))));
        // The rename intent is kept and used to build MySetNameActivity, so that screen gets the
        // extras the profile put in it.
        Intent rename = tap(info, info.findViewById(R.id.info_nickname_rl));
        assertEquals(MySetNameActivity.class.getName(), started(rename));

        MySetNameActivity setName = Robolectric.buildActivity(MySetNameActivity.class, rename).setup().get();
        ((EditText) setName.findViewById(R.id.name_edt)).setText(" ");
        setName.findViewById(R.id.save_tv).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) setName.findViewById(R.id.name_edt)).setText("宛城新名");
        setName.findViewById(R.id.save_tv).performClick();
        // Saving finishes the screen after the server replies; the stored user, the still-open
        // profile and a freshly built profile must then all show the new name.
        Backend.await(setName::isFinishing);
        assertEquals("宛城新名", stored().getUserName());
        assertEquals("宛城新名", ((TextView) info.findViewById(R.id.info_nickname_tv)).getText().toString());
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals("宛城新名", ((TextView) again.findViewById(R.id.info_nickname_tv)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedSavedAndStored() throws Exception {
        Screens.logIn(10002, "13800000002");
        MySetHeadImgActivity head = Robolectric.buildActivity(MySetHeadImgActivity.class).setup().get();
        // The right toolbar icon opens a popup; choosing the album starts an activity for result
        // whose intent is kept so the result can be matched to it.
        tap(head, head.findViewById(R.id.iv_right));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_from_albums).performClick();
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300x200 PNG written to the cache directory is returned as the picked file URI; the
        // screen crops and uploads it, then stores the returned URL.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.await(() -> stored().getPhotoUrl() != null && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored URL must point under the server's files/ path.
        assertTrue(stored().getPhotoUrl().startsWith(server.url() + "files/"));
    }

    @Test
    public void aShotPhotoGoesTheSameWay() throws Exception {
        Screens.logIn(10002, "13800000002");
        // Granting the camera permission up front lets the shoot option start the capture without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<MySetHeadImgActivity> controller = Robolectric.buildActivity(MySetHeadImgActivity.class).setup();
        MySetHeadImgActivity head = controller.get();
        tap(head, head.findViewById(R.id.iv_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shoot_picture).performClick();
        ShadowActivity.IntentForResult started = shadowOf(head).getNextStartedActivityForResult();
        Intent capture = started.intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The capture output is a content URI; its last path segment is mapped into
        // cache/takephoto, and a 200x300 JPEG written there takes the place of the camera's shot.
        File shot = new File(new File(head.getCacheDir(), "takephoto"), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // the screen is made again (rotation) while the camera is open
        controller.recreate();
        // The result reaches the recreated instance with null data, so the upload can only succeed
        // if that instance still finds the output file.
        shadowOf(controller.get()).callOnActivityResult(started.requestCode, Activity.RESULT_OK, null);
        Backend.await(() -> stored().getPhotoUrl() != null && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsLogOutOrCancel() {
        Screens.logIn(10001, "13800000001");
        // first_in is set to true so its reset to false on logout can be seen.
        com.solvero.luoyang.local_utils.SpUtil.setParam("first_in", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 V.1.0.0", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
        tap(settings, settings.findViewById(R.id.setting_logout));
        android.widget.PopupWindow quit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel dismisses the popup and leaves the user logged in.
        quit.getContentView().findViewById(R.id.tv_quit_cannel).performClick();
        assertFalse(quit.isShowing());
        assertTrue(com.solvero.luoyang.local_utils.AppUtils.checkIsLogin());

        tap(settings, settings.findViewById(R.id.setting_logout));
        // Confirming logs out, resets first_in, starts MainActivity and finishes the screen; the
        // stored user with id 10001 can still be read afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_quit_ok).performClick();
        assertFalse(com.solvero.luoyang.local_utils.AppUtils.checkIsLogin());
        assertEquals(false, com.solvero.luoyang.local_utils.SpUtil.getParam("first_in", true));
        assertEquals(com.solvero.luoyang.MainActivity.class.getName(), started(shadowOf(settings).getNextStartedActivity()));
        assertTrue(settings.isFinishing());
        assertEquals(10001, stored().getUserId());
    }

    @Test
    public void settingsLoggedOutOffersLoginAndOpensItsPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row id is paired with the "toolBarTitle" extra its page must carry.
        Object[][] pages = {{R.id.setting_safe, "\u5b89\u5168\u8bbe\u7f6e"}, {R.id.setting_currency, "通用"}, {R.id.setting_about, "\u5173\u4e8e"}};
        for (Object[] page : pages) {
            assertEquals(page[1], tap(settings, settings.findViewById((Integer) page[0])).getStringExtra("toolBarTitle"));
        }
        // The privacy row passes BaseApplication.privacyPolicy as the "url" extra.
        Intent privacy = tap(settings, settings.findViewById(R.id.setting_secret));
        assertEquals(com.solvero.luoyang.base.BaseApplication.privacyPolicy, privacy.getStringExtra("url"));

        tap(settings, settings.findViewById(R.id.setting_logout));
        // While logged out the popup offers login, which starts LoginActivity and finishes
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_quit_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(shadowOf(settings).getNextStartedActivity()));
        assertTrue(settings.isFinishing());

        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity second = controller.get();
        // leaving the screen with the popup open, then coming back
        tap(second, second.findViewById(R.id.setting_logout));
        // The popup is opened, the screen paused and resumed, then the popup opened again; its
        // cancel option still finishes the screen.
        controller.pause().resume();
        tap(second, second.findViewById(R.id.setting_logout));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_qu_cannel).performClick();
        assertTrue(second.isFinishing());
    }
}
