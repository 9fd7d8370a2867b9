/*
 * Tests the problem report screen. Photos are attached through a grid whose last cell opens a
 * photo picker, shown as tiles, removed with their delete buttons, and sent with a QQ number and a
 * description. The picker is mostly answered by hand through shadow results, and once opened for
 * real to prove its own confirm hands the list back. Photo paths live in problem.photoPaths, and
 * the adapter shows one tile per photo plus the add cell.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.mine.MessageActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.foamtrace.photopicker.PhotoPickerActivity;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import stubserver.Accounts;
import stubserver.Images;
import stubserver.MessageApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProblemActivityTest {
    private StubServer server;
    private Accounts.User user;
    private ProblemActivity problem;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = MessageActivityTest.signIn(server);
        // Permissions are granted before the activity is built, so the picker can be opened
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        problem = Robolectric.buildActivity(ProblemActivity.class, new Intent()).setup().get();
    }

    /**
     * Writes a 64 by 48 PNG into the cache directory and returns its path, giving each photo
     * distinct content under its name.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), Images.png(64, 48, 0xFB8C00, name));
        return file.getPath();
    }

    /** Taps the grid's add cell and answers the picker with the given paths. */
    private Intent pick(String... paths) {
        // The add cell is always the adapter's last position, count minus one. Clicking it opens
        // the picker for a result.
        problem.problemGrid.performItemClick(null, problem.adapter.getCount() - 1, 0);
        ShadowActivity.IntentForResult picker = shadowOf(problem).getNextStartedActivityForResult();
        // as sent: the activity's own list would follow later changes
        picker.intent.putStringArrayListExtra("default_result", new ArrayList<>(picker.intent.getStringArrayListExtra("default_result")));
        // select_result holds the whole selection, so the screen replaces its list rather than
        // appending to it.
        shadowOf(problem).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        return picker.intent;
    }

    private void submit(String qq, String describe) {
        problem.problemEdQq.setText(qq);
        problem.problemEdDescribe.setText(describe);
        click(problem.findViewById(R.id.submit));
    }

    @Test
    public void aReportWithPhotosIsSent() throws Exception {
        String first = photo("a.png"), second = photo("b.png");
        Intent picker = pick(first, second);
        // the tile shows the 64 px wide photo, not the 48 px loading image
        ImageView tile = problem.problemGrid.getChildAt(0).findViewById(R.id.image_view);
        // The tile loads its image asynchronously, so the test waits until the drawable is 64 px
        // wide.
        Waits.until(() -> tile.getDrawable().getIntrinsicWidth() == 64);
        // The picker is opened allowing up to 9 photos, in counting mode.
        assertEquals(9, picker.getIntExtra("max_select_count", 0));
        assertTrue(picker.getBooleanExtra("select_count_mode", false));
        // adding more hands the picker the earlier photos, which it returns with the new ones
        String third = photo("c.png");
        // Two earlier photos plus the new third give three tiles and the add cell, a count of 4.
        assertEquals(Arrays.asList(first, second), pick(first, second, third).getStringArrayListExtra("default_result"));
        assertEquals(4, problem.adapter.getCount());
        // the picker itself, opened with the app's own intent and confirmed, hands the photos back
        problem.problemGrid.performItemClick(null, problem.adapter.getCount() - 1, 0);
        Intent intent = shadowOf(problem).getNextStartedActivityForResult().intent;
        // A real PhotoPickerActivity is built from the app's own intent. The first child of its
        // content root's first child is clicked as the confirm control, and its result code and
        // intent are fed back.
        PhotoPickerActivity pickerScreen = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        ((ViewGroup) ((ViewGroup) pickerScreen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(problem).receiveResult(intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
        // Confirming without changes returns the preselected paths, so the list stays as it was.
        assertEquals(Arrays.asList(first, second, third), problem.photoPaths);
        // ✕ on the first photo removes it
        problem.adapter.getView(0, null, problem.problemGrid).findViewById(R.id.grid_iv_del).performClick();
        assertEquals(Arrays.asList(second, third), problem.photoPaths);
        // After the removal, two photos and the add cell give 3.
        assertEquals(3, problem.adapter.getCount());

        submit("123456", "下载的文档是空白的");
        Waits.until(problem::isFinishing);
        assertEquals("发送成功", toast());
        // The stub keeps sent suggestions in order; this test sent only one.
        MessageApi.Suggestion sent = MessageApi.messages.suggestions.get(0);
        assertEquals("123456", sent.qq);
        assertEquals("下载的文档是空白的", sent.content);
        assertEquals(2, sent.photos.size());
        // The progress dialog is dismissed once the report is sent.
        assertFalse(problem.dialog.isShowing());
    }

    @Test
    public void qqAndDescriptionAreRequired() {
        // QQ is checked before the description, and each refusal appears at once without an
        // insertSuggest request.
        submit("", "描述");
        assertEquals("输入QQ内容为空", toast());
        submit("123456", "");
        assertEquals("输入问题为空", toast());
        assertNull(server.lastCall("insertSuggest"));
    }

    @Test
    public void aFailedRequestSaysWhy() {
        // A stale ticket makes the server answer with StubServer.EXPIRED. The dialog closes and
        // the screen stays open for a retry.
        server.accounts.newTicket(user);
        submit("123456", "描述");
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        assertFalse(problem.dialog.isShowing());
        assertFalse(problem.isFinishing());
        // server.on replaces the insertSuggest handler with a 503 plain-text reply, so the failure
        // path is the network error rather than a server message.
        server.on("insertSuggest", call -> NanoHTTPD.newFixedLengthResponse(Status.SERVICE_UNAVAILABLE, "text/plain", "down"));
        submit("123456", "描述");
        Waits.until(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(problem.dialog.isShowing());
    }
}
