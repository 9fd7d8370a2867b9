/*
 * Touches are turned into grid cells by pointAt, collected in points, and judged on finger-up by
 * onPatternDrawn, which ChaosGestureView1 overrides. firstPattern carries the first drawing from
 * one gesture to the next. A failed drawing stays on screen in the error colour while
 * startErrorCountdown's timer ticks, and showError blocks touches meanwhile; a good drawing clears
 * the pad. Subclasses change the tick handler through newTimerTask.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Pattern pad: a 3x3 grid of points joined by dragging a finger across them. This one sets a
 * pattern: the first drawing is kept and a second one that matches confirms it. A drawing of under
 * four points, or one that differs from the first, shows the error state until the countdown run
 * by ChaosGestureHandler ends; the pad takes no touches meanwhile.
 */
public class ChaosGestureView extends View {
    public static final int STATUS_TOO_SHORT = 0;
    public static final int STATUS_FIRST = 1;
    public static final int STATUS_CONFIRMED = 2;
    public static final int STATUS_MISMATCH = 3;
    /**
     * Preference under which the confirmed pattern is kept, as the text of its points.
     */
    public static final String PATTERN_KEY = "gesturePattern";
    /**
     * Fewer distinct points than this gives STATUS_TOO_SHORT, e.g. an L shape through three cells.
     */
    static final int MIN_POINTS = 4;
    static final int ERROR_TICKS = 2;
    static final long TICK_MS = 500;

    int countDown;
    TimerTask timerTask;
    Timer timer;
    /**
     * A finger is on the pad.
     */
    boolean isDrawing;
    Context context;
    /**
     * While true the pad ignores touches and draws in the error colour; this class only ever sets
     * it.
     */
    boolean showError;

    /**
     * Cells in the order they were crossed, without repeats; its text form is what gets compared.
     */
    final List<GestureBean> points = new ArrayList<>();
    /**
     * Text of the first accepted drawing; null means the next drawing of four or more points
     * starts a new pattern.
     */
    private String firstPattern;
    private GestureListener listener;
    private float fingerX, fingerY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChaosGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setGestureCallBack(GestureListener listener) {
        this.listener = listener;
    }

    public void reset() {
        points.clear();
        isDrawing = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (showError) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                isDrawing = true;
            // ACTION_DOWN falls through, so the cell under the first touch is recorded too.
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                GestureBean point = pointAt(fingerX, fingerY);
                // Revisiting a cell adds nothing, so each point is used at most once.
                if (point != null && !points.contains(point)) {
                    points.add(point);
                }
                break;
            case MotionEvent.ACTION_UP:
                isDrawing = false;
                if (points.isEmpty()) {
                    reset();
                } else {
                    onPatternDrawn();
                }
                break;
        }
        invalidate();
        return true;
    }

    void onPatternDrawn() {
        String pattern = points.toString();
        int status;
        if (points.size() < MIN_POINTS) {
            status = STATUS_TOO_SHORT;
        } else if (firstPattern == null) {
            firstPattern = pattern;
            status = STATUS_FIRST;
        } else if (firstPattern.equals(pattern)) {
            status = STATUS_CONFIRMED;
        } else {
            // A mismatch discards the first drawing too, so the user starts the pattern over.
            firstPattern = null;
            status = STATUS_MISMATCH;
        }
        // A copy, because reset empties points before the listener runs.
        List<GestureBean> drawn = new ArrayList<>(points);
        // On errors the points stay in place, so the failed drawing remains visible in the error
        // colour.
        if (status == STATUS_TOO_SHORT || status == STATUS_MISMATCH) {
            startErrorCountdown();
        } else {
            reset();
        }
        if (listener != null) {
            listener.onGesturesChanged(status, drawn, isDrawing);
        }
    }

    void startErrorCountdown() {
        showError = true;
        countDown = ERROR_TICKS;
        timer = new Timer();
        timerTask = newTimerTask();
        // The first tick comes after TICK_MS and then one every TICK_MS on the timer thread,
        // through the task from newTimerTask.
        timer.schedule(timerTask, TICK_MS, TICK_MS);
        invalidate();
    }

    TimerTask newTimerTask() {
        return new MessageTimerTask(new ChaosGestureHandler(this));
    }

    private GestureBean pointAt(float x, float y) {
        // Each axis is split in thirds by truncation, e.g. width 300 and x 150 give col 1, whose
        // centre is at 150.
        int col = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        // A cell counts only within twice the dot radius of its centre, about 33 px on a 300 px
        // pad.
        if (col < 0 || col > 2 || row < 0 || row > 2
                || Math.hypot(x - centerX(col), y - centerY(row)) > radius() * 2) {
            return null;
        }
        return new GestureBean(this, col, row);
    }

    private float centerX(int col) {
        return (col + 0.5f) * getWidth() / 3;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        // One eighteenth of the shorter side, e.g. 300 by 450 gives 16.7.
        return Math.min(getWidth(), getHeight()) / 18f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int chosen = showError ? 0xFFE53935 : 0xFF1E88E5;
        paint.setStrokeWidth(radius() / 2);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                paint.setColor(points.contains(new GestureBean(this, col, row)) ? chosen : 0xFFBDBDBD);
                canvas.drawCircle(centerX(col), centerY(row), radius(), paint);
            }
        }
        paint.setColor(chosen);
        for (int i = 1; i < points.size(); i++) {
            GestureBean from = points.get(i - 1), to = points.get(i);
            canvas.drawLine(centerX(from.getX()), centerY(from.getY()), centerX(to.getX()), centerY(to.getY()), paint);
        }
        if (isDrawing && !points.isEmpty()) {
            GestureBean last = points.get(points.size() - 1);
            canvas.drawLine(centerX(last.getX()), centerY(last.getY()), fingerX, fingerY, paint);
        }
    }
}
