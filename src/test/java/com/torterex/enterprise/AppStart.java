/*
 * Walks the app from its launcher screen as a device would: each started intent is built into a
 * real activity, the main looper runs until that screen starts another, and each screen's visible
 * texts are printed. The loop ends when a screen starts nothing more. A permission request is
 * answered on the screen that asked instead of being built, and a visible guide pager is paged to
 * its end before waiting again.
 */
package com.torterex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The app's start (README): Robolectric is the host. It starts the stub server, points the app at
 * it, launches the manifest's launcher activity, runs the main looper, and prints each screen
 * that shows. On a first launch it pages through the guide as a user would.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Action and extras of the intent that Activity.requestPermissions starts; the loop tells the
     * permission screen apart by this action.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    @Test
    public void start() throws Exception {
        StubServer.startFresh();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            if (PERMISSIONS.equals(intent.getAction())) {
                // the system's permission screen: the user allows what the screen asked for
                String[] names = intent.getStringArrayExtra(PERMISSIONS_NAMES);
                // A zeroed int array means every permission is granted, since PERMISSION_GRANTED
                // is 0; the result goes back to the screen that asked.
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PERMISSIONS_NAMES, names).putExtra(PERMISSIONS_RESULTS, new int[names.length]));
                // The asking screen stays the current one, so no new activity is built here.
                intent = run(activity);
                System.out.println(activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
                continue;
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = run(activity);
            System.out.println(screen.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            ViewPager guide = (ViewPager) activity.findViewById(R.id.vp_load);
            // The guide is paged only when the screen started nothing within run's window; for a
            // four-page guide the loop below selects pages 1, 2 and 3, and run then waits for what
            // the guide's end starts.
            if (intent == null && guide != null && guide.getVisibility() == View.VISIBLE) {
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page);
                }
                intent = run(activity);
            }
        }
    }

    /** Runs the looper for five seconds of app time; returns the screen it opened, if any. */
    private static Intent run(Activity activity) throws InterruptedException {
        // 50 rounds of 100 ms give five seconds of looper time; the 60 ms real sleep in each lets
        // server replies on other threads arrive, and the first started intent ends the wait
        // early.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // A hidden view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Any TextView, Button included, adds its text in brackets with a trailing space, and
            // empty text adds nothing; a visible OK and a gone Cancel give "[OK] ".
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
