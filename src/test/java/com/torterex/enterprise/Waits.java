/*
 * Polls a condition for up to ten seconds, idling the main looper before each check so that
 * replies posted by other threads are handled first.
 */
package com.torterex.enterprise;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper while replies from the stub server arrive on other threads. */
public final class Waits {
    private Waits() {
    }

    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, which is an Error, so the catch below does not
                    // wrap it.
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition or the sleep fails the test, with that exception as
            // the cause.
            throw new AssertionError(e);
        }
    }
}
