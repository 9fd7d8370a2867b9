/*
 * Tests the security centre's fingerprint and gesture switches, and that both survive an app
 * restart. FingerprintIdentify.setDevice's flags set what the sensor reports, and a local click
 * idles the main looper so posted work settles before asserts. follow and returnFrom play the
 * round trip to the pattern screens: they build the started screen from its own intent, then
 * deliver its result code back to the security centre, which updates its checkbox. Switch state is
 * read through LoginUtils and preferences.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.draw;
import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torterex.enterprise.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest {
    private ActivityController<SafeActivity> controller;
    private SafeActivity safe;

    @Before
    public void setUp() {
        Logins.expiredSession(StubServer.startFresh());
        // All three flags false makes the first fingerprint tap report no sensor.
        FingerprintIdentify.setDevice(false, false, false);
        controller = Robolectric.buildActivity(SafeActivity.class).setup();
        safe = controller.get();
    }

    /**
     * Idling the main looper after the click lets toasts, dialogs and result handling finish
     * before the test reads them.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens what the security centre started, and hands its result back when it finishes. */
    private <T extends Activity> T follow(Class<T> screen) {
        // Building the screen from the very intent the security centre started keeps its extras,
        // such as gestureFlg.
        Intent intent = shadowOf(safe).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void returnFrom(Activity screen) {
        assertTrue(screen.isFinishing());
        // The screen must have finished. Its result code goes back with an intent naming its class
        // and no data.
        shadowOf(safe).receiveResult(new Intent(safe, screen.getClass()), shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void fingerprintSwitchNeedsASensorAndAFinger() {
        assertEquals("安全中心", safe.appTitleName.getText().toString());
        click(safe.llFingerprint);
        assertEquals("您的手机不支持指纹", toast());
        // With only the first flag true, the switch asks for a fingerprint to be enrolled and
        // stays off.
        FingerprintIdentify.setDevice(true, false, false);
        click(safe.llFingerprint);
        assertEquals("请先去录入指纹", toast());
        assertFalse(safe.fingerprintCheckbox.isChecked());

        // With the first two flags true, the switch turns on, shows a dialog and stores the
        // setting. A second tap turns it off again.
        FingerprintIdentify.setDevice(true, true, false);
        click(safe.llFingerprint);
        assertTrue(safe.fingerprintCheckbox.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginUtils.isFingerprintEnabled());
        click(safe.llFingerprint);
        assertEquals("指纹验证功能已取消", toast());
        assertFalse(safe.fingerprintCheckbox.isChecked());
        assertFalse(LoginUtils.isFingerprintEnabled());
    }

    @Test
    public void aPatternIsSetThenClosed() {
        click(safe.llGesture);
        SettingPatternPswActivity setting = follow(SettingPatternPswActivity.class);
        View pad = setting.findViewById(R.id.gesture_view);
        // The same pattern must be drawn twice: the first draw asks for a repeat, the second
        // confirms it.
        draw(pad, 0, 3, 6, 7, 8);
        assertEquals("请再次绘制解锁图案", toast());
        draw(pad, 0, 3, 6, 7, 8);
        assertEquals("手势密码设置成功", toast());
        returnFrom(setting);
        assertTrue(safe.gestureCheckbox.isChecked());
        assertTrue(LoginUtils.isGestureLoginEnabled());

        click(safe.llGesture);
        ClosePatternPswActivity closing = follow(ClosePatternPswActivity.class);
        // The closing screen is opened with gestureFlg 1, and drawing the saved pattern there
        // turns the gesture lock off.
        assertEquals(1, closing.getIntent().getIntExtra("gestureFlg", 0));
        draw(closing.findViewById(R.id.gesture_view), 0, 3, 6, 7, 8);
        assertEquals("手势密码已关闭", toast());
        returnFrom(closing);
        assertFalse(safe.gestureCheckbox.isChecked());
        // Closing the gesture lock also empties the stored pattern.
        assertEquals("", PreferencesUtil.getString(safe, ChaosGestureView.PATTERN_KEY, ""));
    }

    @Test
    public void switchesOutliveARestartOfTheApp() {
        FingerprintIdentify.setDevice(true, true, false);
        click(safe.llFingerprint);
        LoginUtils.setGestureEnabled(true);
        // The activity is destroyed and the application's onCreate runs again, so the new screen
        // can read the switches only from stored state.
        controller.pause().stop().destroy();

        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        SafeActivity again = Robolectric.buildActivity(SafeActivity.class).setup().get();
        assertTrue(again.fingerprintCheckbox.isChecked());
        assertTrue(again.gestureCheckbox.isChecked());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the gesture lock on after the restart, the home screen's login goes to the gesture
        // login screen.
        home.startLogin();
        assertEquals(GesturesLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
