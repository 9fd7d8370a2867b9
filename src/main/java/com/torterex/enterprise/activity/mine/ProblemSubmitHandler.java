package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.ToastUtil;

/**
 * Runs on the thread that owns its looper and turns the submit result into a toast: what 0 with
 * the reply's status, what 7 with the server's msg or the callback's failure text.
 */
class ProblemSubmitHandler extends Handler {
    final ProblemActivity activity;

    ProblemSubmitHandler(ProblemActivity problemActivity) {
        activity = problemActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog may never have been shown or may already be gone, so it is dismissed
                // only when showing.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                // submitStatus is set before message 0 is sent. Codes other than 0 to -5 only close
                // the dialog and show no toast.
                if ("0".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "发送成功");
                    // The screen closes only on success. Every error code keeps it open so the
                    // user can retry.
                    activity.finish();
                } else if ("-1".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "请求失败");
                } else if ("-2".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "查不到当前用户");
                } else if ("-3".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "参数不能为空");
                } else if ("-4".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "邮箱格式错误");
                } else if ("-5".equals(activity.submitStatus)) {
                    ToastUtil.show(activity.context, "添加意见失败");
                }
                break;
            case 7:
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                ToastUtil.show(activity.context, (String) msg.obj);
                break;
        }

    }

}
