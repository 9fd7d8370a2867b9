/*
 * Covers the two paths of WelcomeAcyivity, chosen by the SharedPreferences_App_First flag. A first
 * launch shows a four-page guide with dots whose last page opens HomeActivity. A later launch
 * shows an ad fetched from the server or, without one, waits two seconds before HomeActivity. dot
 * reads which drawable resource a view's background came from, and assertStarted checks both the
 * next started screen and that the welcome screen finished.
 */
package com.torterex.enterprise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAcyivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startFresh();
    }

    private static int dot(View view) {
        // Robolectric records the resource id each drawable was made from, which tells a selected
        // dot from an unselected one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void assertStarted(WelcomeAcyivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensHome() {
        WelcomeAcyivity activity = Robolectric.buildActivity(WelcomeAcyivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.vpLoad.getVisibility());
        assertEquals(4, activity.vpLoad.getAdapter().getCount());

        activity.vpLoad.setCurrentItem(1);
        // On page 1 only the second dot is selected.
        assertEquals(R.drawable.guide_dot_unselected, dot(activity.dotView1));
        assertEquals(R.drawable.guide_dot_selected, dot(activity.dotView2));
        activity.vpLoad.setCurrentItem(2);
        activity.vpLoad.setCurrentItem(3);
        assertEquals(R.drawable.guide_dot_selected, dot(activity.dotView4));

        ((TextView) activity.vpLoad.findViewById(R.id.welcom)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(activity, HomeActivity.class);
        // The guide path makes no server calls; the ad is fetched only on later launches.
        assertFalse(server.calls.size() > 0);

        // two seconds on the last page end the guide for good
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(PreferencesUtil.getBoolean(activity, "SharedPreferences_App_First", true));
        // The guide pager is hidden at the same point, so the next launch skips the guide.
        assertEquals(View.GONE, activity.vpLoad.getVisibility());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity's tab bar has three tabs, with 翻译 in the middle.
        assertEquals(3, home.tabLayout.getChildCount());
        assertEquals("翻译", ((TextView) home.tabLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void laterLaunchShowsTheServersAdThenHome() {
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "SharedPreferences_App_First", false);
        server.adSet = true;
        WelcomeAcyivity activity = Robolectric.buildActivity(WelcomeAcyivity.class).setup().get();
        // Waits until the ad is marked loaded; the request asked for a height of 1280, and the
        // image address comes from this server.
        Waits.until(() -> activity.loadedFlag);
        assertEquals("1280", server.lastCall("getAdvertisementImageAddress").param("height"));
        assertTrue(activity.adUrl.startsWith(server.baseUrl));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, activity.ivAd.getVisibility());
        assertEquals(View.GONE, activity.ivWel.getVisibility());
        // Two seconds in, the ad has replaced the welcome image and nothing has been started yet.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s more, 3.5 s in all, HomeActivity starts.
        assertStarted(activity, HomeActivity.class);
    }

    @Test
    public void laterLaunchWithoutAnAdOpensHomeAfterTwoSeconds() {
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "SharedPreferences_App_First", false);
        WelcomeAcyivity activity = Robolectric.buildActivity(WelcomeAcyivity.class).setup().get();
        // Waits for the ad request to reach the server; with adSet left false no ad shows, and
        // HomeActivity starts at the two-second mark.
        Waits.until(() -> server.lastCall("getAdvertisementImageAddress") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(activity.loadedFlag);
        assertEquals(View.GONE, activity.ivAd.getVisibility());
        assertStarted(activity, HomeActivity.class);
    }
}
