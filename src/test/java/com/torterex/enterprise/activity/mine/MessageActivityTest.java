/*
 * Checks the message centre, MessageActivity, and its notice and feedback tabs against a stub
 * server. It covers tab labels and navigation, notices paged by ten with load-more and refresh,
 * opening a notice or a feedback thread, empty states, an expired login and no login at all. Tabs
 * are reached through the pager adapter's getItem, and their lists and refresh layouts through the
 * fragment's view, so every check runs after the activity's setup. signIn and click are also used
 * by other tests in this package.
 */
package com.torterex.enterprise.activity.mine;

import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.Waits;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.fragment.FeedBackFragment;
import com.torterex.enterprise.fragment.NoticeFragment;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.UserParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.RefreshStatus;

import stubserver.Accounts;
import stubserver.MessageApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private StubServer server;
    private Accounts.User user;

    /** An account whose login is cached in the app, as after a login. */
    static Accounts.User signIn(StubServer server) {
        // Adds the account to the server and caches only its id and ticket in the app, so the app
        // holds a ticket the server issued.
        Accounts.User user = server.accounts.add(Logins.PHONE, Logins.PASSWORD, 20);
        UserParser.parseUser("{\"id\":\"" + user.id + "\",\"ticket\":\"" + user.ticket + "\"}", RuntimeEnvironment.getApplication());
        return user;
    }

    static void click(View view) {
        view.performClick();
        // Runs the work the click posted, such as starting the next activity, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        server = StubServer.startFresh();
        user = signIn(server);
    }

    /** The message centre as the Mine tab opens it (no extras). */
    private MessageActivity open() {
        return Robolectric.buildActivity(MessageActivity.class, new Intent()).setup().get();
    }

    private static Fragment tab(MessageActivity activity, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) activity.msgViewPager.getAdapter()).getItem(index);
    }

    private static ListView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The tab's pull-to-refresh layout (0 notices, 1 feedback). */
    private static BGARefreshLayout pull(MessageActivity activity, int index) {
        // The two tabs use different ids for their refresh layouts, hence the choice by index.
        return tab(activity, index).getView().findViewById(index == 0 ? R.id.fragment_mytrans_rl_list_refresh : R.id.rl_list_refresh);
    }

    @Test
    public void theMessageCentreHasANoticeAndAFeedbackTabAndBackClosesIt() {
        MessageActivity activity = open();
        assertEquals("通知", ((TextView) activity.msgTabLayout.getChildAt(0)).getText());
        assertEquals("反馈", ((TextView) activity.msgTabLayout.getChildAt(1)).getText());
        assertTrue(tab(activity, 0) instanceof NoticeFragment);
        assertTrue(tab(activity, 1) instanceof FeedBackFragment);
        // Tapping the second tab label moves the pager to page 1.
        click(activity.msgTabLayout.getChildAt(1));
        assertEquals(1, activity.msgViewPager.getCurrentItem());
        click(activity.findViewById(R.id.app_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticesArePagedByTenWithRefreshAndLoadMore() {
        for (int i = 1; i <= 12; i++) {
            // Twelve notices make one full page of ten and a second page of two.
            MessageApi.messages.addNotice("通知" + i, "内容" + i);
        }
        NoticeFragment notices = (NoticeFragment) tab(open(), 0);
        ListView list = list(notices, R.id.fragment_mytrans_lv_mytrans);
        Waits.until(() -> list.getAdapter().getCount() == 10);
        // The first request asks for ten rows.
        assertEquals("10", server.lastCall("getNoticeList").param("rows"));

        assertTrue(notices.onBGARefreshLayoutBeginLoadingMore(null));
        Waits.until(() -> list.getAdapter().getCount() == 12);
        assertEquals("2", server.lastCall("getNoticeList").param("page"));
        // 12 notices fit in two pages: nothing more is asked for
        int calls = server.calls.size();
        assertFalse(notices.onBGARefreshLayoutBeginLoadingMore(null));
        assertEquals(calls, server.calls.size());

        notices.onBGARefreshLayoutBeginRefreshing(null);
        Waits.until(() -> list.getAdapter().getCount() == 10);
        // After the refresh the first row is the last notice added, so notices come newest first.
        assertEquals("通知12", ((com.torterex.enterprise.bean.NoticeInfo) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aTappedNoticeOpensItsDetailAndIsRead() {
        MessageApi.Notice notice = MessageApi.messages.addNotice("系统维护", "今晚停机一小时");
        NoticeFragment notices = (NoticeFragment) tab(open(), 0);
        ListView list = list(notices, R.id.fragment_mytrans_lv_mytrans);
        Waits.until(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // The started activity is read from the application's shadow, not the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The notice id travels as a string extra.
        assertEquals(String.valueOf(notice.id), intent.getStringExtra("noticeId"));

        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        // The detail is fetched after the screen opens, so the test waits for the title to fill.
        Waits.until(() -> detail.tvTitle.getText().length() > 0);
        assertEquals("系统维护", detail.tvTitle.getText().toString());
        assertEquals("今晚停机一小时", detail.tvDetail.getText().toString());
        assertEquals(StubServer.time(notice.created), detail.tvTime.getText().toString());
        // Opening the detail marks the notice as read for this user on the server.
        assertTrue(notice.readBy.contains(user.id));
    }

    @Test
    public void emptyTabsSayThereIsNothing() {
        MessageActivity activity = open();
        View noticesEmpty = tab(activity, 0).getView().findViewById(R.id.fragment_mytrans_rv_nodata);
        View feedbackEmpty = tab(activity, 1).getView().findViewById(R.id.rv_nodata);
        // A fresh server has no notices or feedback, so both empty views become visible once both
        // answers arrive.
        Waits.until(() -> noticesEmpty.getVisibility() == View.VISIBLE && feedbackEmpty.getVisibility() == View.VISIBLE);
        assertEquals("暂无通知", ((TextView) tab(activity, 0).getView().findViewById(R.id.fragment_mytrans_tv_feed)).getText());
        assertEquals("暂无反馈", ((TextView) tab(activity, 1).getView().findViewById(R.id.feedTv)).getText());
    }

    @Test
    public void myFeedbackListsTheThreadsAndATapOpensTheConversation() {
        server.feedbacks.add(user.id, "译文错误", "第一页没有翻译");
        server.feedbacks.add(user.id, "排版问题", "表格错位");
        FeedBackFragment feedback = (FeedBackFragment) tab(open(), 1);
        ListView list = list(feedback, R.id.lv_mytrans);
        Waits.until(() -> list.getAdapter().getCount() == 2);
        // Threads come newest first, so the second one added is row 0.
        com.torterex.enterprise.bean.FeedBackInfo newest = (com.torterex.enterprise.bean.FeedBackInfo) list.getAdapter().getItem(0);
        assertEquals("表格错位", newest.getQuestionDesc());
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedBackDetailActivity.class.getName(), intent.getComponent().getClassName());
        // That newest thread's id arrives as the string "2".
        assertEquals("2", intent.getStringExtra("feedId"));
    }

    @Test
    public void anExpiredLoginShowsTheServersMessage() {
        // The new ticket makes the cached one stale, so the tabs' first loads come back with the
        // server's expiry message.
        server.accounts.newTicket(user);
        MessageActivity activity = open();
        Waits.until(() -> StubServer.EXPIRED.equals(toast()));
        // a pull on either list ends with that reply
        for (int i = 0; i < 2; i++) {
            BGARefreshLayout layout = pull(activity, i);
            layout.beginRefreshing();
            Waits.until(() -> layout.getCurrentRefreshStatus() == RefreshStatus.IDLE);
        }
    }

    @Test
    public void withoutAUserAPullOrALoadMoreEndsAtOnce() {
        // Clearing the cached user leaves no ticket to send.
        DataCache.getInstance().setValue(AppConstants.userKeyName, null);
        MessageActivity activity = open();
        for (int i = 0; i < 2; i++) {
            BGARefreshLayout layout = pull(activity, i);
            layout.beginRefreshing();
            // Without a user the refresh ends straight away, so no wait is needed before the
            // status is read.
            assertEquals(RefreshStatus.IDLE, layout.getCurrentRefreshStatus());
            assertFalse(((BGARefreshLayout.BGARefreshLayoutDelegate) tab(activity, i)).onBGARefreshLayoutBeginLoadingMore(layout));
        }
        // Not even the first load of either tab reached the server.
        assertTrue(server.calls.isEmpty());
    }
}
