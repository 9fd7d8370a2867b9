package com.torterex.enterprise.activity.mine;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.CustomToastUtil;
import com.torterex.enterprise.utils.PreferencesUtil;

class LoginVerifyCallback implements com.b.a.a.a.b.f {
  final LoginActivity activity;

  LoginVerifyCallback(LoginActivity activity) {
    this.activity = activity;
  }

  // 验证通过：用已保存的账号密码登录
  @Override
  public void a() {
    String username = PreferencesUtil.getString2(
        activity.mContext, AppConstants.loginUserNameKey, "");
    String password = PreferencesUtil.getString2(
        activity.mContext, AppConstants.loginPasswordKey, "");
    activity.loginWithCredentials(username, password);
  }

  // 验证不匹配，参数为剩余次数
  @Override
  public void a(int chancesLeft) {
    CustomToastUtil.show(activity, "验证失败，您还有" + chancesLeft + "次机会");
  }

  @Override
  public void a(boolean flag) {
    if (activity.tipDialog.isShowing()) {
      activity.tipDialog.dismiss();
    }
  }

  @Override
  public void b() {
    CustomToastUtil.show(activity, "验证失败，指纹已被锁定");
  }
}
