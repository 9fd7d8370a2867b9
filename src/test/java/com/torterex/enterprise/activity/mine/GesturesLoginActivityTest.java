/*
 * Checks that a user whose session has expired is sent from the home screen to the gesture login
 * screen and signed in again. The sign-in works either by drawing the saved pattern or by a
 * fingerprint, and the screen's own button hands over to password login. setUp seeds a fresh stub
 * server, a saved session and a saved pattern, and turns gesture login on. open() then follows the
 * intent that HomeActivity.startLogin produces, so every test starts from the screen the app
 * itself picks.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.PHONE;
import static com.torterex.enterprise.activity.mine.Logins.draw;
import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.view.ChaosGestureView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GesturesLoginActivityTest {
    /**
     * The saved pattern, in the form the pattern view reads back. Its points map to cells 0, 1, 2,
     * 4 and 6 under the x + 3·y numbering that Logins.draw uses; for example, x=1, y=1 is cell 4.
     */
    private static final String Z = "[GestureBean{x=0, y=0}, GestureBean{x=1, y=0}, GestureBean{x=2, y=0}, "
            + "GestureBean{x=1, y=1}, GestureBean{x=0, y=2}]";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        // Fingerprint flags start all false, so no fingerprint dialog is expected. The fingerprint
        // test raises them itself before opening the screen.
        FingerprintIdentify.setDevice(false, false, false);
        Logins.expiredSession(server);
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), ChaosGestureView.PATTERN_KEY, Z);
        // With gesture login enabled and a pattern saved, startLogin picks GesturesLoginActivity,
        // which open() asserts.
        LoginUtils.setGestureEnabled(true);
    }

    private GesturesLoginActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startLogin();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GesturesLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the captured intent keeps whatever extras startLogin put on
        // it.
        return Robolectric.buildActivity(GesturesLoginActivity.class, intent).setup().get();
    }

    @Test
    public void theSavedPatternLogsIn() {
        GesturesLoginActivity login = open();
        // The title shows the nickname that Logins.expiredSession gave the account.
        assertEquals("Ann", login.gestureTv.getText().toString());

        // Four cells are only a prefix of the saved five, so the screen prompts again and sends no
        // login request.
        draw(login.gesture1, 0, 1, 2, 4);
        Waits.until(() -> "请绘制解锁图案".equals(toast()));
        assertNull(server.lastCall("login"));

        draw(login.gesture1, 0, 1, 2, 4, 6);
        Waits.until(login::isFinishing);
        assertEquals(PHONE, server.lastCall("login").param("username"));
        assertEquals("登陆成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // expiredSession stored this flag as false, so true here shows that the gesture login set
        // it.
        assertTrue(PreferencesUtil.getBoolean(login, "Identification", false));
    }

    @Test
    public void fingerprintOrTheOtherWayInstead() {
        LoginUtils.setFingerprintEnabled(true);
        FingerprintIdentify.setDevice(true, true, false);
        GesturesLoginActivity login = open();
        assertTrue(login.tipDialog.isShowing());
        FingerprintIdentify.touch(true);
        Waits.until(login::isFinishing);
        assertEquals(PHONE, server.lastCall("login").param("username"));
        assertFalse(login.tipDialog.isShowing());

        login = open();
        login.findViewById(R.id.gesturelogin_login).performClick();
        // Runs the click's posted work so that the LoginActivity start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
