/*
 * Reuses the parent's touch tracking, grid and drawing; it replaces the judging step, supplies its
 * own tick handler, and never uses firstPattern.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.util.AttributeSet;

import com.torterex.enterprise.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Pattern pad that checks a drawing against the pattern kept under ChaosGestureView.PATTERN_KEY.
 * It calls back only on a match; any other drawing shows the error state until the countdown run
 * by ChaosGestureView1Handler ends.
 */
public class ChaosGestureView1 extends ChaosGestureView {
    private GestureView1Listener listener;

    public ChaosGestureView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureCallBack(GestureView1Listener listener) {
        this.listener = listener;
    }

    @Override
    void onPatternDrawn() {
        // The text forms of the lists are compared, so the same cells in another order fail; short
        // drawings fail here too, as no length check exists.
        if (!points.toString().equals(PreferencesUtil.getString(context, PATTERN_KEY, ""))) {
            startErrorCountdown();
            return;
        }
        // Converted before reset clears points.
        List<GestureView1Bean> drawn = new ArrayList<>();
        for (GestureBean point : points) {
            drawn.add(new GestureView1Bean(this, point.getX(), point.getY()));
        }
        reset();
        if (listener != null) {
            listener.onGesturesChanged(STATUS_CONFIRMED, drawn, isDrawing);
        }
    }

    @Override
    TimerTask newTimerTask() {
        return new MessageTimerTask(new ChaosGestureView1Handler(this));
    }
}
