/*
 * Counts down ChaosGestureView's countDown once per message. At zero it cancels the timer, shows a
 * toast asking the user to draw the unlock pattern, clears the error state and resets the view.
 * Any other value keeps the error shown and redraws.
 */
package com.torterex.enterprise.view;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.CustomToastUtil;

class ChaosGestureHandler extends Handler {
    final ChaosGestureView view;

    ChaosGestureHandler(ChaosGestureView view) {
        this.view = view;
    }
    @Override
    public void handleMessage(Message msg) {
        view.countDown--;
        // The exact-zero test means a countDown that started at zero or below keeps decreasing and
        // always takes the error branch.
        if(view.countDown == 0) {
            if(view.timerTask !=null)
                view.timer.cancel();
            view.isDrawing = false;
            CustomToastUtil.show(view.context, "请绘制解锁图案");
            view.showError = false;
            view.invalidate();

            view.reset();
        } else {
            view.showError = true;
            view.invalidate();
        }
    }
}
