/*
 * Draws on 300 px square gesture pads through Logins.draw, which takes point numbers, and records
 * what the pads report. ChaosGestureView sets a pattern: a drawing needs four points and must be
 * drawn the same way twice. ChaosGestureView1 checks drawings against the pattern stored under
 * PATTERN_KEY. showError marks an error state that clears by itself, so each test waits for it to
 * clear before drawing again.
 */
package com.torterex.enterprise.view;

import static com.torterex.enterprise.activity.mine.Logins.draw;
import static com.torterex.enterprise.activity.mine.Logins.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torterex.enterprise.Waits;
import com.torterex.enterprise.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChaosGestureViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingNeedsFourPointsAndTheSameDrawingTwice() {
        ChaosGestureView pad = new ChaosGestureView(context, null);
        pad.layout(0, 0, 300, 300);
        List<Integer> statuses = new ArrayList<>();
        pad.setGestureCallBack((status, list, isDrawing) -> statuses.add(status));

        draw(pad, 0, 1, 2);
        assertTrue(pad.showError);
        Waits.until(() -> !pad.showError);
        draw(pad, 0, 1, 2, 5);
        // A second drawing that differs from the first gives STATUS_MISMATCH and drops the first,
        // so the next drawing counts as a new STATUS_FIRST.
        draw(pad, 0, 1, 2, 4);
        assertTrue(pad.showError);
        Waits.until(() -> !pad.showError);
        draw(pad, 2, 1, 0, 3);
        draw(pad, 2, 1, 0, 3);
        assertEquals(Arrays.asList(ChaosGestureView.STATUS_TOO_SHORT, ChaosGestureView.STATUS_FIRST,
                ChaosGestureView.STATUS_MISMATCH, ChaosGestureView.STATUS_FIRST, ChaosGestureView.STATUS_CONFIRMED), statuses);
    }

    @Test
    public void aWrongDrawingLocksThePadUntilTheCountdownEnds() {
        // In draw's numbering these stored points are 0, 4, 8 and 5, the drawing that matches
        // below.
        PreferencesUtil.putString(context, ChaosGestureView.PATTERN_KEY,
                "[GestureBean{x=0, y=0}, GestureBean{x=1, y=1}, GestureBean{x=2, y=2}, GestureBean{x=2, y=1}]");
        ChaosGestureView1 pad = new ChaosGestureView1(context, null);
        pad.layout(0, 0, 300, 300);
        List<String> matched = new ArrayList<>();
        // The cast fixes the lambda's target type to GestureView1Listener.
        pad.setGestureCallBack((GestureView1Listener) (status, list, isDrawing) -> matched.add(list.toString()));

        draw(pad, 0, 4, 8);
        assertTrue(pad.showError);
        // Even the stored pattern goes unreported while the error state holds.
        draw(pad, 0, 4, 8, 5);
        assertTrue(matched.isEmpty());
        Waits.until(() -> !pad.showError);
        assertEquals("请绘制解锁图案", toast());
        assertEquals(0, pad.countDown);

        draw(pad, 0, 4, 8, 5);
        assertEquals(1, matched.size());
        assertFalse(pad.showError);
    }
}
