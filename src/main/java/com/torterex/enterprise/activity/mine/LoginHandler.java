/*
 * Maps message codes from the login flow to UI results. A showing loadingDialog is always
 * dismissed first. Code 2 means success and code 1 an unregistered phone. Code 4 is a network
 * error, and code 8 shows the loading dialog. Codes 3 and 9 show activity.message, and codes 10
 * and 11 show the string in msg.obj.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.ToastUtil;

class LoginHandler extends Handler {
  final LoginActivity activity;

  LoginHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Dismissal runs before the switch, so case 8 shows the dialog again right after it was
    // hidden.
    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
      activity.loadingDialog.dismiss();
    }
    switch (msg.what) {
      case 2:
        ToastUtil.show(activity.context, "登陆成功");
        // The user is read back from DataCache, so whoever sends code 2 must first store it under
        // AppConstants.userKeyName.
        activity.loggedUser = (UserBean) DataCache.getInstance().getValue(
            AppConstants.userKeyName);
        // SafeActivity opens only when fingerprint login is off. Either way, the result is
        // RESULT_OK and the login screen closes.
        if (!LoginUtils.isFingerprintEnabled()) {
          Intent intent = new Intent(activity.context, SafeActivity.class);
          activity.startActivity(intent);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        break;
      case 1:
        ToastUtil.show(activity.context, "该手机还未注册，请先注册");
        break;
      case 3:
        ToastUtil.show(activity.context, activity.message);
        break;
      case 4:
        ToastUtil.show(activity.context, "网络异常，请稍后再试");
        break;
      case 8:
        // context is cast to Activity; the check keeps the dialog from being shown on a finishing
        // activity.
        if (!((Activity) activity.context).isFinishing()) {
          activity.loadingDialog.show();
        }
        break;
      case 9:
        ToastUtil.show(activity.context, activity.message);
        break;
      case 10:
        String str = (String) msg.obj;
        ToastUtil.show(activity.context, str);
        break;
      case 11:
        String message = (String) msg.obj;
        ToastUtil.show(activity.context, message);
        break;
    }
  }
}
