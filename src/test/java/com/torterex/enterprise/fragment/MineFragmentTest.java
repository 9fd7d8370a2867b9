/*
 * Checks the Mine page of the home screen against a freshly started StubServer that holds one
 * account with 120 points and the nickname Ann. loggedIn writes the cached user and the
 * Identification flag the way a finished login does, and it must run before start. start reads
 * that flag to decide which of the screens opened at launch to keep. start builds HomeActivity,
 * picks out its MineFragment and drops the queued intents. click performs a click and drains the
 * main looper, and started pops the next started screen's class name. The tests cover the
 * logged-out and logged-in menu, the unread-message badge, calling the service number, an expired
 * ticket and logging out.
 */
package com.torterex.enterprise.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.activity.mine.AboutActivity;
import com.torterex.enterprise.activity.mine.HelpCenterActivity;
import com.torterex.enterprise.activity.mine.IntegralActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.activity.mine.MessageActivity;
import com.torterex.enterprise.activity.mine.PersonalActivity;
import com.torterex.enterprise.activity.mine.ProblemActivity;
import com.torterex.enterprise.activity.mine.SafeActivity;
import com.torterex.enterprise.activity.mine.SettingActivity;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;
import stubserver.MessageApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Accounts.User user;
    private HomeActivity home;
    private MineFragment mine;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        // The 120 given here comes back in the logged-in page's points text.
        user = server.accounts.add("13912345678", "secret1", 120);
        user.nickname = "Ann";
    }

    /** The account's login as LoginActivity leaves it: the user cached, the flag set. */
    private void loggedIn() {
        // The id, phone and ticket are put into the same JSON shape the parser reads; the ticket
        // is what the server checks on getUserInfo.
        UserParser.parseUser("{\"id\":\"" + user.id + "\",\"username\":\"" + user.phone + "\",\"ticket\":\"" + user.ticket + "\"}", app);
        PreferencesUtil.putBoolean(app, "Identification", true);
    }

    /**
     * Starts the home screen and finds its Mine page. The screens the start opens on its own (the
     * storage request, and the login while logged out) are dropped; when the test is logged in, a
     * login that a reply opened stays for the test.
     */
    private void start() {
        // The flag is read before the activity is built, because starting the home screen can
        // clear it, for example when the session has expired.
        boolean logIn = PreferencesUtil.getBoolean(app, "Identification", false);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Mine page is found by type among all attached fragments rather than by tag or
        // position.
        for (android.support.v4.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                mine = (MineFragment) page;
            }
        }
        Intent intent;
        // Queued intents are peeked first and popped only when they are to be dropped. A
        // LoginActivity intent while logged in therefore stays queued for started(); while logged
        // out, every queued intent is dropped, login included.
        while ((intent = shadowOf(home).peekNextStartedActivity()) != null && !(logIn && intent.getComponent() != null
                && LoginActivity.class.getName().equals(intent.getComponent().getClassName()))) {
            shadowOf(home).getNextStartedActivity();
        }
    }

    private void click(int id) {
        mine.getView().findViewById(id).performClick();
        // A click may post work to the main thread, and idling runs it before the test looks for
        // started screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing was started, which lets assertNull(started()) prove that no
        // screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutThePageOffersLoginAndShowsTheAccountAfterIt() {
        start();
        assertEquals("未登录", mine.mineName.getText().toString());
        assertEquals(View.VISIBLE, mine.mineLogin.getVisibility());
        // About opens without a login; each of the eight rows below opens LoginActivity instead
        // while logged out.
        click(R.id.ll_about);
        assertEquals(AboutActivity.class.getName(), started());
        Intent login = null;
        for (int id : new int[]{R.id.mine_message, R.id.iv_head_image, R.id.ll_integral, R.id.ll_safe,
                R.id.ll_help, R.id.ll_problem, R.id.ll_setting, R.id.mine_login}) {
            click(id);
            login = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
        // None of the clicks while logged out reached the server.
        assertTrue(server.calls.isEmpty());

        // the login screen caches the user, sets the flag and returns OK
        loggedIn();
        // Delivering OK for the last login intent makes the page load the account again; the name
        // changes asynchronously, hence the wait.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
        Waits.until(() -> "Ann".equals(mine.mineName.getText().toString()));
        assertEquals(View.GONE, mine.mineLogin.getVisibility());
    }

    @Test
    public void loggedInThePageShowsTheAccountAndTheMenuOpensEachScreen() {
        user.companyName = "译通科技";
        loggedIn();
        start();
        Waits.until(() -> "Ann".equals(mine.mineName.getText().toString()));
        assertEquals("剩余120积分", mine.tvIntegral.getText().toString());
        assertEquals(View.VISIBLE, mine.mineLlEnterprise.getVisibility());
        assertEquals("译通科技", mine.mineEnterprise.getText().toString());
        assertEquals(View.GONE, mine.mineLogin.getVisibility());
        // The profile request carries the cached ticket.
        assertEquals(user.ticket, server.lastCall("getUserInfo").param("ticket"));
        // the profile reply shows the account; it opens no other screen
        assertNull(started());

        int[] ids = {R.id.mine_message, R.id.iv_head_image, R.id.ll_integral, R.id.ll_safe, R.id.ll_help,
                R.id.ll_problem, R.id.ll_setting, R.id.ll_about};
        Class<?>[] screens = {MessageActivity.class, PersonalActivity.class, IntegralActivity.class, SafeActivity.class,
                HelpCenterActivity.class, ProblemActivity.class, SettingActivity.class, AboutActivity.class};
        // ids and screens pair up by index, so both arrays must keep the same order and length.
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void theBadgeShowsWhileAMessageIsUnread() {
        MessageApi.Notice notice = MessageApi.messages.addNotice("通知", "内容");
        loggedIn();
        start();
        // The unread notice already in MessageApi turns the badge on after the start-up check.
        Waits.until(() -> mine.messageBadge.isShowBadge());

        // the notice is read in the message centre; coming back counts again
        notice.readBy.add(user.id);
        // Result code 21 is delivered straight to the fragment, after which the unread count is
        // taken again and, with the notice now read, the badge clears.
        mine.onActivityResult(21, Activity.RESULT_OK, null);
        Waits.until(() -> !mine.messageBadge.isShowBadge());

        // a customer-service reply not yet seen counts too
        server.feedbacks.entry(server.feedbacks.add(user.id, "排版问题", "表格错位"), stubserver.Feedbacks.REPLY, "已修复", null);
        mine.onActivityResult(21, Activity.RESULT_OK, null);
        Waits.until(() -> mine.messageBadge.isShowBadge());
    }

    @Test
    public void theServiceRowDialsTheServiceNumberOnceCallingIsAllowed() {
        start();
        click(R.id.ll_phone);
        // Confirming the dialog first asks for CALL_PHONE, so no call intent exists yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Only after the permission is granted and the result reaches the activity does it start
        // ACTION_CALL to the service_phone number and close the dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + app.getString(R.string.service_phone), call.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExpiredSessionClearsTheLoginFlagAndOpensLogin() {
        loggedIn();
        // A new ticket makes the cached one stale, so the start-up profile request gets the expiry
        // reply. The page then clears the flag and opens the login screen that start kept.
        server.accounts.newTicket(user);
        start();
        Waits.until(() -> StubServer.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferencesUtil.getBoolean(app, "Identification", true));
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void logoutInTheSettingsReturnsToTheLoggedOutPage() {
        // the second time, an expired login on another page has cleared the flag (its login was left)
        for (boolean flagCleared : new boolean[]{false, true}) {
            loggedIn();
            start();
            Waits.until(() -> "Ann".equals(mine.mineName.getText().toString()));
            // The flag is true on the first pass and false on the second, which is the state an
            // expired login elsewhere leaves.
            PreferencesUtil.putBoolean(app, "Identification", !flagCleared);
            click(R.id.ll_setting);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // SettingActivity is built from the very intent the Mine page started, and confirming
            // exit finishes it.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
            settings.findViewById(R.id.ll_exit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.isFinishing());

            // Even with RESULT_CANCELED the page returns to its logged-out state on both passes,
            // whatever the flag was.
            shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null);
            assertEquals("未登录", mine.mineName.getText().toString());
            assertEquals(View.VISIBLE, mine.mineLogin.getVisibility());
            assertEquals(View.GONE, mine.tvIntegral.getVisibility());
        }
    }
}
