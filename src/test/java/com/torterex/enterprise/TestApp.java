/*
 * Hooks into Robolectric's per-test lifecycle through TestLifecycleApplication. Only afterTest
 * does anything: it drains the shared OkHttpUtils dispatcher and the main looper before the next
 * test starts.
 */
package com.torterex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests run it (robolectric.properties): App, plus the host's clean-up after each
 * test. A screen's requests may still be on their way when its test ends; their replies are
 * delivered before the test's environment goes, so they land in no later test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        // One deadline covers all rounds, so the drain stops after ten seconds even if calls
        // remain.
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                // Delivers callbacks posted by finished calls; the outer loop repeats because
                // those callbacks can start new requests.
                shadowOf(Looper.getMainLooper()).idle();
            } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and stops waiting.
            Thread.currentThread().interrupt();
        }
    }
}
