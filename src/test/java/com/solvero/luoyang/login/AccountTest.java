/*
 * Drives the login and register screens under Robolectric by typing into fields and tapping
 * buttons, then checks toasts, dialogs, started activities and the locally stored user. Local form
 * checks show their toast right after the tap, so those are read at once, while anything that
 * needs a server reply is waited for with Backend.await. The register test finishes by logging in
 * with the phone and password it just registered, so both screens are checked against the same
 * account.
 */
package com.solvero.luoyang.login;

import static com.solvero.luoyang.Screens.started;
import static com.solvero.luoyang.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solvero.luoyang.AppTestBase;
import com.solvero.luoyang.Backend;
import com.solvero.luoyang.R;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login and register against the backend stand-in.
 */
public class AccountTest extends AppTestBase {

    /**
     * Puts the text into the EditText with the given id; a view of another type would fail the
     * cast with ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * For messages that only appear after a server reply; calling equals on the expected text
     * keeps a null latest toast from throwing while it waits.
     */
    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginChecksThePhoneThenLogsInOrShowsTheRefusal() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the first tap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, login.findViewById(R.id.login_btn));
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits trip the length check, which comes before the pattern check.
        type(login, R.id.login_phone_edt, "1380000");
        tap(login, login.findViewById(R.id.login_btn));
        assertEquals("您的手机号位数不正确", ShadowToast.getTextOfLatestToast());
        // Eleven digits pass the length check but a leading 2 fails the number pattern, giving a
        // third, separate message.
        type(login, R.id.login_phone_edt, "23800000001");
        tap(login, login.findViewById(R.id.login_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // A well-formed phone with a wrong password reaches the server; the refusal arrives
        // asynchronously, and the user must stay logged out.
        type(login, R.id.login_phone_edt, "13800000001");
        type(login, R.id.login_pd_edt, "654321");
        tap(login, login.findViewById(R.id.login_btn));
        awaitToast("账号或密码错误");
        assertFalse(AppUtils.checkIsLogin());

        type(login, R.id.login_pd_edt, "123456");
        tap(login, login.findViewById(R.id.login_btn));
        // A successful login finishes the screen, so isFinishing is the signal; only then are the
        // login flag and the stored user name checked.
        Backend.await(login::isFinishing);
        assertTrue(AppUtils.checkIsLogin());
        assertEquals("南阳小林", UserDBManager.getInstance(login).getUser().getUserName());
        // tap returns the intent the click started, and started gives its target class name.
        assertEquals(RegisterActivity.class.getName(), started(tap(login, login.findViewById(R.id.to_register))));
    }

    @Test
    public void registerChecksTheFormSendsTheCodeRegistersAndLogsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement checkbox is checked before anything else, so an unchecked box blocks even
        // an empty form.
        tap(register, register.findViewById(R.id.login_btn));
        assertEquals("请同意服务协议和隐私权政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.agree_chk)).setChecked(true);
        tap(register, register.findViewById(R.id.login_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Two digits fail the code format check; "1234" passes it, so the next refusal comes from
        // the all-letter password.
        type(register, R.id.register_code_edt, "12");
        tap(register, register.findViewById(R.id.login_btn));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_code_edt, "1234");
        type(register, R.id.login_phone_edt, "13912345678");
        type(register, R.id.login_pd_edt, "abcdefgh");
        tap(register, register.findViewById(R.id.login_btn));
        assertEquals("请按提示设置密码", ShadowToast.getTextOfLatestToast());

        TextView codeButton = register.findViewById(R.id.verification_code_btn);
        // Asking for a code disables the button, shows a countdown suffix and leaves a loading
        // dialog with the sent message.
        tap(register, codeButton);
        Backend.await(() -> !codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        assertEquals("验证码已发送", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loading_tipTextView)).getText().toString());

        // The wrong code typed first always differs from the issued one, "1111" if the server
        // issued "0000" and "0000" otherwise, so the wrong-code path is taken for sure.
        String code = server.smsCode("13912345678");
        type(register, R.id.register_code_edt, "0000".equals(code) ? "1111" : "0000");
        type(register, R.id.login_pd_edt, "abc12345");
        tap(register, register.findViewById(R.id.login_btn));
        awaitToast("验证码错误，请重新输入");
        type(register, R.id.register_code_edt, code);
        tap(register, register.findViewById(R.id.login_btn));
        awaitToast("注册成功");
        // getNextStartedActivity consumes the intent queued when registration succeeded.
        assertEquals(LoginActivity.class.getName(), started(shadowOf(register).getNextStartedActivity()));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_edt, "13912345678");
        type(login, R.id.login_pd_edt, "abc12345");
        tap(login, login.findViewById(R.id.login_btn));
        Backend.await(login::isFinishing);
        // The stored account matches the new phone, so the registered credentials work for login.
        assertEquals("13912345678", UserDBManager.getInstance(RuntimeEnvironment.getApplication()).getUser().getAccount());
    }

    @Test
    public void aRegisteredPhoneGetsTheGoToLoginDialog() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.login_phone_edt, "13800000002");
        // This phone is already registered on the server, so asking for a code opens a dialog
        // instead of a countdown.
        tap(register, register.findViewById(R.id.verification_code_btn));
        // The check also needs the content view, since the latest dialog can at first be one that
        // lacks it.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号13800000002已注册\n请前往登陆", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        // Confirming the dialog starts LoginActivity; the to_login link starts it too and also
        // finishes the register screen.
        dialog.findViewById(R.id.dialog_sure_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started(shadowOf(register).getNextStartedActivity()));
        assertEquals(LoginActivity.class.getName(), started(tap(register, register.findViewById(R.id.to_login))));
        assertTrue(register.isFinishing());
    }
}
