/*
 * Checks password and fingerprint login on LoginActivity, reached the way the app reaches it,
 * through HomeActivity.startLogin. A successful password login must cache the user, save its
 * credentials and flags, return RESULT_OK and offer the security centre. Bad input must be refused
 * before any request, and each server refusal or outage must give its own toast while the screen
 * stays open. submit() fills both fields, taps the button and runs the main looper, so the checks
 * and any request start before the toast is read.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.PASSWORD;
import static com.torterex.enterprise.activity.mine.Logins.PHONE;
import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import stubserver.LoginApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        // All fingerprint flags are false, so no fingerprint dialog is expected unless a test
        // raises them, as the last test does.
        FingerprintIdentify.setDevice(false, false, false);
    }

    private LoginActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the Home tab asks for login and storage on its own: only the screen opened here counts
        shadowOf(home).clearNextStartedActivities();
        home.startLogin();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void submit(LoginActivity login, String phone, String password) {
        login.loginPhone.setText(phone);
        login.edPassword.setText(password);
        login.login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginSavesTheUserAndReturns() throws Exception {
        server.accounts.add(PHONE, PASSWORD, 20);
        LoginActivity login = open();
        submit(login, PHONE, PASSWORD);
        Waits.until(login::isFinishing);

        // The password reaches the server in the form LoginApi.sent gives, and that same form is
        // what gets saved below.
        assertEquals(LoginApi.sent(PASSWORD), server.lastCall("login").param("password"));
        assertEquals("登陆成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserBean user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        // The cached user holds exactly the ticket the server issued to the account.
        assertEquals(server.accounts.byPhone(PHONE).ticket, user.getTicket());
        assertTrue(PreferencesUtil.getString(login, "SharedPreferences_user", "").contains(PHONE));
        assertTrue(PreferencesUtil.getBoolean(login, "Identification", false));
        assertEquals(PHONE, PreferencesUtil.getString(login, AppConstants.loginUserNameKey, ""));
        assertEquals(LoginApi.sent(PASSWORD), PreferencesUtil.getString(login, AppConstants.loginPasswordKey, ""));
        // fingerprint login is off, so the security centre is offered
        assertEquals(SafeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        LoginActivity login = open();
        // Each row holds a phone, a password and the expected toast. A ten-digit number and an
        // eleven-digit one starting with 12 both fail the number check.
        String[][] cases = {
                {"", PASSWORD, "手机号为空"},
                {PHONE, "", "密码为空"},
                {"1391234567", PASSWORD, "请输入正确的手机号码"},
                {"12912345678", PASSWORD, "请输入正确的手机号码"},
                {PHONE, "12345", "请输入不少于6位的密码"},
        };
        // The same screen is reused, so the toast read after each submit is the one that row
        // produced, replacing the one before.
        for (String[] c : cases) {
            submit(login, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        // None of the five rows reached the server.
        assertNull(server.lastCall("login"));
    }

    @Test
    public void failedLoginsSayWhy() {
        server.accounts.add(PHONE, PASSWORD, 20);
        LoginActivity login = open();
        // An unregistered number, a wrong password and an outage each give a different toast. The
        // 503 override stays in place for the rest of the test.
        submit(login, "13800000000", PASSWORD);
        Waits.until(() -> "该手机还未注册，请先注册".equals(toast()));
        submit(login, PHONE, "wrong-password");
        Waits.until(() -> "账号或密码错误".equals(toast()));
        server.on("login", call -> NanoHTTPD.newFixedLengthResponse(Status.SERVICE_UNAVAILABLE, "text/plain", "down"));
        submit(login, PHONE, PASSWORD);
        Waits.until(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(login.isFinishing());
        // No failed attempt sets the Identification flag.
        assertFalse(PreferencesUtil.getBoolean(login, "Identification", false));
    }

    @Test
    public void fingerprintLogsInAgainWithTheSavedCredentials() {
        Logins.expiredSession(server);
        LoginUtils.setFingerprintEnabled(true);
        // With the third flag also true, opening only has to produce the locked-fingerprint toast;
        // that screen is not used again.
        FingerprintIdentify.setDevice(true, true, true);
        open();
        assertEquals("验证失败，指纹已被锁定", toast());

        FingerprintIdentify.setDevice(true, true, false);
        LoginActivity login = open();
        assertTrue(login.tipDialog.isShowing());
        // A failed touch is reported at once, without a wait, with the tries left. The successful
        // touch after it logs in with the credentials expiredSession saved.
        FingerprintIdentify.touch(false);
        assertEquals("验证失败，您还有3次机会", toast());
        FingerprintIdentify.touch(true);
        Waits.until(login::isFinishing);
        assertEquals("登陆成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Unlike the password login, no security centre is offered after this fingerprint login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
