/*
 * Exercises FeedBackDetailActivity, the conversation under one feedback, against the server. setUp
 * gets a user from MessageActivityTest.signIn and adds a feedback with the texts 译文错误 and 第一页没有翻译.
 * Each test adds replies or follow-ups as Feedbacks entries, opens the screen, and waits on the
 * adapter's row count or the helper's text. The checks cover row kinds, reloads, text and photo
 * follow-ups, marking the feedback solved, a missing or expired login, and how photos fit their
 * bubbles; photos come back through receiveResult as a picker or camera returns them.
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
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.view.BubbleImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Accounts;
import stubserver.Feedbacks;
import stubserver.Images;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackDetailActivityTest {
    private StubServer server;
    private Accounts.User user;
    private Feedbacks.Feedback feedback;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = MessageActivityTest.signIn(server);
        // The feedback's own question is entry 0 and the first row; entries added later follow it
        // in order.
        feedback = server.feedbacks.add(user.id, "译文错误", "第一页没有翻译");
    }

    /** The conversation as the feedback list opens it. */
    private ActivityController<FeedBackDetailActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackDetailActivity.class).putExtra("feedId", "" + feedback.id);
        return Robolectric.buildActivity(FeedBackDetailActivity.class, intent).setup();
    }

    private static int rows(FeedBackDetailActivity activity) {
        // Counts the rows the adapter holds, whether or not they are laid out.
        return activity.rvMyfeeddetail.getAdapter().getItemCount();
    }

    @Test
    public void theThreadShowsQuestionReplyAndFollowUpRowsAndAResumeKeepsIt() {
        server.feedbacks.entry(feedback, Feedbacks.REPLY, "已重新翻译", null);
        server.feedbacks.entry(feedback, Feedbacks.APPEND, "还是不对", null);
        ActivityController<FeedBackDetailActivity> controller = open();
        FeedBackDetailActivity activity = controller.get();
        // Three rows: the question, the reply and the follow-up, with the helper showing the
        // thread as unsolved.
        Waits.until(() -> rows(activity) == 3 && "问题待解决".equals(activity.helper.getText().toString()));
        // View types are the row layout ids, so each row's kind is checked by its layout.
        assertEquals(R.layout.item_replay_reason, activity.rvMyfeeddetail.getAdapter().getItemViewType(0));
        assertEquals(R.layout.item_customer_reply, activity.rvMyfeeddetail.getAdapter().getItemViewType(1));
        assertEquals(R.layout.item_append_question, activity.rvMyfeeddetail.getAdapter().getItemViewType(2));
        assertEquals(View.VISIBLE, activity.llWritearea.getVisibility());
        // Opening the thread marks the reply, entry 1, as read on the server.
        assertTrue(feedback.entries.get(1).read);

        // back from the background: the thread is neither asked for nor added again
        server.calls.clear();
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(server.lastCall("getFeedBackDetail"));
        assertEquals(3, rows(activity));
        // a pull reloads it once
        activity.onBGARefreshLayoutBeginRefreshing(activity.rlListRefresh);
        // The pull empties the rows at once and loads them again, ending at 3 rows, not 6.
        assertEquals(0, rows(activity));
        Waits.until(() -> rows(activity) == 3);
    }

    @Test
    public void aTextFollowUpGoesToTheThread() {
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> rows(activity) == 1);
        activity.etMsg.setText("第二页也错了");
        click(activity.findViewById(R.id.iv_send));
        // 300 ms of looper time run before the wait on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Waits.until(() -> feedback.entries.size() == 2);
        assertEquals("第二页也错了", feedback.entries.get(1).text);
        // The follow-up names its thread by the feedback id, sent as quesId.
        assertEquals("" + feedback.id, server.lastCall("insertFeedBack").param("quesId"));
        assertEquals(2, rows(activity));
        // The new row is added and the input is emptied.
        assertEquals("", activity.etMsg.getText().toString());
    }

    @Test
    public void anAlbumPhotoIsCompressedAndSent() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 2000 by 1500 PNG in the app's cache directory is the album's choice.
        Files.write(photo.toPath(), Images.png(2000, 1500, 0x1E88E5, "photo"));
        // Granted up front so that the album button opens the picker instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> rows(activity) == 1);
        click(activity.findViewById(R.id.iv_album));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.foamtrace.photopicker.PhotoPickerActivity", picker.intent.getComponent().getClassName());
        // The picker returns the chosen paths in select_result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        Waits.until(() -> feedback.entries.size() == 2);
        byte[] sent = feedback.entries.get(1).image;
        // The bytes FF D8 begin every JPEG, so the PNG was re-encoded before upload.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
        // Scaled from 2000 to 1000 pixels wide.
        assertEquals(1000, ImageIO.read(new ByteArrayInputStream(sent)).getWidth());
        assertEquals(2, rows(activity));
    }

    @Test
    public void aReplyPhotoShowsInItsBubble() throws Exception {
        server.feedbacks.entry(feedback, Feedbacks.REPLY, null, Images.png(300, 200, 0x43A047, null));
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> activity.rvMyfeeddetail.getChildCount() == 2);
        BubbleImageView bubble = activity.rvMyfeeddetail.getChildAt(1).findViewById(R.id.iv_send_img);
        // The bubble is done once its bitmap is as wide as the bubble.
        Waits.until(() -> bubble.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) bubble.getDrawable()).getBitmap().getWidth() == bubble.getBubbleWidth());
        // A photo reply hides the text part of its row.
        assertEquals(View.GONE, activity.rvMyfeeddetail.getChildAt(1).findViewById(R.id.rl_reply_text).getVisibility());
    }

    @Test
    public void solvedClosesTheInput() {
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> "问题待解决".equals(activity.helper.getText().toString()));
        click(activity.helper);
        // Clicking the helper marks the feedback solved on the server.
        Waits.until(() -> "问题已解决".equals(activity.helper.getText().toString()));
        assertTrue(feedback.solved);
        assertEquals("该条反馈已经标记为已解决，感谢您的反馈！", toast());
        assertEquals(View.GONE, activity.llWritearea.getVisibility());
        // Both the text input and the camera row are hidden.
        assertEquals(View.GONE, activity.llCamer.getVisibility());

        // opened again, the solved thread has no input
        FeedBackDetailActivity again = open().get();
        Waits.until(() -> "问题已解决".equals(again.helper.getText().toString()));
        assertEquals(View.GONE, again.llWritearea.getVisibility());
        // On reopening, the helper shows the thread as solved and no longer takes clicks.
        assertFalse(again.helper.isClickable());
    }

    @Test
    public void aCameraPhotoIsSentAndWithoutACameraAppThatIsSaid() throws Exception {
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> rows(activity) == 1);
        click(activity.iv_paizhao);
        // With no app answering ACTION_IMAGE_CAPTURE, the click only shows this toast.
        assertEquals("没找到摄像头", toast());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Now camera.Capture answers ACTION_IMAGE_CAPTURE, so the next click starts it for a
        // result.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(activity.iv_paizhao);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where EXTRA_OUTPUT points, as a camera app does; the result carries
        // no data, so the screen must read that file.
        Files.write(new File(output.getPath()).toPath(), Images.png(640, 480, 0x8E24AA, "camera"));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Waits.until(() -> feedback.entries.size() == 2);
        // A 640-pixel-wide photo is sent at its own width, unlike the 2000-wide album photo.
        assertEquals(640, ImageIO.read(new ByteArrayInputStream(feedback.entries.get(1).image)).getWidth());
    }

    @Test
    public void withNoUserSignedInNothingIsSent() {
        // With no cached user, loading, refreshing, marking solved and sending make no calls.
        DataCache.getInstance().setValue(AppConstants.userKeyName, null);
        FeedBackDetailActivity activity = open().get();
        activity.rlListRefresh.beginRefreshing();
        // The refresh ends at once instead of staying in progress.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, activity.rlListRefresh.getCurrentRefreshStatus());
        click(activity.helper);
        activity.etMsg.setText("第二页也错了");
        click(activity.findViewById(R.id.iv_send));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Not even the first load reached the server.
        assertEquals(0, server.calls.size());
    }

    @Test
    public void anExpiredLoginOpensTheLogin() {
        // A new ticket leaves the stored one stale, so the first load is answered with an expired
        // login.
        server.accounts.newTicket(user);
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThinPhotoFitsItsBubbleAndRecycledRowsShowTheirOwnBubbles() throws Exception {
        // Rows become: 0 the question, 1 a text follow-up, 2 a photo follow-up, 3 a 2000 by 4
        // photo reply, 4 a text reply.
        server.feedbacks.entry(feedback, Feedbacks.APPEND, "还是不对", null);
        server.feedbacks.entry(feedback, Feedbacks.APPEND, null, Images.png(300, 200, 0x8E24AA, null));
        server.feedbacks.entry(feedback, Feedbacks.REPLY, null, Images.png(2000, 4, 0x43A047, null));
        server.feedbacks.entry(feedback, Feedbacks.REPLY, "已重新翻译", null);
        FeedBackDetailActivity activity = open().get();
        Waits.until(() -> rows(activity) == 5);
        RecyclerView.Adapter adapter = activity.rvMyfeeddetail.getAdapter();
        // Holders are created and bound directly, so one holder can be bound to several rows in
        // turn, as recycling does.
        RecyclerView.ViewHolder reply = adapter.createViewHolder(activity.rvMyfeeddetail, R.layout.item_customer_reply);
        adapter.bindViewHolder(reply, 3);
        BubbleImageView bubble = reply.itemView.findViewById(R.id.iv_send_img);
        // The thin photo is scaled to fit its bubble, which leaves it 1 pixel high.
        Waits.until(() -> bubble.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) bubble.getDrawable()).getBitmap().getHeight() == 1);
        // the row recycled for a text reply, and an append-question row for one with a photo
        adapter.bindViewHolder(reply, 4);
        // Rebound to a text reply, the holder shows the text part again instead of keeping the
        // photo layout.
        assertEquals(View.VISIBLE, reply.itemView.findViewById(R.id.rl_reply_text).getVisibility());
        RecyclerView.ViewHolder append = adapter.createViewHolder(activity.rvMyfeeddetail, R.layout.item_append_question);
        adapter.bindViewHolder(append, 1);
        // Bound first to a text follow-up and then to a photo follow-up, the append holder shows
        // its image part.
        adapter.bindViewHolder(append, 2);
        assertEquals(View.VISIBLE, append.itemView.findViewById(R.id.rl_reply_img).getVisibility());
    }
}
