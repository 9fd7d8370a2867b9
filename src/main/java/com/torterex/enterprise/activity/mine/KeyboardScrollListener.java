/*
 * Keeps a focused view visible above the soft keyboard. On each global layout pass it compares the
 * window's visible frame with the root view's height, then scrolls the whole content view so the
 * focused view's bottom lines up with the visible bottom, or back to the top when the keyboard
 * closes.
 */
package com.torterex.enterprise.activity.mine;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener   {

    final View contentView;
    final View focusedView;
    final LoginActivity activity;

    KeyboardScrollListener(LoginActivity activity, View contentView,View focusedView){
        this.activity = activity;
        this.contentView = contentView;
        this.focusedView = focusedView;

    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // 获取当前窗口的可视区域
        contentView.getWindowVisibleDisplayFrame(rect);
        // 计算根视图的高度和可视区域的高度差
        int heightDiff = contentView.getRootView().getHeight() - rect.bottom;
        // 如果差值大于当前根视图高度的四分之一，则认为键盘是可见的
        if (heightDiff > contentView.getRootView().getHeight() / 4) {
            // 获取目标视图当前的位置
            int[] location = new int[2];
            focusedView.getLocationInWindow(location);
            // 计算目标视图底部和可视区域底部的差值
            int scrollHeight = location[1] + focusedView.getHeight() - rect.bottom;
            // 对整个布局进行滚动
            contentView.scrollTo(0, scrollHeight);
        } else {
            // 键盘隐藏，恢复到初始位置
            contentView.scrollTo(0, 0);
        }
    }

}
