package com.torterex.enterprise.fragment;

import android.view.View;

/**
 * A click listener that only closes the history fragment's dialog, and only when isShowing reports
 * it open.
 */
class TransHistoryDismissListener implements View.OnClickListener {
    final TransHistoryFragment fragment;

    TransHistoryDismissListener(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
