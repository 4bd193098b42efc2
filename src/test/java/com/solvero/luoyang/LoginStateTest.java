/*
 * Checks that AppUtils.checkIsLogin follows the login flag stored with the user record, not
 * whether a user exists. A fresh database yields a user with id 0 and nobody logged in. Saving a
 * user marked "login" makes the check true, and rewriting the same record as "nologin" makes it
 * false.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.local_utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginStateTest extends AppTestBase {

    @Test
    public void freshInstallHasAnEmptyUserAndNobodyLoggedIn() {
        UserInfoBean user = UserDBManager.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals(0, user.getUserId());
        assertFalse(AppUtils.checkIsLogin());
    }

    @Test
    public void loginFlagDecidesAndLogoutKeepsTheUser() {
        UserDBManager db = UserDBManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfoBean user = new UserInfoBean();
        user.setUserId(10001);
        user.setAccount("13800000001");
        user.setIslogin("login");
        db.saveUser(user);
        assertTrue(AppUtils.checkIsLogin());

        // as SettingActivity logs out
        UserInfoBean stored = db.getUser();
        stored.setIslogin("nologin");
        // The record read back is changed and written again under its own user id, not replaced
        // with a new UserInfoBean.
        db.updateLogin(stored, stored.getUserId());
        assertFalse(AppUtils.checkIsLogin());
        // The account is still stored after logout, so only the flag changed.
        assertEquals("13800000001", db.getUser().getAccount());
    }
}
