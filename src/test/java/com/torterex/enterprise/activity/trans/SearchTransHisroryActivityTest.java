/*
 * Drives the translation-history search screen against a new stub server with a logged-in user of
 * 100 points. The search helper types a keyword, taps search and waits for both a new server call
 * and the expected row count. It then settles the looper so rows are laid out before they are
 * read. Tests cover keyword and date-range queries, row statuses and where a tapped row leads, the
 * saved keyword history, and paging.
 */
package com.torterex.enterprise.activity.trans;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.trans.Reading.settle;
import static com.torterex.enterprise.activity.trans.Reading.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTransHisroryActivityTest {
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = Reading.login(server, 100);
    }

    private static SearchTransHisroryActivity open() {
        return Robolectric.buildActivity(SearchTransHisroryActivity.class).setup().get();
    }

    /** Types the keyword and searches; waits for the list to show n rows. */
    private void search(SearchTransHisroryActivity search, String keyword, int rows) {
        search.detKeyword.setText(keyword);
        // Counting calls first means the wait needs a new query, so a list that already has the
        // expected rows cannot end it early.
        int before = server.calls.size();
        tap(search.tvGoSearch);
        Waits.until(() -> server.calls.size() > before && search.lvMytrans.getAdapter().getItemCount() == rows);
        // Settling lets the recycler lay out its rows; without it row() could find no view holder.
        settle();
    }

    private static View row(SearchTransHisroryActivity search, int position) {
        // Works only for laid-out rows, since an off-screen position has no view holder.
        return search.lvMytrans.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(SearchTransHisroryActivity search, int position) {
        return ((TextView) row(search, position).findViewById(R.id.tran_percent_text)).getText().toString();
    }

    @Test
    public void searchFindsMyTranslationsByKeywordAndRangeAndOpensTheReader() {
        // Four of the five documents contain report: one finished, one still translating (added
        // without addDone), one 30 days old and one failed; notes.pdf never matches.
        Documents.Document annual = Reading.document(server, user, "annual report.pdf", 2);
        server.documents.add(user.id, "report draft.docx", new byte[10], "中文", "英语");
        Reading.document(server, user, "old report.xlsx", 2).created -= 30L * 24 * 3600 * 1000;
        Reading.document(server, user, "failed report.pdf", 2).status = Documents.FAILED;
        Reading.document(server, user, "notes.pdf", 2);
        SearchTransHisroryActivity search = open();

        // With neither keyword nor range chosen, search only toasts and nothing is queried.
        tap(search.tvGoSearch);
        assertEquals("请输入关键字，或者选择搜索范围", toast());
        assertNull(server.lastCall("queryMyTranslate"));

        search(search, "report", 4);
        assertEquals("report", server.lastCall("queryMyTranslate").param("title"));
        // Row 0 is the failed document, showing the failure text and its warning icon.
        assertEquals("翻译失败", status(search, 0));
        assertEquals(View.VISIBLE, row(search, 0).findViewById(R.id.warning_img).getVisibility());
        assertEquals("翻译中  0%", status(search, 2));
        assertEquals("翻译成功", status(search, 3));

        int before = server.calls.size();
        // Picking the last-7-days range searches at once with timeType 1 and keeps the keyword. It
        // drops only the 30-day-old document, leaving three rows: failed, translating and
        // finished.
        tap(search.tv7days);
        Waits.until(() -> server.calls.size() > before && search.lvMytrans.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("1", server.lastCall("queryMyTranslate").param("timeType"));

        // Only the finished document opens the reader, with the same extras the Translate tab
        // sends; the failed and translating rows only toast.
        tap(row(search, 0));
        assertEquals("文献翻译失败，请重新上传翻译", toast());
        tap(row(search, 1));
        assertEquals("文献翻译中，请耐心等待翻译成功后进行阅读", toast());
        tap(row(search, 2));
        Intent reader = shadowOf(search).getNextStartedActivity();
        assertEquals(PicReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("" + annual.id, reader.getStringExtra("fileid"));
        assertEquals("annual report.pdf", reader.getStringExtra("name"));
        assertEquals(".pdf", reader.getStringExtra("filetype"));
        assertEquals("中文", reader.getStringExtra("fromLanguage"));
        assertEquals("英语", reader.getStringExtra("toLanguage"));
    }

    @Test
    public void withNoUserARangeOrASearchAsksNothing() {
        // When logged out, neither the range nor the search makes a query.
        Reading.logout();
        SearchTransHisroryActivity search = open();
        tap(search.tv7days);
        search.detKeyword.setText("report");
        tap(search.tvGoSearch);
        assertNull(server.lastCall("queryMyTranslate"));
    }

    @Test
    public void theLastThreeKeywordsAreKept() {
        SearchTransHisroryActivity first = open();
        // History keeps the three newest keywords, newest first, moving a repeat to the front. For
        // example, a, b, c gives c b a, then d gives d c b, and the second b gives b d c.
        for (String keyword : new String[]{"a", "b", "c", "d", "b"}) {
            search(first, keyword, 0);
        }
        assertEquals(Arrays.asList("b", "d", "c"), PreferencesUtil.getList(first, "searchhistory"));

        // A new screen reloads the saved history; tapping its second entry puts d in the box and
        // searches for it.
        SearchTransHisroryActivity again = open();
        assertEquals(3, again.rvSearchHistory.getAdapter().getCount());
        tap(again.rvSearchHistory.getAdapter().getView(1, null, again.rvSearchHistory));
        assertEquals("d", again.detKeyword.getText().toString());
        Waits.until(() -> "d".equals(server.lastCall("queryMyTranslate").param("title")));

        tap(again.ivDeleteHistory);
        assertEquals(0, again.rvSearchHistory.getAdapter().getCount());
        assertEquals(0, PreferencesUtil.getList(again, "searchhistory").size());
    }

    @Test
    public void aNewSearchAfterLoadingMoreStartsAFreshList() {
        // Twelve one-page documents named doc 1 to doc 12, with ten rows to a page.
        for (int i = 1; i <= 12; i++) {
            Reading.document(server, user, "doc " + i, 1);
        }
        SearchTransHisroryActivity search = open();
        search(search, "doc", 10);
        // Loading more asks for page 2 and appends the last two rows.
        search.rlListRefresh.beginLoadingMore();
        Waits.until(() -> search.lvMytrans.getAdapter().getItemCount() == 12);
        assertEquals("2", server.lastCall("queryMyTranslate").param("page"));

        // doc 1 matches doc 1, 10, 11 and 12. The new search goes back to page 1 and replaces the
        // list, giving 4 rows rather than 16.
        search(search, "doc 1", 4);
        assertEquals("1", server.lastCall("queryMyTranslate").param("page"));
    }
}
