/*
 * Shared helpers for the Translate tab tests. login and done put an account and a finished
 * document on the StubServer, and login also stores the account's id and ticket and the login flag
 * in the app. open builds the home screen and asks the tab to reload its lists. The remaining
 * helpers find the tab, its pages and list rows, tap views and let the main looper run. Call login
 * before open, since open reads the login flag once, before the screen is built.
 */
package com.torterex.enterprise.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

/** What the Translate tab's tests share: a logged-in user, the home screen, rows, taps, the bar. */
final class TranslateTab {
    private TranslateTab() {
    }

    /** An account logged in on the device. */
    static Accounts.User login(StubServer server) {
        Accounts.User user = server.accounts.add("13912345678", "secret1", 100);
        // Hands UserParser the new account's id and ticket as a JSON object.
        UserParser.parseUser("{\"id\":\"" + user.id + "\",\"ticket\":\"" + user.ticket + "\"}", RuntimeEnvironment.getApplication());
        // open() reads this flag before building the screen and writes it back after setup.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "Identification", true);
        return user;
    }

    /** A translated document of the user. */
    static Documents.Document done(StubServer server, Accounts.User user, String title) {
        return server.documents.addDone(user.id, title, new byte[500], "中文", "英语");
    }

    /** The home screen; the Translate tab is told, as after a login, to load its lists again. */
    static HomeActivity open() {
        // The flag is read before the screen is built and written back after setup, so it ends as
        // the test left it, whatever the screen's start-up stored.
        boolean loggedIn = PreferencesUtil.getBoolean(RuntimeEnvironment.getApplication(), "Identification", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PreferencesUtil.putBoolean(home, "Identification", loggedIn);
        HandlerRegistry.getInstance().getHandler("HandlerId_TransFragment").sendEmptyMessage(10);
        settle();
        // Emptying the started-activity queue here means a test's next getNextStartedActivity
        // returns only screens that its own taps open.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the other tabs opened on their own
        }
        return home;
    }

    static TranslateFragment tab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TranslateFragment) {
                return (TranslateFragment) fragment;
            }
        }
        throw new AssertionError("no Translate tab");
    }

    /** Shows the tab's page (0 history, 1 downloaded files, 2 recycle bin) and returns it. */
    static <T extends Fragment> T show(HomeActivity home, int page, Class<T> type) {
        tap(tab(home).TransTabLayout.getChildAt(page));
        return page(home, type);
    }

    /**
     * Looks only among pages the tab's child manager already holds, so a page not yet created
     * fails with AssertionError.
     */
    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment fragment : tab(home).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Waits for the condition, then for the replies still on their way (the lists ask more than once). */
    static void await(Callable<Boolean> condition) {
        Waits.until(condition);
        try {
            // The second check after 300 ms fails the wait if a later reply has undone the
            // condition.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Waits.until(condition);
    }

    /** A view of the list's row. */
    static View row(RecyclerView list, int position, int id) {
        // Settling first lets posted adapter updates lay out the rows; a row that is not laid out
        // has no view holder, and the call then throws NullPointerException.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** The home screen's selection bar. */
    static PopupWindow bar() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view and lets the tap's debounce and the looper settle. */
    static void tap(View view) {
        view.performClick();
        settle();
    }

    static void settle() {
        // Advances the main looper's clock by 100 ms, running everything due by then; a task
        // posted with a longer delay, say 300 ms, stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
