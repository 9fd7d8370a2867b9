/*
 * Turns message codes sent by IntegralScoreCallback into UI reactions on the handler's thread: 0
 * refreshes the list, 1 reports a network error and ends both refresh and load-more indicators, 2
 * reports a parse error, and 7 shows the server message.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class IntegralHandler extends Handler {
  final IntegralActivity activity;

  IntegralHandler(IntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        ToastUtil.show(activity.context, "网络异常请稍后再试");
        // Steps the page back by one after a failed load, never below 1.
        if (activity.currentPage > 1) {
          activity.currentPage -= 1;
        }
        activity.rlListRefresh.endRefreshing();
        activity.rlListRefresh.endLoadingMore();
        break;
      case 2:
        ToastUtil.show(activity.context, "解析异常");
        break;
      case 0:
        activity.refreshList();
        break;
      case 7:
        String msg = (String) message.obj;
        ToastUtil.show(activity.context, msg);
        // Only this exact server text clears the stored Identification flag and opens login.
        if ("登录过期,请重新登录".equals(msg)) {
          PreferencesUtil.putBoolean(activity.context, "Identification",
              false);
          activity.startLogin();
        }
        break;
    }
  }
}
