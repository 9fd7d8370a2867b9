/*
 * Drawing and touch split the height into the same 27 equal rows, so a touch selects the letter
 * drawn at that spot.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the language list: A to Z and #, one row each, top to bottom. Touching a
 * row tells the listener its letter, with this view's id.
 */
public class SideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextSelectedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(OnTextSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = (float) getHeight() / LETTERS.length();
        paint.setTextSize(rowHeight * 0.8f);
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits at 0.8 of each row, matching the 0.8 text size, so each letter
            // stays inside its row.
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, rowHeight * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. a height of 540 gives 20 px rows, so y 45 is row 2, "C".
        int row = (int) (event.getY() * LETTERS.length() / getHeight());
        if (listener != null && row >= 0 && row < LETTERS.length()) {
            listener.onTextSelected(getId(), String.valueOf(LETTERS.charAt(row)));
        }
        // Consuming every event keeps the moves coming, so a drag calls the listener on each move,
        // repeating the same letter.
        return true;
    }
}
