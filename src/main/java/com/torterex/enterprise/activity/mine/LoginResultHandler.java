/*
 * Handles each numbered login outcome on the handler's thread. Every message first hides the
 * loading dialog, and code 8 then shows it again, but only while the activity is not finishing.
 * Code 2 reloads the user from DataCache and opens SafeActivity when security is neither bound nor
 * verified. It then sets RESULT_OK, closes any showing tip dialog and finishes. Codes 3 and 9
 * toast activity.message, 10 toasts msg.obj, and 4 toasts a network error.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.ToastUtil;

class LoginResultHandler extends Handler {
  final GesturesLoginActivity activity ;

  LoginResultHandler(GesturesLoginActivity target) {
    this.activity = target;
  }

  @Override
  public void handleMessage(Message msg) {
    // Because the dialog is hidden before the switch, code 8 replaces whatever loading dialog was
    // showing.
    LoadingDialogUtil.dismissLoading();
    switch (msg.what) {
      case 1://该手机还没注册
        ToastUtil.show(this.activity.context, "该手机还未注册，请先注册");
        break;
      case 2://登陆成功
        ToastUtil.show(this.activity.context, "登陆成功");
        // This overwrites the user assigned by the response callback with the value cached under
        // AppConstants.userKeyName.
        this.activity.user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        if(!LoginUtils.isSecurityBound() && !LoginUtils.isSecurityVerified()){
          Intent intent = new Intent(this.activity.context, SafeActivity.class);
          this.activity.startActivity(intent);

        }
        activity.setResult(Activity.RESULT_OK);
        if (this.activity.tipDialog != null && this.activity.tipDialog.isShowing()) {
          this.activity.tipDialog.dismiss();
        }
        activity.finish();
        break;


      case 3:
        // message is set by the callback before code 3 is sent.
        ToastUtil.show(this.activity.context, this.activity.message);
        break;
      case 4:
        ToastUtil.show(this.activity.context, "网络异常，请稍后再试");
        break;


      case 8:
        // context must be an Activity, or the cast throws ClassCastException.
        if (!((Activity) this.activity.context).isFinishing()) {
          LoadingDialogUtil.showLoading(this.activity.context, "登陆中...");
        }
        break;



      case 9:
        ToastUtil.show(this.activity.context, this.activity.message);
        break;

      case 10:
        // msg.obj must be a String; any other non-null type throws ClassCastException.
        String s = (String) msg.obj;
        ToastUtil.show(this.activity.context, s);
        break;
    }
  }
}
