/*
 * A click listener that only closes the fragment's dialog, checking isShowing first so an already
 * closed dialog is left alone.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

class RecycleBinDismissListener implements View.OnClickListener {
    final RecycleBinFragment fragment;

    RecycleBinDismissListener(RecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
