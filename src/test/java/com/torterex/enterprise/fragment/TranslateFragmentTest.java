/*
 * Exercises the home screen's Translate tab under Robolectric, with a StubServer started before
 * each test and the TranslateTab helpers doing the logging in, opening and tapping. A logged-in
 * user sees three page titles and a search button that opens SearchTransHisroryActivity. A user
 * who is not logged in sees an empty history and is sent to LoginActivity by the search button.
 * Once the login screen returns RESULT_OK, the history loads the document stored on the server in
 * the meantime.
 */
package com.torterex.enterprise.fragment;

import static com.torterex.enterprise.fragment.TranslateTab.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.activity.trans.SearchTransHisroryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
    }

    @Test
    public void offersThreePagesAndSearchesForALoggedInUser() {
        // Logs in before open(), because open() reads the login flag once, before the screen is
        // built.
        TranslateTab.login(server);
        TranslateFragment tab = TranslateTab.tab(TranslateTab.open());
        assertEquals(3, tab.TransTabLayout.getChildCount());
        assertEquals("全部翻译", ((TextView) tab.TransTabLayout.getChildAt(0)).getText().toString());
        assertEquals("已下载", ((TextView) tab.TransTabLayout.getChildAt(1)).getText().toString());
        assertEquals("回收站", ((TextView) tab.TransTabLayout.getChildAt(2)).getText().toString());

        tap(tab.transFind);
        // open() already drained the screens the other tabs started, so the next started activity
        // is the one this tap opened.
        Intent search = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SearchTransHisroryActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void withoutALoginTheListIsEmptyAndSearchAsksForOneAfterWhichTheListsLoad() {
        HomeActivity home = TranslateTab.open();
        TranslateFragment tab = TranslateTab.tab(home);
        TransHistoryFragment history = TranslateTab.page(home, TransHistoryFragment.class);
        assertEquals(View.VISIBLE, history.rvNodata.getVisibility());

        tap(tab.transFind);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The account and its finished document are stored only after open(), so the screen was
        // built logged out, yet both are on the server when the login result comes back.
        TranslateTab.done(server, TranslateTab.login(server), "report.pdf");
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
        TranslateTab.await(() -> history.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, history.rlListRefresh.getVisibility());
    }
}
