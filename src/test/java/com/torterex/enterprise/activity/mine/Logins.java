/*
 * Shared fixtures for the login tests: a known account, and a saved but expired session for
 * screens that log in again from stored credentials. It also reads back the last toast and draws a
 * gesture on a 3 by 3 pad with real touch events. expiredSession must be given the test's own
 * fresh server, since the account is added there.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginApi;
import stubserver.StubServer;

/** What the login tests share: an account, an expired session, the last toast, a drawn pattern. */
public final class Logins {
    public static final String PHONE = "13912345678";
    public static final String PASSWORD = "secret1";

    private Logins() {
    }

    /** The account logged in once and its session expired: user and credentials stay saved. */
    public static void expiredSession(StubServer server) {
        // The nickname is set so the gesture screen has one to show.
        server.accounts.add(PHONE, PASSWORD, 20).nickname = "Ann";
        Context app = RuntimeEnvironment.getApplication();
        UserParser.parseUser("{\"id\":\"1000\",\"phone\":\"" + PHONE + "\",\"nickname\":\"Ann\",\"ticket\":\"old\"}", app);
        PreferencesUtil.putString(app, AppConstants.loginUserNameKey, PHONE);
        // Stored in the sent form, as a password login saves it, so a login from saved credentials
        // can send it unchanged.
        PreferencesUtil.putString(app, AppConstants.loginPasswordKey, LoginApi.sent(PASSWORD));
        // Starts false so a test can see a login set it to true.
        PreferencesUtil.putBoolean(app, "Identification", false);
    }

    /** The text of the last toast, plain or with its own view. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no plain text, so the text is read from its message
        // view. With no toast at all, null is returned.
        if (text == null && ShadowToast.getLatestToast() != null) {
            text = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }

    /** Drags a finger across the pad's cells, numbered 0 to 8 row by row, then lifts it. */
    public static void draw(View pad, int... cells) {
        long now = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            // Cell 4 on a 300 by 300 pad is column 1, row 1, so x = 1.5 * 100 = 150 and y = 150.
            // Cell 6 is column 0, row 2, giving x = 50, y = 250.
            x = (cells[i] % 3 + 0.5f) * pad.getWidth() / 3;
            y = (cells[i] / 3 + 0.5f) * pad.getHeight() / 3;
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts where it last was. With no cells, only an UP at (0, 0) is sent.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
