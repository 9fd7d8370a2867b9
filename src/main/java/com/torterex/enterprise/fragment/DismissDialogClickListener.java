/*
 * Click listener that only closes the fragment's delete dialog when it is showing; unlike the
 * confirm listener, it deletes nothing.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final LocalTransFileFragment fragment;

    DismissDialogClickListener(LocalTransFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.deleteDialog.isShowing()) {
            fragment.deleteDialog.dismiss();

        }
    }
}
