/*
 * Drives the downloaded-files page of the Translate tab under Robolectric, reading files that the
 * test itself writes into the download directory. Each test logs in against a freshly started
 * StubServer, resets the device and makes sure the directory exists, so save can write into it.
 * files shows page 1 of the tab and waits for the expected row count, and select taps the status
 * icon of the row with a given title, which opens the selection bar. The delete test checks that
 * only the selected file leaves the disk. The share test checks which share targets are accepted
 * and that only one file may be shared at a time.
 */
package com.torterex.enterprise.fragment;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.fragment.TranslateTab.bar;
import static com.torterex.enterprise.fragment.TranslateTab.row;
import static com.torterex.enterprise.fragment.TranslateTab.tap;
import static com.torterex.enterprise.fragment.TranslateTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Device;
import com.torterex.enterprise.activity.HomeActivity;
import com.torterex.enterprise.api.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LocalTransFileFragmentTest {
    private File dir;

    @Before
    public void setUp() {
        TranslateTab.login(StubServer.startFresh());
        Device.fresh();
        dir = new File(AppConstants.downloadDir);
        // Files.write does not create parent directories, so save fails unless this directory
        // exists.
        dir.mkdirs();
    }

    private File save(String name) throws Exception {
        // Only the name and extension matter to the page; the three bytes just make the file
        // non-empty.
        return Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3}).toFile();
    }

    /** The downloaded-files page, once it shows the given number of rows. */
    private static LocalTransFileFragment files(HomeActivity home, int rows) {
        LocalTransFileFragment files = TranslateTab.show(home, 1, LocalTransFileFragment.class);
        // The page fills its adapter asynchronously, so reading rows before this wait could see an
        // older count.
        TranslateTab.await(() -> files.adapter.getItemCount() == rows);
        return files;
    }

    /** Selects the row with that title. */
    private static void select(LocalTransFileFragment files, String title) {
        for (int i = 0; i < files.adapter.getItemCount(); i++) {
            // Rows are matched by their title text, so two files with the same title would select
            // the first one.
            if (title.equals(text(files.lvMytrans, i, R.id.tran_find_contitle))) {
                // Tapping the status icon toggles the row's selection, and the selection bar
                // appears with it.
                tap(row(files.lvMytrans, i, R.id.item_recycle_iv_status));
                return;
            }
        }
        // Failing here stops the test before a later step can act on a wrong row.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listsTheDownloadedDocumentsAndDeletesTheSelectedOnes() throws Exception {
        HomeActivity home = TranslateTab.open();
        LocalTransFileFragment files = files(home, 0);
        // With an empty directory the list has no rows and the no-data view is shown.
        assertEquals(View.VISIBLE, files.rvNodata.getVisibility());

        File pdf = save("a.pdf");
        File word = save("b.DOCX");
        // This file is written, yet the list below holds only two rows, so .txt files are not
        // listed; "b.DOCX" being listed shows the extension is matched regardless of case.
        save("notes.txt");
        // Switching to page 0 and back makes the page load again and pick up the files written
        // after its first load.
        TranslateTab.show(home, 0, TransHistoryFragment.class);
        files(home, 2);
        assertEquals(View.VISIBLE, files.rlListRefresh.getVisibility());

        select(files, "a.pdf");
        View content = bar().getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.pop_tv_share).getVisibility());
        // On this page the bar offers sharing but hides restore.
        assertEquals(View.GONE, content.findViewById(R.id.pop_tv_restore).getVisibility());
        tap(content.findViewById(R.id.pop_tv_delete));
        // The dialog's root is taken from its description view, so the confirm button below is
        // looked up in that same dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_desc).getRootView();
        assertEquals("删除后重新下载不扣积分", ((TextView) dialog.findViewById(R.id.dialog_delete_tv_desc)).getText().toString());
        tap(dialog.findViewById(R.id.dialog_delete_tv_sure));
        // Only the selected file leaves the disk; the adapter drops to one row and the bar closes.
        assertFalse(pdf.exists());
        assertTrue(word.exists());
        assertEquals(1, files.adapter.getItemCount());
        assertEquals("b.DOCX", files.adapter.getItem(0).getTitle());
        assertEquals("删除成功", toast());
        assertFalse(bar().isShowing());
    }

    @Test
    public void sharesExactlyOneFileToWeChatOrQqOnly() throws Exception {
        save("a.pdf");
        save("b.xlsx");
        // A share target outside the accepted packages is not used: the tap only shows the
        // not-found toast.
        Device.offerSharing("com.example.mail", "com.example.mail.Compose");
        HomeActivity home = TranslateTab.open();
        LocalTransFileFragment files = files(home, 2);
        select(files, "a.pdf");
        View share = bar().getContentView().findViewById(R.id.pop_tv_share);
        tap(share);
        assertEquals("找不到该分享应用组件", toast());

        Device.offerSharing("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        Device.offerSharing("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        // Once both accepted packages are offered, sharing starts a chooser. The first target is
        // its EXTRA_INTENT and the second is its only initial intent.
        tap(share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent wechat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", wechat.getPackage());
        Uri stream = wechat.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is sent as a content Uri under the app's FileProvider authority, and the Uri
        // path ends with the file name.
        assertEquals("com.torterex.enterprise.fileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/a.pdf"));
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        assertEquals("com.tencent.mobileqq", ((Intent) others[0]).getPackage());

        select(files, "b.xlsx");
        // "a.pdf" is still selected, so two rows are now selected; sharing refuses with a toast
        // and starts no activity.
        tap(share);
        assertEquals("一次只可分享一个文档", toast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
