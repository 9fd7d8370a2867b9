/*
 * Checks TransStatueActivity, which polls the server for one document's translation state and
 * shows its queue place, progress, success or failure. setUp makes an account and stores its id
 * and ticket through UserParser as the current user. open starts the screen for a document id and
 * records its controller so that tearDown destroys it, and shows waits until a text view holds
 * exactly the given text.
 */
package com.torterex.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TransStatueActivityTest {
    private StubServer server;
    private Accounts.User account;
    /**
     * Controllers of the screens opened in the current test; tearDown destroys each one.
     */
    private final List<ActivityController<TransStatueActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        account = server.accounts.add("13912345678", "secret1", 20);
        // Parses a JSON object holding only this account's id and ticket, which stores them as the
        // signed-in user.
        UserParser.parseUser("{\"id\":\"" + account.id + "\",\"ticket\":\"" + account.ticket + "\"}", RuntimeEnvironment.getApplication());
    }

    /** Each screen is destroyed after its test, as the system does once it is left. */
    @After
    public void tearDown() {
        for (ActivityController<TransStatueActivity> screen : opened) {
            screen.destroy();
        }
    }

    private TransStatueActivity open(int id) {
        // The id goes in as a string extra, so id 7 becomes "7".
        ActivityController<TransStatueActivity> screen = Robolectric.buildActivity(TransStatueActivity.class, new Intent().putExtra("id", "" + id)).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void shows(TextView view, String text) {
        Waits.until(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void aTranslationGoesFromTheQueueThroughItsProgressToDone() {
        // Another account's document, added first, puts ours second in the queue, hence 第2位.
        server.documents.add("1999", "other.pdf", new byte[]{1}, "zh", "en");
        Documents.Document document = server.documents.add(account.id, "a.pdf", new byte[]{1, 2}, "zh", "en");
        TransStatueActivity activity = open(document.id);
        assertEquals("正在翻译", activity.appTitleName.getText().toString());
        shows(activity.tvFanyi, "排队中，您当前在翻译队列的第2位");
        // The poll names the document by the same string id.
        assertEquals(document.id + "", server.lastCall("queryTranslateDoc").param("id"));
        shows(activity.tvFanyi, "翻译中 0%");
        shows(activity.tvFanyi, "翻译中 50%");
        // Each shows call waits for the next stage in turn, so 0%, 50% and 100% must each appear.
        shows(activity.tvFanyi, "翻译中 100%");
        assertEquals(activity.getColor(R.color.green_light), activity.tvFanyi.getCurrentTextColor());
        // After success the screen finishes by itself.
        Waits.until(activity::isFinishing);
        assertEquals("翻译完成", activity.tvTransfinish.getText().toString());
        assertEquals(R.mipmap.circle, shadowOf(activity.ivCircle4.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedTranslationShowsTheServersTextAndStops() throws Exception {
        // Empty content makes the server report a failure, and the screen shows the server's text
        // as given.
        Documents.Document empty = server.documents.add(account.id, "empty.pdf", new byte[0], "zh", "en");
        TransStatueActivity activity = open(empty.id);
        shows(activity.tvTransfinish, "文档内容为空，翻译失败");
        assertEquals(activity.getColor(R.color.green_light), ((ColorDrawable) activity.lastline.getBackground()).getColor());
        int polls = server.calls.size();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // 2.5 s of real time with no new calls shows that polling stopped after the failure, while
        // the screen stays open.
        assertEquals(polls, server.calls.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingByTheBackArrowWhileQueuedStopsThePolls() throws Exception {
        server.documents.add("1999", "other.pdf", new byte[]{1}, "zh", "en");
        TransStatueActivity activity = open(server.documents.add(account.id, "a.pdf", new byte[]{1, 2}, "zh", "en").id);
        shows(activity.tvFanyi, "排队中，您当前在翻译队列的第2位");
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
        // Only one screen was opened here, so index 0 is it; removing it keeps tearDown from
        // destroying it a second time.
        opened.remove(0).destroy();
        int polls = server.calls.size();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // No call arrives after the screen is destroyed.
        assertEquals(polls, server.calls.size());
    }

    @Test
    public void anUnknownTranslationIsAnErrorAndAnExpiredLoginAsksForLogin() {
        // No document has id 4242, so the poll ends in the general error toast.
        open(4242);
        Waits.until(() -> "翻译出现错误，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        Documents.Document document = server.documents.add(account.id, "a.pdf", new byte[]{1}, "zh", "en");
        // A new ticket makes the stored one stale, so the next request reports an expired login;
        // the app then sets Identification to false and opens LoginActivity.
        server.accounts.newTicket(account);
        TransStatueActivity activity = open(document.id);
        Waits.until(() -> StubServer.EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferencesUtil.getBoolean(activity, "Identification", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
