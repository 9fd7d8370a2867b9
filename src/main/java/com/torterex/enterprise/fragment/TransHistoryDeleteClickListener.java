/*
 * Confirm button of the history delete dialog: closes the dialog if it is shown, then calls
 * deleteSelected, with no loading indicator shown here.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

class TransHistoryDeleteClickListener implements View.OnClickListener {
    final TransHistoryFragment fragment;

    TransHistoryDeleteClickListener(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
        fragment.deleteSelected();
    }
}
