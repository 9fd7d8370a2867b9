/*
 * Tests the settings screen: the cache size label and clearing the cache, the download switch kept
 * between openings, and logout behind a confirm dialog. setUp only signs a user in, and each test
 * opens its own screen through open(), which builds the activity fully. Cache clearing removes
 * files at once but updates the label and closes its spinner dialog later, so the tests move the
 * main looper's clock forward to see those.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.torterex.enterprise.R;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        signIn(StubServer.startFresh());
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesTheCache() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The cache directory is emptied first, so the size shown comes only from the test file.
        for (File old : cache.listFiles()) {
            old.delete();
        }
        // 1536 bytes is 1.5 KB, which the label shows with two decimals as "1.50KB".
        Files.write(new File(cache, "page.png").toPath(), new byte[1536]);
        SettingActivity settings = open();
        assertEquals("设置", settings.appTitleName.getText().toString());
        assertEquals("1.50KB", settings.tvCache.getText().toString());

        click(settings.findViewById(R.id.rl_cache));
        assertEquals(0, cache.listFiles().length);
        // Files are gone right after the click, but the label changes only after the clock moves
        // on 1000 ms, and then reads "0.0KB".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("0.0KB", settings.tvCache.getText().toString());
    }

    @Test
    public void theDownloadSwitchIsKept() {
        SettingActivity settings = open();
        assertFalse(settings.interentCheckbox.isChecked());
        click(settings.findViewById(R.id.ll_interent));
        assertTrue(settings.interentCheckbox.isChecked());
        // A second screen opened from scratch shows the switch still on, so the state is stored,
        // not kept only in the view.
        assertTrue(open().interentCheckbox.isChecked());
    }

    @Test
    public void logoutAsksThenForgetsTheUserAndTheQuickLogins() {
        LoginUtils.setGestureEnabled(true);
        LoginUtils.setFingerprintEnabled(true);
        SettingActivity settings = open();
        click(settings.findViewById(R.id.ll_exit));
        // Cancelling the dialog leaves the screen open and the user signed in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnNative));
        assertFalse(settings.isFinishing());

        click(settings.findViewById(R.id.ll_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        assertTrue(settings.isFinishing());
        assertNull(DataCache.getInstance().getValue(AppConstants.userKeyName));
        // The default "?" is not returned, so logout wrote an empty string over the stored user
        // instead of leaving it unset.
        assertEquals("", PreferencesUtil.getString(settings, "SharedPreferences_user", "?"));
        // Logout also turns off the gesture and fingerprint logins that were switched on before
        // the screen opened.
        assertFalse(LoginUtils.isGestureEnabled());
        assertFalse(LoginUtils.isFingerprintEnabled());
    }

    @Test
    public void clearingEmptiesSubfoldersAndStopsTheSpinner() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages");
        folder.mkdirs();
        // The file sits in a subfolder, so the check below shows clearing reaches nested folders
        // as well.
        Files.write(new File(folder, "page.png").toPath(), new byte[1536]);
        SettingActivity settings = open();
        // frames come only as the clock is moved on, so the spinner can be watched after it closes
        ShadowChoreographer.setPaused(true);
        // A plain performClick is used here so the main looper is not idled before the spinner is
        // looked up.
        settings.findViewById(R.id.rl_cache).performClick();
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
        View spinner = ShadowDialog.getLatestDialog().findViewById(R.id.act_tran_content_animator);
        // After 1100 ms the spinner dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        float angle = spinner.getRotation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The rotation stays the same over a further 300 ms, so the animation stopped when the
        // dialog closed.
        assertEquals(angle, spinner.getRotation(), 0);
    }
}
