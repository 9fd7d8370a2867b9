/*
 * Dialog button handler whose action depends on isDownloading. When it is false, the handler marks
 * loading and initialized, requests page 2 and shows the loading dialog. When it is true, it only
 * dismisses the dialog and shows the insufficient-points toast.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

import com.torterex.enterprise.utils.ToastUtil;

class PicReadPayClickListener implements DialogInterface.OnClickListener {
    final PicReadActivity activity;

    PicReadPayClickListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isDownloading) {
            activity.isLoading = true;
            activity.loadPage(2);
            dialog.dismiss();
            activity.initialized = true;
            activity.loadingDialog.show();
        } else {
            dialog.dismiss();
            ToastUtil.show(activity.context, "积分不足，请先前往充值");
        }
    }

}
