/*
 * Checks the score history screen, IntegralActivity, against a stub server. It covers which kinds
 * of score record become rows and how each row is labelled, paging by ten with load-more and
 * refresh, recovery from a failed page, a stale login, and a recycled row view. setUp signs in a
 * fresh account. record() and server.accounts.changeScore then give it history before the screen
 * is built, since the screen asks for its first page as it opens.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import stubserver.Accounts;
import stubserver.MineApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = signIn(server);
    }

    /**
     * Adds a record straight to the account's list. Unlike changeScore, this lets the test choose
     * the type, including null.
     */
    private void record(String type, int score, String info) {
        Accounts.ScoreRecord record = new Accounts.ScoreRecord();
        record.type = type;
        record.score = score;
        record.info = info;
        user.records.add(record);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindOfScoreChangeHasItsRowAndTheOthersAreLeftOut() {
        // Five records go in, but the type "3" record gets no row, so the list settles at four,
        // newest first.
        server.accounts.changeScore(user, 10, "限时积分");
        server.accounts.changeScore(user, -4, "翻译文档");
        record("5", 3, "阅读译文");
        record("3", 7, "冻结积分");
        record(null, 2, "从企业扣除");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        assertEquals("我的积分", screen.appTitleName.getText().toString());
        Waits.until(() -> screen.integralList.getCount() == 4);

        View row = screen.integralList.getAdapter().getView(0, null, screen.integralList);
        // The null-type record was stored with a score of 2 and is shown as a deduction, -2.
        assertEquals("-2积分", text(row, R.id.status_text));
        row = screen.integralList.getAdapter().getView(1, null, screen.integralList);
        assertEquals("+3经验值", text(row, R.id.status_text));
        assertEquals("阅读译文", text(row, R.id.score_info_tv));
        row = screen.integralList.getAdapter().getView(2, null, screen.integralList);
        assertEquals("-4积分", text(row, R.id.status_text));
        // The -4 document deduction shows no hint line at all.
        assertEquals(View.GONE, row.findViewById(R.id.hint_txt).getVisibility());
        row = screen.integralList.getAdapter().getView(3, null, screen.integralList);
        assertEquals("+10积分", text(row, R.id.status_text));
        // The "限时积分" gain is the row that gets a hint text and the logo_bule_green text colour.
        assertEquals("当日24点前有效", text(row, R.id.hint_txt));
        assertEquals(screen.getResources().getColor(R.color.logo_bule_green), ((TextView) row.findViewById(R.id.status_text)).getCurrentTextColor());
    }

    @Test
    public void recordsComeTenAPageWithLoadMoreAndRefresh() {
        for (int i = 1; i <= 12; i++) {
            server.accounts.changeScore(user, i, "上传文档" + i);
        }
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Twelve records at ten per page: the first page leaves two for load-more.
        Waits.until(() -> screen.integralList.getCount() == 10);
        assertTrue(screen.onBGARefreshLayoutBeginLoadingMore(screen.rlListRefresh));
        Waits.until(() -> screen.integralList.getCount() == 12);
        assertEquals("2", server.lastCall("queryScoreRecord").param("page"));
        int calls = server.calls.size();
        // With all twelve shown, load-more returns false and sends no request, as the unchanged
        // call count proves.
        assertFalse(screen.onBGARefreshLayoutBeginLoadingMore(screen.rlListRefresh));
        assertEquals(calls, server.calls.size());

        // Refresh starts again from page 1, so the list drops back to ten rows.
        screen.onBGARefreshLayoutBeginRefreshing(screen.rlListRefresh);
        Waits.until(() -> screen.integralList.getCount() == 10);
        assertEquals("1", server.lastCall("queryScoreRecord").param("page"));
    }

    @Test
    public void aPageLostToTheNetworkEndsTheSpinnerAndIsAskedForAgain() {
        for (int i = 1; i <= 12; i++) {
            server.accounts.changeScore(user, i, "上传文档" + i);
        }
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        Waits.until(() -> screen.integralList.getCount() == 10);
        // Every queryScoreRecord call now gets a 503 until MineApi.register below restores normal
        // answers, as the twelve rows that follow show.
        server.on("queryScoreRecord", call -> NanoHTTPD.newFixedLengthResponse(Status.SERVICE_UNAVAILABLE, "text/plain", "down"));
        screen.rlListRefresh.beginLoadingMore();
        Waits.until(() -> "网络异常请稍后再试".equals(toast()));
        // Advances the main looper 300 ms so work posted after the failure runs before the spinner
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(screen.rlListRefresh.isLoadingMore());
        MineApi.register(server);
        screen.rlListRefresh.beginLoadingMore();
        Waits.until(() -> screen.integralList.getCount() == 12);
        // The failed page 2 is asked for again rather than skipped, and both missing rows arrive.
        assertEquals("2", server.lastCall("queryScoreRecord").param("page"));
    }

    @Test
    public void anExpiredSessionOpensLogin() {
        // The account gets a new ticket, so the one cached by signIn no longer matches and the
        // first request comes back expired.
        server.accounts.newTicket(user);
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledEnterpriseDeductionRowDropsTheOldHint() {
        record(null, 5, "限时积分扣除");
        record(null, 2, "从企业扣除");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        Waits.until(() -> screen.integralList.getCount() == 2);
        // Position 1 is the older record, whose row carries a hint. Position 0 is then drawn into
        // that same view.
        View row = screen.integralList.getAdapter().getView(1, null, screen.integralList);
        assertEquals("限时积分中扣除", text(row, R.id.hint_txt));
        row = screen.integralList.getAdapter().getView(0, row, screen.integralList);
        // The enterprise deduction row has to clear the hint left over from the previous row, not
        // keep it.
        assertEquals("", text(row, R.id.hint_txt));
    }
}
