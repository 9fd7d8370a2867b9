/*
 * Tests the feedback screen for a document. A question type is picked from a dropdown, photos are
 * attached through a picker, and a description and contact phone are sent as an insertFeedBack
 * request. The stub server records each feedback under the user's id. open() starts the screen
 * directly with a fileId, while the first test reaches it from the document reader so the
 * document's id flows through. Helpers drive the dropdown popup and the picker result, and the
 * tests check what was sent, what was refused before sending, and how failures are shown.
 */
package com.torterex.enterprise.activity.trans;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static com.torterex.enterprise.activity.trans.Reading.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.mine.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.Feedbacks;
import stubserver.Images;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyFeedBackActivityTest {
    private StubServer server;
    private Accounts.User user;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = Reading.login(server, 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void choose(ApplyFeedBackActivity feedback, int item) {
        // Tapping the dropdown opens a popup window whose content is a ListView. The item's
        // container row is tapped in a view built from the list's adapter.
        tap(feedback.dropDownListView);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(list.getAdapter().getView(item, null, list).findViewById(R.id.container));
    }

    /** Picks a new photo from the grid's add tile; returns it. */
    private static File attach(ApplyFeedBackActivity feedback) throws Exception {
        // A 40 by 60 PNG is written to external storage, which the picker result then names.
        File photo = new File(Environment.getExternalStorageDirectory(), "page.png");
        Files.write(photo.toPath(), Images.png(40, 60, 0x1E88E5, null));
        // With no photos yet, position 0 is the add tile.
        feedback.problemGrid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer lists just this one path in select_result.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        return photo;
    }

    private static ApplyFeedBackActivity open() {
        // fileId "100" stands for the document the feedback concerns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyFeedBackActivity.class).putExtra("fileId", "100");
        return Robolectric.buildActivity(ApplyFeedBackActivity.class, intent).setup().get();
    }

    @Test
    public void feedbackWithAPhotoIsSentFromTheReader() throws Exception {
        Documents.Document document = Reading.document(server, user, "report.pdf", 3);
        document.paid = true;
        PicReadActivity reader = Robolectric.buildActivity(PicReadActivity.class, Reading.reader(document)).setup().get();
        // The reader's upload icon starts the feedback screen. It is built from that exact intent
        // so the document id arrives as the screen received it.
        tap(reader.findViewById(R.id.iv_upload));
        ApplyFeedBackActivity feedback = Robolectric.buildActivity(ApplyFeedBackActivity.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();

        choose(feedback, 1);
        assertEquals("无法阅读（黑屏、出错等）", feedback.dropDownListView.getTextView().getText().toString());
        File photo = attach(feedback);
        // The adapter's first path is the attached file, so the photo was added to the list that
        // gets uploaded.
        assertEquals(photo.getPath(), feedback.photoAdapter.getPath(0));
        feedback.problemEdDescribe.setText("第3页是空白");
        // The phone is typed with spaces around it, and the sent value is expected trimmed.
        feedback.etPhone.setText(" 13912345678 ");
        // Tapping the permission row makes the sent permission "0".
        tap(feedback.llPermission);
        tap(feedback.send);

        // Sending is asynchronous, so the test waits for the alert dialog with a message.
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.alert_message) != null);
        Feedbacks.Feedback sent = server.feedbacks.of(user.id).get(0);
        assertEquals("无法阅读（黑屏、出错等）", sent.questionType);
        assertEquals("13912345678", sent.qq);
        assertEquals("0", sent.permission);
        assertEquals("" + document.id, sent.fileId);
        assertEquals("第3页是空白", sent.entries.get(0).text);
        // The description and the photo travel together as the first entry, with the photo's bytes
        // unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), sent.entries.get(0).image);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("反馈成功", ((TextView) done.findViewById(R.id.alert_message)).getText().toString());
        // Confirming the success dialog closes the feedback screen.
        tap(done.findViewById(R.id.right_button));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aPhotoRemovedAfterAFailedSubmitIsNotSentAgain() throws Exception {
        // The insertFeedBack handler is replaced with a failure reply with code "1", and its
        // message is expected in the toast.
        server.on("insertFeedBack", call -> StubServer.fail("1", "服务繁忙，请稍后再试"));
        ApplyFeedBackActivity feedback = open();
        choose(feedback, 1);
        feedback.etPhone.setText("13912345678");
        attach(feedback);
        tap(feedback.send);
        Waits.until(() -> "服务繁忙，请稍后再试".equals(toast()));
        assertTrue(server.lastCall("insertFeedBack").files.containsKey("file"));

        // Deleting the photo after the failed send must drop it from the next request, which then
        // carries no file parts.
        feedback.photoAdapter.getView(0, null, feedback.problemGrid).findViewById(R.id.grid_iv_del).performClick();
        // The number of recorded calls before the resend lets the test wait for exactly the next
        // request.
        int before = server.calls.size();
        tap(feedback.send);
        Waits.until(() -> server.calls.size() > before);
        assertTrue(server.lastCall("insertFeedBack").files.isEmpty());
    }

    @Test
    public void withNoUserNothingIsSent() {
        // With no signed-in user, sending makes no request.
        Reading.logout();
        ApplyFeedBackActivity feedback = open();
        choose(feedback, 1);
        feedback.etPhone.setText("13912345678");
        tap(feedback.send);
        assertNull(server.lastCall("insertFeedBack"));
    }

    @Test
    public void aTypeAndAPhoneAreNeededAndAnExpiredLoginIsSentToLogin() {
        ApplyFeedBackActivity feedback = open();
        // A missing question type is refused before the phone is checked.
        tap(feedback.send);
        assertEquals("请选择问题类型！", toast());
        choose(feedback, 6);
        // A 10-digit and a 13-digit number are both refused with the same message and no request.
        for (String phone : new String[]{"1391234567", "1391234567890"}) {
            feedback.etPhone.setText(phone);
            tap(feedback.send);
            assertEquals("请填写正确的手机号码，以便我们联系您", toast());
        }
        assertNull(server.lastCall("insertFeedBack"));

        server.accounts.newTicket(user);
        // "020123456789" passes the phone check and is sent, but the stale ticket gets
        // StubServer.EXPIRED and opens the login screen.
        feedback.etPhone.setText("020123456789");
        tap(feedback.send);
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        // The expired request stored no feedback for the user.
        assertEquals(0, server.feedbacks.of(user.id).size());
    }
}
