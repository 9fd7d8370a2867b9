/*
 * Tests the recycle-bin page, page 2 of the Translate tab, against a fresh StubServer with a
 * logged-in user. binned creates a finished translation through TranslateTab.done and backdates
 * when it went to the bin, and bin shows the page and waits for a row count. The tests cover the
 * list with the days left, restoring to the history page, a delete the server refuses and a
 * permanent delete.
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

import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinFragmentTest {
    /**
     * The L suffix makes daysAgo * DAY a long product; 31 * 86,400,000 = 2,678,400,000 would
     * overflow an int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = TranslateTab.login(server);
    }

    /** A translated document that went to the bin that many days ago. */
    private Documents.Document binned(String title, int daysAgo) {
        Documents.Document document = TranslateTab.done(server, user, title);
        // One extra second puts the document just past the whole day, so 0 days ago means one
        // second ago and 30 days ago means 30 days and one second.
        document.recycled = System.currentTimeMillis() - daysAgo * DAY - 1000;
        return document;
    }

    private static RecycleBinFragment bin(HomeActivity home, int rows) {
        RecycleBinFragment bin = TranslateTab.show(home, 2, RecycleBinFragment.class);
        TranslateTab.await(() -> bin.adapter.getItemCount() == rows);
        return bin;
    }

    @Test
    public void listsTheBinWithTheDaysLeftUntilItIsCleared() {
        Documents.Document gone = binned("old.pdf", 31);
        binned("last.pdf", 30);
        binned("new.pdf", 0);
        // Three documents are binned but only two rows are expected, because the 31-day one is
        // past the limit.
        RecycleBinFragment bin = bin(TranslateTab.open(), 2);
        assertEquals("new.pdf", text(bin.lvMytrans, 0, R.id.tran_find_contitle));
        // Rows come newest first. The document binned today shows 30 days left and the 30-day one
        // shows the cleared-today text, so the days left are 30 minus the days in the bin.
        assertEquals("30天后清除", text(bin.lvMytrans, 0, R.id.tran_percent_text));
        assertEquals("今天清除", text(bin.lvMytrans, 1, R.id.tran_percent_text));
        // The expired document is also gone from the server, not just hidden from the list.
        assertNull(server.documents.byId(user.id, gone.id));
    }

    @Test
    public void restoresTheSelectedToTheHistory() {
        Documents.Document restored = binned("a.pdf", 1);
        binned("b.pdf", 2);
        TranslateTab.done(server, user, "kept.pdf");
        HomeActivity home = TranslateTab.open();
        TransHistoryFragment history = TranslateTab.page(home, TransHistoryFragment.class);
        RecycleBinFragment bin = bin(home, 2);
        // The history page holds only "kept.pdf" at this point, so the restore can be seen adding
        // a row there.
        TranslateTab.await(() -> history.adapter.getItemCount() == 1);

        // Row 1 is "a.pdf": it was binned one day ago, more recently than "b.pdf" at two days, and
        // rows are newest first.
        tap(row(bin.lvMytrans, 1, R.id.item_recycle_iv_status));
        View content = bar().getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.pop_tv_share).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.pop_tv_restore).getVisibility());
        tap(content.findViewById(R.id.pop_tv_restore));
        Waits.until(() -> "恢复成功".equals(toast()));
        // tids carries just the restored document's id as a decimal string.
        assertEquals("" + restored.id, server.lastCall("recoverMyRecycle").param("tids"));
        TranslateTab.await(() -> bin.adapter.getItemCount() == 1 && history.adapter.getItemCount() == 2);
        assertEquals("b.pdf", bin.adapter.getItem(0).getTitle());
        assertFalse(bar().isShowing());
    }

    @Test
    public void aDeleteTheServerTurnsDownSaysWhyAndEndsTheWait() {
        binned("a.pdf", 1);
        RecycleBinFragment bin = bin(TranslateTab.open(), 1);
        // This delMyRecycle handler replies with code "0" and a message; the page shows that
        // message as a toast.
        server.on("delMyRecycle", call -> StubServer.reply("0", "文档正在处理", new JSONObject().put("status", "1")));
        tap(row(bin.lvMytrans, 0, R.id.item_recycle_iv_status));
        tap(bar().getContentView().findViewById(R.id.pop_tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_sure));
        // The dialog that is latest right after confirming is the loading dialog; it must be
        // closed once the refusal arrives.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        Waits.until(() -> "文档正在处理".equals(toast()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void deletesTheSelectedForGood() {
        Documents.Document deleted = binned("a.pdf", 1);
        RecycleBinFragment bin = bin(TranslateTab.open(), 1);
        tap(row(bin.lvMytrans, 0, R.id.item_recycle_iv_status));
        tap(bar().getContentView().findViewById(R.id.pop_tv_delete));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_desc).getRootView();
        assertEquals("删除后将不可恢复", ((TextView) dialog.findViewById(R.id.dialog_delete_tv_desc)).getText().toString());
        tap(dialog.findViewById(R.id.dialog_delete_tv_sure));
        Waits.until(() -> "彻底删除成功".equals(toast()));
        // The permanent delete sends type "1", and the document is removed from the server.
        assertEquals("1", server.lastCall("delMyRecycle").param("type"));
        assertNull(server.documents.byId(user.id, deleted.id));
        TranslateTab.await(() -> bin.adapter.getItemCount() == 0);
        // With the last row gone the no-data view shows, with the bin's own empty text.
        assertEquals(View.VISIBLE, bin.rvNodata.getVisibility());
        assertEquals("暂无回收记录", bin.tv_recovery.getText().toString());
        assertFalse(bar().isShowing());
    }
}
