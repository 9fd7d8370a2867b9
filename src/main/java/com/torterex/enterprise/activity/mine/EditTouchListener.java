/*
 * Settles the touch conflict between a scrollable text box and the scrolling form around it by
 * asking the parent chain not to intercept during the gesture.
 */
package com.torterex.enterprise.activity.mine;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a text box scroll its own text inside the scrolling form: while the box can scroll, its
 * parents don't take the touch; the box still gets focus and the caret.
 */
class EditTouchListener implements View.OnTouchListener {
    final ProblemActivity activity;
    final EditText editText;

    EditTouchListener(ProblemActivity problemActivity, EditText editText) {
        activity = problemActivity;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
            // The block lasts until release: up or cancel lifts it, so the form can scroll again
            // on the next touch.
            boolean released = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
            view.getParent().requestDisallowInterceptTouchEvent(!released);
        }
        // Returning false leaves the event to the EditText itself.
        return false;
    }
}
