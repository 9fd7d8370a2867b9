/*
 * Exercises the password change screen. The old password, the new one and its repeat are typed and
 * submitted, then the result is checked on the stub server, in preferences and in the toast. Input
 * checks run in a fixed order and are read at once, while server replies are awaited. A last test
 * covers the clear icons beside the fields, each tied to one field.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Accounts;
import stubserver.LoginApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    private StubServer server;
    private Accounts.User user;
    private PasswordActivity screen;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = signIn(server);
        screen = Robolectric.buildActivity(PasswordActivity.class).setup().get();
    }

    /**
     * Fills all three fields before the click, so the validation order can be driven by leaving
     * one field wrong at a time.
     */
    private void submit(String old, String password, String repeat) {
        screen.etOldpassword.setText(old);
        screen.etNewpassword.setText(password);
        screen.etNewpassword2.setText(repeat);
        click(screen.findViewById(R.id.submit));
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        // Logins.PASSWORD is the password the account was signed in with, so it passes as the old
        // password.
        submit(Logins.PASSWORD, "newpass1", "newpass1");
        Waits.until(screen::isFinishing);
        assertEquals("修改成功", toast());
        // Passwords are compared in the form LoginApi.sent produces, the form the app transmits.
        // The server's stored password, the Psw parameter and the saved preference all use that
        // form, not plain text.
        assertEquals(LoginApi.sent("newpass1"), user.password);
        // Psw carries the old password, which the server checks before accepting the new one.
        assertEquals(LoginApi.sent(Logins.PASSWORD), server.lastCall("updatePsw").param("Psw"));
        assertEquals(LoginApi.sent("newpass1"), PreferencesUtil.getString(screen, AppConstants.loginPasswordKey, ""));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        submit("wrongpass", "newpass1", "newpass1");
        // The server's refusal text is shown as it arrives.
        Waits.until(() -> "原密码错误".equals(toast()));
        // The account still has its original password, and the screen stays open for another try.
        assertEquals(LoginApi.sent(Logins.PASSWORD), user.password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void incompleteMismatchedOrShortPasswordsAreRefusedUnsent() {
        // An empty repeat is caught first, before the two new passwords are compared.
        submit(Logins.PASSWORD, "newpass1", "");
        assertEquals("密码填写不完整，请正确填写", toast());
        submit(Logins.PASSWORD, "newpass1", "newpass2");
        assertEquals("2次输入新密码不同，请确保密码正确", toast());
        // "abcde" is 5 characters, below the 6 to 16 range, so it fails the length check even
        // though both entries match.
        submit(Logins.PASSWORD, "abcde", "abcde");
        assertEquals("请输入6至16位的密码", toast());
        // None of the three refusals sent an updatePsw request.
        assertNull(server.lastCall("updatePsw"));
    }

    @Test
    public void eachClearIconShowsWithItsTextAndEmptiesItsField() {
        // ivDel2 belongs to etNewpassword. Typing there shows only ivDel2, while ivDel stays
        // hidden, so each icon follows its own field.
        assertEquals(View.INVISIBLE, screen.ivDel2.getVisibility());
        screen.etNewpassword.setText("abc");
        assertEquals(View.VISIBLE, screen.ivDel2.getVisibility());
        assertEquals(View.INVISIBLE, screen.ivDel.getVisibility());
        // Clicking the icon clears its field, and the emptied field hides the icon again.
        click(screen.ivDel2);
        assertEquals("", screen.etNewpassword.getText().toString());
        assertEquals(View.INVISIBLE, screen.ivDel2.getVisibility());
    }
}
