/*
 * Confirm button of the recycle bin delete dialog. It closes the dialog if it is still shown,
 * shows a loading indicator, then starts deleteSelected.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import com.torterex.enterprise.utils.LoadingDialogUtil;

class RecycleBinDeleteClickListener implements View.OnClickListener {
    final RecycleBinFragment fragment;

    RecycleBinDeleteClickListener(RecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
        // The indicator stays up until the handler dismisses it on message 6 or 7.
        LoadingDialogUtil.showLoading(fragment.context, "删除中");
        fragment.deleteSelected();
    }
}
