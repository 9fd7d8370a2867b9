/*
 * Dialog button handler that shows the loading dialog, requests page 2 and dismisses the dialog.
 * It then sends code 10 to the handler registered for the mine screen, if one exists.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;
import android.os.Handler;

import com.torterex.enterprise.utils.HandlerRegistry;

class PicReadMineHandlerListener implements DialogInterface.OnClickListener {

    final PicReadActivity activity;

    PicReadMineHandlerListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog.show();
        activity.loadPage(2);
        dialog.dismiss();
        Handler handler = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
        if (handler != null) {
            handler.sendEmptyMessage(10);
        }
    }
}
