/*
 * Exercises the picture reader against a new stub server. Before each test, a user with 100 points
 * is logged in and storage permissions are granted. Each test builds the activity from the intent
 * the Translate tab sends and drives it by scrolling its recycler or tapping views. It then checks
 * what the screen shows, which calls reached the server and how the user's points changed. The
 * tests cover paging, the paid preview, expired image links, a sparse page answer, the download
 * format sheet and sharing.
 */
package com.torterex.enterprise.activity.trans;

import static com.torterex.enterprise.activity.trans.Reading.tap;
import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Device;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.ReaderApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PicReadActivityTest {
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        // The login below adds its account to this server, so the server has to exist first.
        server = StubServer.startFresh();
        user = Reading.login(server, 100);
        // each test has external storage of its own
        Device.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private PicReadActivity open(Documents.Document document) {
        // setup() takes the activity through create, start and resume, but pages arrive
        // asynchronously, so the tests still wait for the adapter to fill.
        return Robolectric.buildActivity(PicReadActivity.class, Reading.reader(document)).setup().get();
    }

    private static void scrollTo(PicReadActivity reader, int position) {
        // A smooth scroll only advances as the main looper runs, so the looper clock is moved a
        // full second to finish the scroll and let the reader update its page number and load
        // more.
        reader.rcvHorision.smoothScrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Counts the page-image requests the server has received, which tells a reused link from a
     * refetched one; calls to other paths are ignored.
     */
    private int imageRequests() {
        int count = 0;
        for (StubServer.Call call : server.calls) {
            count += call.path.equals("/app/getImgUrl.htm") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void readsAPaidDocumentPageByPage() {
        Documents.Document document = Reading.document(server, user, "report.pdf", 25);
        document.paid = true;
        PicReadActivity reader = open(document);
        // The first batch holds ten of the 25 pages, while the total shown is the full count.
        Waits.until(() -> reader.adapter.getItemCount() == 10);
        assertEquals("中文-英语", reader.readTvFanyi.getText().toString());
        assertEquals("/25", reader.tvTotalpager.getText().toString());
        assertEquals(View.VISIBLE, reader.ivDownload.getVisibility());
        // Page images are fetched from the server's files path, named by document id and 1-based
        // page number.
        Waits.until(() -> server.calls.stream().anyMatch(c -> c.path.equals("/files/page-" + document.id + "-1.png")));

        // Position 5 shows as page 6. Reaching it also asks for the next batch, whose request
        // starts at index 11, just after the ten loaded pages, bringing the list to 20.
        scrollTo(reader, 5);
        assertEquals("6", reader.tvCurrentpager.getText().toString());
        Waits.until(() -> reader.adapter.getItemCount() == 20);
        assertEquals("11", server.lastCall("getImgUrl").param("index"));
        // Reading a paid document takes no points, so the score stays at 100.
        assertEquals(100, user.score);

        // The go-to-top button jumps straight to position 0 and resets the page number to 1.
        tap(reader.findViewById(R.id.iv_goTop));
        assertEquals("1", reader.tvCurrentpager.getText().toString());
        assertEquals(0, reader.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void anUnpaidDocumentStopsAtThePreviewUntilItsPointsArePaid() {
        // This is a 12-page unpaid document with only 5 points. The reader loads a 3-page preview,
        // and reading the whole document costs one point per page, so 12 points, more than the
        // user has.
        Documents.Document document = Reading.document(server, user, "report.pdf", 12);
        user.score = 5;
        PicReadActivity reader = open(document);
        Waits.until(() -> reader.adapter.getItemCount() == 3);
        scrollTo(reader, 2);
        // Reaching the last preview page the first time raises nothing; only coming back to it
        // after scrolling away shows the preview toast and the price dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        scrollTo(reader, 1);
        scrollTo(reader, 2);
        assertEquals("当前第3页，本次预览3页", toast());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("积分不足，请先前往充值", toast());
        // Refusing for lack of points leaves the server with just the first page request, so no
        // paid load was tried.
        assertEquals(1, imageRequests());

        // A second reader of the same document now has enough points. Confirming loads ten pages,
        // takes 12 points (100 down to 88) and marks the document paid.
        user.score = 100;
        PicReadActivity paying = open(document);
        Waits.until(() -> paying.adapter.getItemCount() == 3);
        scrollTo(paying, 2);
        scrollTo(paying, 1);
        scrollTo(paying, 2);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Waits.until(() -> paying.adapter.getItemCount() == 10);
        assertEquals("2", server.lastCall("getImgUrl").param("index"));
        assertEquals(88, user.score);
        assertTrue(document.paid);

        // too short for a preview: the price is asked for at once
        Documents.Document note = Reading.document(server, user, "note.pdf", 2);
        // The price follows the page count, 2 points here; confirming loads both pages and brings
        // the score from 88 to 86.
        PicReadActivity asking = open(note);
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("阅读全文需扣除2个积分，是否继续？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Waits.until(() -> asking.adapter.getItemCount() == 2);
        assertEquals(86, user.score);
    }

    @Test
    public void anExpiredPageIsFetchedAgain() throws Exception {
        // Links last 2 seconds in this test, so the 2.1-second sleep below is enough for the link
        // of position 1 to expire.
        ReaderApi.linkSeconds = 2;
        Documents.Document document = Reading.document(server, user, "report.pdf", 5);
        document.paid = true;
        PicReadActivity reader = open(document);
        Waits.until(() -> reader.adapter.getItemCount() == 5);
        String firstLink = reader.adapter.getItem(1).getUrl();
        scrollTo(reader, 1);
        // Scrolling to a page whose link is still fresh reuses it: only the initial load has
        // reached the server.
        assertEquals(1, imageRequests());

        Thread.sleep(2100);
        scrollTo(reader, 2);

        // After expiry, moving on makes the reader request index 1 again; the new link replaces
        // the old one in place, so the list keeps its 5 pages.
        Waits.until(() -> imageRequests() == 2 && !reader.adapter.getItem(1).getUrl().equals(firstLink));
        assertEquals("1", server.lastCall("getImgUrl").param("index"));
        assertEquals(5, reader.adapter.getItemCount());
    }

    @Test
    public void pagesWhoseRemarkHasNoCountEndTheLoadingWithoutACrash() {
        Documents.Document document = Reading.document(server, user, "report.pdf", 2);
        document.paid = true;
        // The replaced handler answers with only a code, a page total and one link; the reader
        // must still close its loading dialog and add no page.
        server.on("getImgUrl", call -> StubServer.ok(new JSONObject().put("code", 1).put("pages", 2)
                .put("urls", new JSONArray().put(server.baseUrl + "files/page.png"))));
        PicReadActivity reader = open(document);
        Waits.until(() -> server.lastCall("getImgUrl") != null && !reader.loadingDialog.isShowing());
        assertEquals(0, reader.adapter.getItemCount());
    }

    /**
     * Waits until the sheet is showing, since it appears asynchronously after the tap.
     */
    private static Dialog sheet(PicReadActivity reader) {
        tap(reader.ivDownload);
        Waits.until(() -> reader.formatDialog != null && reader.formatDialog.isShowing());
        return reader.formatDialog;
    }

    /**
     * Returns null for a view that is not shown, so a hidden option row can be checked by
     * comparing with null.
     */
    private static String text(Dialog sheet, int id) {
        View view = sheet.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Gives the resource id the option's icon was made from, which tells the selected icon from
     * the other one.
     */
    private static int icon(Dialog sheet, int id) {
        return shadowOf(((ImageView) sheet.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadSavesTheTranslatedFileInTheChosenFormat() throws Exception {
        // For this 4-page Word document the sheet lists Word then PDF, with 8 in the summary for
        // the default Word row. Picking the PDF row queries the server again with type 1, and the
        // summary drops to 4.
        Documents.Document document = Reading.document(server, user, "report.docx", 4);
        PicReadActivity reader = open(document);
        Dialog sheet = sheet(reader);
        assertEquals("Word格式", text(sheet, R.id.tv_option1));
        assertEquals("PDF格式", text(sheet, R.id.tv_option2));
        assertEquals("4", text(sheet, R.id.tv_name));
        assertEquals("8", text(sheet, R.id.tv_summary));
        tap(sheet.findViewById(R.id.tv_cancel));
        assertFalse(sheet.isShowing());

        sheet = sheet(reader);
        tap(sheet.findViewById(R.id.linearLayout2));
        Waits.until(() -> "4".equals(text(reader.formatDialog, R.id.tv_summary)));
        assertEquals("1", server.lastCall("checkDownStatus").param("type"));
        // The chosen row gets one icon and the other row the alternate one.
        assertEquals(R.mipmap.popup_btn_choose_download_format_s, icon(sheet, R.id.iv_option2));
        assertEquals(R.mipmap.popup_btn_choose_download_format_s1, icon(sheet, R.id.iv_option1));

        tap(sheet.findViewById(R.id.tv_confirm));
        // The saved name is the title with the chosen format's extension appended, in the download
        // directory.
        File saved = new File(AppConstants.downloadDir + "report.docx.pdf");
        Waits.until(saved::exists);
        assertEquals("下载该文档成功，请前往文件管理器DocVault文件夹查看", toast());
        assertArrayEquals(document.content, Files.readAllBytes(saved.toPath()));
        // No temporary file is left behind, and the 4 points of the PDF price were taken, 100 down
        // to 96.
        assertFalse(new File(AppConstants.downloadDir + "report.docx.tmp").exists());
        assertEquals(96, user.score);
        assertFalse(reader.loadingDialog.isShowing());
    }

    @Test
    public void formatRowsFollowTheDocumentsType() {
        // A PDF or an image offers only PDF and a spreadsheet only Excel, with the second row
        // hidden each time; a presentation hides the download icon altogether.
        String[][] cases = {{"scan.pdf", "PDF格式"}, {"sheet.xlsx", "Excel格式"}, {"photo.png", "PDF格式"}};
        for (String[] c : cases) {
            Dialog sheet = sheet(open(Reading.document(server, user, c[0], 2)));
            assertEquals(c[1], text(sheet, R.id.tv_option1));
            assertNull(text(sheet, R.id.tv_option2));
        }
        assertEquals(View.GONE, open(Reading.document(server, user, "slides.pptx", 2)).ivDownload.getVisibility());
    }

    @Test
    public void withNoUserTheDownloadIconAsksNothing() {
        Documents.Document document = Reading.document(server, user, "report.pdf", 2);
        // With no user logged in, tapping download sends no format request.
        Reading.logout();
        tap(open(document).ivDownload);
        assertNull(server.lastCall("checkDocFormat"));
    }

    @Test
    public void tooFewPointsRefuseTheDownload() {
        // 3 points cannot cover a 4-page download. The sheet warns at once, confirming only
        // toasts, no download request is made and the score stays 3.
        user.score = 3;
        PicReadActivity reader = open(Reading.document(server, user, "report.pdf", 4));
        Dialog sheet = sheet(reader);
        assertEquals("积分不足，请先前往充值", text(sheet, R.id.tv_hint));
        tap(sheet.findViewById(R.id.tv_confirm));
        assertEquals("积分不足", toast());
        assertNull(server.lastCall("downFile"));
        assertEquals(3, user.score);
    }

    @Test
    public void aDownloadedTranslationIsSharedToWeChatOrQQOnly() throws Exception {
        Documents.Document document = Reading.document(server, user, "report.docx", 2);
        // The translated file already sits where a download would save it, so the first refusal
        // comes from the document's downloaded flag, not from a missing file.
        File saved = new File(AppConstants.downloadDir + "report.docx.pdf");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), document.content);
        // A mail app alone can take a share, yet the reader still reports no component, since it
        // offers only the two messaging packages registered below.
        Device.offerSharing("com.example.mail", "com.example.mail.Compose");

        PicReadActivity reader = open(document);
        tap(reader.ivShare);
        Waits.until(() -> "您还未下载本文档，请下载后再分享！".equals(toast()));

        document.downloaded = true;
        PicReadActivity downloaded = open(document);
        tap(downloaded.ivShare);
        Waits.until(() -> "找不到该分享应用组件".equals(toast()));

        Device.offerSharing("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        Device.offerSharing("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        tap(downloaded.ivShare);
        // With both packages present, the reader starts a chooser for result with request code 25.
        // Its main intent targets com.tencent.mm and carries the file as a file-provider content
        // Uri. com.tencent.mobileqq is the only extra choice, so the mail app is left out.
        ShadowActivity.IntentForResult chooser = shadowOf(downloaded).getNextStartedActivityForResult();
        assertEquals(25, chooser.requestCode);
        Intent wechat = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", wechat.getPackage());
        Uri stream = wechat.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torterex.enterprise.fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("report.docx.pdf"));
        Parcelable[] others = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("com.tencent.mobileqq", ((Intent) others[0]).getPackage());
        assertEquals(1, others.length);
    }
}
