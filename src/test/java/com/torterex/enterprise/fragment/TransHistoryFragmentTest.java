/*
 * Tests the translation-history page, page 0 of the Translate tab, against a fresh StubServer with
 * a logged-in user whose documents are added through server.documents or TranslateTab.done.
 * history finds the page and waits for a row count. swipes sends a touch-down to the tab's
 * ViewPager to tell whether paging by finger is enabled. The tests cover the status texts and
 * opening a finished row, a finished row without its type, paging ten rows at a time, moving rows
 * to the bin through the selection bar, and an expired login during a refresh.
 */
package com.torterex.enterprise.fragment;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.fragment.TranslateTab.bar;
import static com.torterex.enterprise.fragment.TranslateTab.row;
import static com.torterex.enterprise.fragment.TranslateTab.tap;
import static com.torterex.enterprise.fragment.TranslateTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.activity.trans.PicReadActivity;
import com.torterex.enterprise.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TransHistoryFragmentTest {
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = TranslateTab.login(server);
    }

    private static TransHistoryFragment history(HomeActivity home, int rows) {
        TransHistoryFragment history = TranslateTab.page(home, TransHistoryFragment.class);
        TranslateTab.await(() -> history.adapter.getItemCount() == rows);
        return history;
    }

    @Test
    public void showsEachTranslationsStateAndOpensAFinishedOne() {
        Documents.Document failed = TranslateTab.done(server, user, "failed.pdf");
        failed.status = Documents.FAILED;
        // Documents added directly are not finished; rank and percent set their queue place and
        // progress.
        Documents.Document queued = server.documents.add(user.id, "queued.xlsx", new byte[10], "中文", "英语");
        queued.rank = 3;
        Documents.Document running = server.documents.add(user.id, "running.pptx", new byte[10], "中文", "英语");
        running.rank = 1;
        running.percent = 40;
        Documents.Document done = TranslateTab.done(server, user, "Report.DOCX");
        HomeActivity home = TranslateTab.open();
        TransHistoryFragment history = history(home, 4);

        // Rows come newest first, the reverse of the order the documents were created.
        assertEquals("Report.DOCX", text(history.lvMytrans, 0, R.id.title_text_tv));
        assertEquals("翻译成功", text(history.lvMytrans, 0, R.id.status_text_tv));
        // A rank of 1 with progress shows the translating text with the percent, while rank 3
        // shows the queue position 3.
        assertEquals("翻译中  40%", text(history.lvMytrans, 1, R.id.status_text_tv));
        assertEquals("排队中(第3位)", text(history.lvMytrans, 2, R.id.status_text_tv));
        assertEquals("翻译失败", text(history.lvMytrans, 3, R.id.status_text_tv));
        assertEquals(View.VISIBLE, row(history.lvMytrans, 3, R.id.item_error_iv).getVisibility());
        assertEquals(View.GONE, row(history.lvMytrans, 0, R.id.item_error_iv).getVisibility());

        tap(row(history.lvMytrans, 0, R.id.item_recycle_content_ll_choice));
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(PicReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("" + done.id, reader.getStringExtra("fileid"));
        assertEquals("Report.DOCX", reader.getStringExtra("name"));
        // filetype is the extension with its dot, lower-cased: "Report.DOCX" gives ".docx".
        assertEquals(".docx", reader.getStringExtra("filetype"));
        assertEquals("中文", reader.getStringExtra("fromLanguage"));
        assertEquals("英语", reader.getStringExtra("toLanguage"));

        // Queued and failed rows only show a toast, and no reader is started for either.
        tap(row(history.lvMytrans, 2, R.id.item_recycle_content_ll_choice));
        assertEquals("文献翻译中，请耐心等待翻译成功后进行阅读", toast());
        tap(row(history.lvMytrans, 3, R.id.item_recycle_content_ll_choice));
        assertEquals("文献翻译失败，请重新上传翻译", toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFinishedRowWithoutItsTypeOpensNothing() {
        // A finished document whose docType is null opens nothing when tapped.
        TranslateTab.done(server, user, "report.pdf").docType = null;
        HomeActivity home = TranslateTab.open();
        tap(row(history(home, 1).lvMytrans, 0, R.id.item_recycle_content_ll_choice));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loadsTenRowsAPageWhileThereIsMore() {
        for (int i = 0; i < 12; i++) {
            // Twelve documents make one full page of ten plus a second page of two.
            TranslateTab.done(server, user, "doc" + i + ".pdf");
        }
        TransHistoryFragment history = history(TranslateTab.open(), 10);
        assertEquals("10", server.lastCall("queryMyTranslate").param("rows"));
        assertTrue(history.hasMore);

        history.rlListRefresh.beginLoadingMore();
        Waits.until(() -> history.adapter.getItemCount() == 12);
        assertEquals("2", server.lastCall("queryMyTranslate").param("page"));
        // The appended page holds the oldest documents, so the last of the 12 rows is "doc0.pdf".
        assertEquals("doc0.pdf", history.adapter.getItem(11).getTitle());
        assertFalse(history.hasMore);

        // With hasMore false, loading more must not call the server, so the call count stays the
        // same after everything settles.
        int calls = server.calls.size();
        history.rlListRefresh.beginLoadingMore();
        TranslateTab.settle();
        assertEquals(calls, server.calls.size());
    }

    @Test
    public void movesTheSelectedRowsToTheRecycleBin() {
        Documents.Document first = TranslateTab.done(server, user, "first.pdf");
        Documents.Document second = TranslateTab.done(server, user, "second.pdf");
        TranslateTab.done(server, user, "third.pdf");
        HomeActivity home = TranslateTab.open();
        TransHistoryFragment history = history(home, 3);
        TranslateFragment tab = TranslateTab.tab(home);

        // 取消 drops the selection and the bar
        tap(row(history.lvMytrans, 0, R.id.item_recycle_iv_status));
        assertTrue(bar().isShowing());
        // While the selection bar shows, the ViewPager ignores touches, so the page cannot be
        // swiped away mid-selection.
        assertFalse(swipes(tab));
        tap(bar().getContentView().findViewById(R.id.pop_tv_cancel));
        assertFalse(bar().isShowing());
        assertFalse(history.adapter.getItem(0).isChecked());
        assertTrue(swipes(tab));

        tap(row(history.lvMytrans, 1, R.id.item_recycle_iv_status));
        tap(row(history.lvMytrans, 2, R.id.item_recycle_iv_status));
        View content = bar().getContentView();
        assertEquals("2", ((android.widget.TextView) content.findViewById(R.id.pop_tv_count)).getText().toString());
        // On the history page the bar offers neither sharing nor restore.
        assertEquals(View.GONE, content.findViewById(R.id.pop_tv_share).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.pop_tv_restore).getVisibility());
        tap(content.findViewById(R.id.pop_tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_sure));
        Waits.until(() -> history.adapter.getItemCount() == 1);
        // tids lists the ids in row order, second before first since rows are newest first, joined
        // by commas.
        assertEquals(second.id + "," + first.id, server.lastCall("moveToRecycle").param("tids"));
        assertEquals("删除成功", toast());
        assertEquals("third.pdf", history.adapter.getItem(0).getTitle());
        assertFalse(bar().isShowing());
        assertTrue(swipes(tab));
        RecycleBinFragment bin = TranslateTab.show(home, 2, RecycleBinFragment.class);
        // Both moved documents now appear in the bin page.
        TranslateTab.await(() -> bin.adapter.getItemCount() == 2);
    }

    @Test
    public void anExpiredLoginDropsItAndAsksForANewOne() {
        TranslateTab.done(server, user, "report.pdf");
        HomeActivity home = TranslateTab.open();
        TransHistoryFragment history = history(home, 1);
        server.accounts.newTicket(user);
        // A refresh with the stale ticket gets the expiry reply; the wait is on the login screen
        // being started, which happens asynchronously.
        history.rlListRefresh.beginRefreshing();
        Waits.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("登录过期,请重新登录", toast());
        // The refresh layout is back to IDLE, so the failed request also ends the refresh
        // animation.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, history.rlListRefresh.getCurrentRefreshStatus());
        assertFalse(PreferencesUtil.getBoolean(home, "Identification", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the Translate tab's pages follow a finger. */
    private static boolean swipes(TranslateFragment tab) {
        long now = SystemClock.uptimeMillis();
        // The same time is used as down and event time; the result is whether the ViewPager
        // consumed the touch.
        return tab.transViewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }
}
