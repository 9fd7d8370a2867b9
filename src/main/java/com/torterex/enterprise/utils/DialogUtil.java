/*
 * Builds two kinds of styled dialogs and manages a loading dialog shown as a fragment.
 * createLoadingDialog and createConfirmDialog return new Dialog objects that the caller must show.
 * showLoadingDialog and dismissLoadingDialog instead add and remove a LoaddingDialogFragment under
 * the tag "dialog", sharing the static context saved by the show call. Because of that, dismiss
 * does nothing unless show ran earlier with a FragmentActivity.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.fragment.LoaddingDialogFragment;

/**
 * 提示对话框工具类
 */
public class DialogUtil {

    /**
     * Context from the latest showLoadingDialog call, read by dismissLoadingDialog; it stays null
     * until show has run.
     */
    private static Context context = null;

    /**
     * 获得一个自定义样式的加载框。
     *
     * @param context
     *            Context
     * @return
     */
    public static Dialog createLoadingDialog(Context context) {
        // The public form makes the loading dialog cancelable with the back key.
        return DialogUtil.createLoadingDialog(context, true);
    }

    public static Dialog createMessageDialog(Context context, Handler handler, String msg) {
        // Uses fixed confirm and cancel captions for the positive and negative buttons.
        return DialogUtil.createConfirmDialog(context, handler, msg, "确定", "取消");
    }

    /**
     * Inflates the message layout, sets the text and both captions, and gives each button a
     * listener that holds this dialog and the handler; what reaches the handler is up to those
     * listener classes.
     */
    public static Dialog createConfirmDialog(Context context,
                                             Handler handler, String msg, String positiveBtnText,
                                             String nativeBtnText) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater
                .inflate(R.layout.dialog_msg, null);
        TextView tvMsg = (TextView) relativeLayout.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        Button btnPositiveButton = (Button) relativeLayout.findViewById(R.id.btnPositive);
        Button btnNativeButton = (Button) relativeLayout.findViewById(R.id.btnNative);
        btnPositiveButton.setText(positiveBtnText);
        btnNativeButton.setText(nativeBtnText);
        btnNativeButton.setOnClickListener(new NegativeClickListener(dialog, handler));
        btnPositiveButton.setOnClickListener(new PositiveClickListener(dialog, handler));
        // The back key can close the dialog without either button listener running.
        dialog.setCancelable(true);
        dialog.setContentView(relativeLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /**
     * 获得一个自定义样式的加载框。
     *
     * @param context
     *            Context
     * @param cancelable
     *            Boolean
     * @return
     */
    private static Dialog createLoadingDialog(Context context,
                                              boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The LinearLayout found by id inside this view is what becomes the dialog content below.
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(cancelable);// 是否可以按“返回键”消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局

        return loadingDialog;
    }

    public static void dismissLoadingDialog() {
        // With no earlier show, or a context that is not a FragmentActivity, nothing is removed;
        // only one fragment found under the "dialog" tag is removed per call.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment prev = fragmentManager.findFragmentByTag("dialog");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev);
                // commit schedules the removal on the main thread rather than performing it
                // immediately.
                ft.commit();
            }
        }
    }

    /**
     * 显示加载框
     *
     * @param context
     *            Context
     */
    public static void showLoadingDialog(Context context) {
        // The context is saved before the type check; a context that is not a FragmentActivity
        // shows nothing, and each call adds a new fragment even if one is already showing.
        DialogUtil.context = context;
        LoaddingDialogFragment fragment = new LoaddingDialogFragment();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Added without a container, under the tag that dismissLoadingDialog searches for.
            ft.add(fragment, "dialog");
            ft.commit();
        }
    }

}
