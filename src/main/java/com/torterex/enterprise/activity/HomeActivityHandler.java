/*
 * Carries out home-screen commands sent as messages, with message.what choosing the action: 1
 * shows the popup, 2 closes it and hides the popup bar, 3 updates the selected count, 10 and 11
 * hide or show tabLayout and view, and 12 goes back home. Codes 1 and 2 also send empty message 1
 * or 0 to the handler registered as "HandlerId_TransFragment". Any other code is ignored.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torterex.enterprise.utils.HandlerRegistry;

class HomeActivityHandler extends Handler {
    final HomeActivity activity;

    HomeActivityHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        Handler transHandler;
        switch (message.what) {
            case 1:
                // arg1 is stored on the activity as mode before the popup is shown. arg2 is the
                // selected count.
                activity.mode = message.arg1;
                //显示popup
                activity.showPopupWindow(activity.mode, message.arg2);
                //通知更新Fragment
                transHandler = HandlerRegistry.getInstance().getHandler("HandlerId_TransFragment");
                // No handler may be registered under that id, so the notice is skipped rather than
                // throwing.
                if (transHandler != null) {
                    transHandler.sendEmptyMessage(1);
                }
                break;
            case 2:
                //底部栏目去掉
                if (activity.popupWindow != null) {
                    activity.popupWindow.dismiss();
                }
                // popupBar is hidden even when no popup window was open.
                activity.popupBar.setVisibility(View.GONE);
                //通知修改状态
                transHandler = HandlerRegistry.getInstance().getHandler("HandlerId_TransFragment");
                if (transHandler != null) {
                    transHandler.sendEmptyMessage(0);
                }
                break;
            case 3:
                int count = message.arg2;
                if (activity.popupWindow != null) {
                    // The empty-string prefix turns the int into text, because setText with a bare
                    // int would be read as a string resource id.
                    activity.selectedCountText.setText("" + count);
                }
                break;
            case 10://隐藏底部头部导航栏
                activity.tabLayout.setVisibility(View.GONE);
                activity.view.setVisibility(View.GONE);
                break;
            case 11://显示底部头部导航栏
                activity.tabLayout.setVisibility(View.VISIBLE);
                activity.view.setVisibility(View.VISIBLE);
                break;
            case 12:
                //返回首页
                activity.backToHome();
        }
    }
}
