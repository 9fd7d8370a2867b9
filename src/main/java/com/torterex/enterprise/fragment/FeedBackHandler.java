/*
 * Turns result codes posted after a feedback list request into screen updates, on the thread whose
 * looper created this handler. Code 0 shows the list, codes 1 and 2 show a network or parse toast,
 * and code 7 shows the server text carried in obj. Any other code only ends the refresh and
 * load-more state.
 */
package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class FeedBackHandler extends Handler {
    final FeedBackFragment fragment;

    FeedBackHandler(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message answers a list request, so a pull or a load-more ends here, whatever came.
        fragment.rlListRefresh.endRefreshing();
        fragment.rlListRefresh.endLoadingMore();
        switch (msg.what) {
            case 0:
                fragment.showFeedBackList();
                return;
            case 1:
                ToastUtil.show(fragment.context, "网络异常请稍后再试");
                return;
            case 2:
                ToastUtil.show(fragment.context, "解析异常");
                return;
            case 7:
                // obj must be a String here, or the cast throws.
                String obj = (String)msg.obj;
                ToastUtil.show(fragment.context, obj);
                // When the server text equals this fixed string, the stored Identification flag is
                // set false before gotoLogin, so later reads of that flag see false.
                if ("登录过期,请重新登录".equals(obj)) {
                    PreferencesUtil.putBoolean(fragment.context, "Identification", false);
                    fragment.gotoLogin();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
