/*
 * Turns message codes from the feedback detail callbacks into UI changes on
 * FeedBackDetailActivity. Code 0 refreshes the list, 1 and 2 show network or parse errors, and 3
 * scrolls to the end and then sends. Codes 4 to 6 set the helper button and the input rows, and 7
 * shows a server message. Callbacks post here instead of touching views, so all view work runs on
 * this handler's looper.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class FeedBackDetailHandler extends Handler {
    final FeedBackDetailActivity activity;

    FeedBackDetailHandler(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.refreshList();
                break;
            case 1:
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(activity.context, "解析异常");
                break;
            case 3:
                // The list is checked for being empty because size() - 1 would be -1. With 5 items
                // it scrolls to position 4.
                if (activity.feedDetailList.size() > 0) {
                    activity.rvMyfeeddetail.scrollToPosition(activity.feedDetailList.size() - 1);
                }
                activity.sendMessage();
                break;
            case 4:
                // Code 4 means the item is still open: the helper stays clickable, and the write
                // and camera rows are shown.
                activity.helper.setClickable(true);
                activity.helper.setText("问题待解决");
                activity.llWritearea.setVisibility(View.VISIBLE);
                activity.llCamer.setVisibility(View.VISIBLE);
                break;
            case 5:
                activity.helper.setClickable(false);
                activity.helper.setText("问题已解决");
                activity.llWritearea.setVisibility(View.GONE);
                activity.llCamer.setVisibility(View.GONE);
                break;
            // Code 6 matches 5 plus a thank-you toast. The resolve reply posts 6, while the status
            // lookup posts 5.
            case 6:
                activity.helper.setClickable(false);
                activity.helper.setText("问题已解决");
                activity.llWritearea.setVisibility(View.GONE);
                activity.llCamer.setVisibility(View.GONE);
                ToastUtil.show(activity.context, "该条反馈已经标记为已解决，感谢您的反馈！");
                break;
            case 7:
                String responseMsg = (String) msg.obj;
                ToastUtil.show(activity.context, responseMsg);
                // Only this exact server text clears the Identification flag and sends the user to
                // login. Any other text is only toasted.
                if ("登录过期,请重新登录".equals(responseMsg)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.goToLogin();
                    break;
                }
                break;
        }
    }

}
