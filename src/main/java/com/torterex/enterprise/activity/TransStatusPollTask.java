/*
 * A timer task whose every run asks for the status of the activity's current transId, on the
 * Timer's thread rather than the main thread.
 */
package com.torterex.enterprise.activity;

import java.util.TimerTask;

class TransStatusPollTask extends TimerTask {
    final TransStatueActivity activity;

    TransStatusPollTask(TransStatueActivity transStatueActivity) {
        this.activity = transStatueActivity;
    }

    @Override
    public void run() {
        TransStatueActivity.callLoadStatus(this.activity, this.activity.transId);
    }
}
