/*
 * Shows a cancelable AlertDialog whose custom view holds a message and an image spun by an
 * endlessly repeating rotation animator, and later dismisses it. The dialog and the animator live
 * in static fields shared by both methods.
 */
package com.torterex.enterprise.utils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torterex.enterprise.R;

public class LoadingDialogUtil {
    /**
     * Only the latest dialog is held; dismissLoading closes that one, stops its spinner and clears
     * the field.
     */
    static Dialog dialog;
    static ObjectAnimator animator;


    public static void dismissLoading() {
        // Nothing happens when no dialog is held, so a repeated call after dismissal does nothing.
        if (LoadingDialogUtil.dialog != null
                ) {
            LoadingDialogUtil.dialog.dismiss();
            LoadingDialogUtil.dialog = null;
            animator.cancel();
        }
    }

    public static void showLoading(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        ImageView materialLoading = (ImageView) viewDialog.findViewById(R.id.act_tran_content_animator);
        TextView message_tv = (TextView) viewDialog.findViewById(R.id.loading_message);
        // A null message shows as empty text.
        if (message == null) {
            message_tv.setText("");
        } else {
            message_tv.setText("" + message);
        }
        // One full turn from 0 to 360 degrees every 1000 ms, repeated until dismissLoading cancels
        // it.
        animator = ObjectAnimator.ofFloat(materialLoading, "rotation", 0.0f, 360.0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        builder.setView(viewDialog);
        dialog = builder.create();
        builder.setCancelable(true);
        // A ColorDrawable with no colour set is transparent, so only the custom view's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
    }

}
