/*
 * Confirm listener for the delete dialog: it closes the dialog if it is showing, then calls the
 * fragment's deleteSelected.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

class LocalTransDialogClickListener implements View.OnClickListener {
    final LocalTransFileFragment fragment;

    LocalTransDialogClickListener(LocalTransFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // deleteSelected runs even when the dialog was already hidden.
        if (fragment.deleteDialog.isShowing()) {
            fragment.deleteDialog.dismiss();
        }
        // 调用 LocalTransFileFragment 中的 deleteSelected 方法
        fragment.deleteSelected();
    }
}
