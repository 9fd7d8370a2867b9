/*
 * Drives the nickname screen under Robolectric against a fresh stub server. Each test types a
 * nickname, clicks submit, then checks the toast, the stub's account record, the cached user, the
 * saved preferences and the activity result. setUp must run in this order: server first, then the
 * signed-in user, then the activity, so the screen is created with a session already present.
 * Refusals are read right after the click, while server round trips are awaited with Waits.until.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Accounts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NicknameActivityTest {
    /**
     * Kept so tests can look up recorded requests and replace the user's ticket.
     */
    private StubServer server;
    /**
     * The stub server's own record of the account, used to prove a change reached the server and
     * not only the app.
     */
    private Accounts.User user;
    private NicknameActivity screen;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = signIn(server);
        screen = Robolectric.buildActivity(NicknameActivity.class).setup().get();
    }

    /**
     * Sets the field's text directly and clicks submit, so every test goes through the screen's
     * own validation and request path.
     */
    private void submit(String nickname) {
        screen.nickname.setText(nickname);
        click(screen.findViewById(R.id.submit));
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndInTheApp() {
        assertEquals("修改昵称", screen.appTitleName.getText().toString());
        submit("小明");
        // The update reply arrives asynchronously, so the test polls until the screen finishes
        // before reading the toast.
        Waits.until(screen::isFinishing);
        assertEquals("呢称修改成功", toast());
        assertEquals("小明", user.nickname);
        // The same nickname must also be in the in-memory user held by DataCache and in the
        // serialized user kept in preferences.
        assertEquals("小明", ((UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName)).getNickname());
        assertTrue(PreferencesUtil.getString(screen, "SharedPreferences_user", "").contains("小明"));
        // The test fixes the exact result code, 22, that the screen hands back to its caller.
        assertEquals(22, shadowOf(screen).getResultCode());
    }

    @Test
    public void anEmptyOrLongNicknameIsRefusedUnsent() {
        // Each refusal is checked at once after the click, which shows validation runs before any
        // request is made.
        submit("");
        assertEquals("昵称不能为空", toast());
        // "abcdefghijk" has 11 characters, which the screen refuses as too long.
        submit("abcdefghijk");
        assertEquals("昵称过长", toast());
        // lastCall gives null because no updateUserInfo request was ever recorded.
        assertNull(server.lastCall("updateUserInfo"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anExpiredSessionOpensLogin() {
        // Replacing the user's ticket on the server leaves the app's ticket stale, and the test
        // expects StubServer.EXPIRED in reply.
        server.accounts.newTicket(user);
        submit("小明");
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        // The flag is read with a default of true, so false proves the screen wrote false on
        // expiry.
        assertFalse(PreferencesUtil.getBoolean(screen, "Identification", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
