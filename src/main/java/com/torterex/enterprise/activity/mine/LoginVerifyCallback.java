/*
 * Receives fingerprint-check results for LoginActivity. A match logs in with the username and
 * password saved in preferences. A mismatch or a locked sensor shows a toast, and a failure closes
 * tipDialog if it is showing.
 */
package com.torterex.enterprise.activity.mine;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.CustomToastUtil;
import com.torterex.enterprise.utils.PreferencesUtil;

class LoginVerifyCallback implements com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener {
  final LoginActivity activity;

  LoginVerifyCallback(LoginActivity activity) {
    this.activity = activity;
  }

  // 验证通过：用已保存的账号密码登录
  @Override
  public void onSucceed() {
    // Empty strings are passed on when nothing was saved; no check is made before calling
    // loginWithCredentials.
    String username = PreferencesUtil.getString(
        activity.context, AppConstants.loginUserNameKey, "");
    String password = PreferencesUtil.getString(
        activity.context, AppConstants.loginPasswordKey, "");
    activity.loginWithCredentials(username, password);
  }

  // 验证不匹配，参数为剩余次数
  @Override
  public void onNotMatch(int chancesLeft) {
    CustomToastUtil.show(activity, "验证失败，您还有" + chancesLeft + "次机会");
  }

  @Override
  public void onFailed(boolean flag) {
    if (activity.tipDialog.isShowing()) {
      activity.tipDialog.dismiss();
    }
  }

  @Override
  public void onStartFailedByDeviceLocked() {
    CustomToastUtil.show(activity, "验证失败，指纹已被锁定");
  }
}
