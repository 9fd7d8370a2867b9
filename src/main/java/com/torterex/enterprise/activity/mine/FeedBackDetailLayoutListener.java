/*
 * Scrolls rootView up while the soft keyboard covers the screen so that inputView stays visible,
 * and scrolls it back to 0 once the keyboard hides. The check runs on every global layout pass.
 */
package com.torterex.enterprise.activity.mine;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class FeedBackDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedBackDetailActivity activity;
    final View rootView;
    final View inputView;

    FeedBackDetailLayoutListener(FeedBackDetailActivity feedBackDetailActivity, View root, View input) {
        activity = feedBackDetailActivity;
        rootView = root;
        inputView = input;
    }

    @Override
    public void onGlobalLayout() {
//1、获取main在窗体的可视区域
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
//2、获取main在窗体的不可视区域高度，在键盘没有弹起时，main.getRootView().getHeight()调节度应该和rect.bottom高度一样
        int mainInvisibleHeight = rootView.getRootView().getHeight() - rect.bottom;
        int screenHeight = rootView.getRootView().getHeight();//屏幕高度
        //3、不可见区域大于屏幕本身高度的1/4：说明键盘弹起了
        if (mainInvisibleHeight > screenHeight / 4) {
            int[] location = new int[2];
            //4、获取Scroll的窗体坐标，算出main需要滚动的高度
            inputView.getLocationInWindow(location);
            //5、让界面整体上移键盘的高度
            int srollHeight = (location[1] + inputView.getHeight()) - rect.bottom;
            // Lines the input's bottom up with the visible bottom. An input top at 1500 with
            // height 100 and rect.bottom at 1200 scrolls by 400. A negative result moves the
            // content down.
            rootView.scrollTo(0, srollHeight);
        } else {
            //3、不可见区域小于屏幕高度1/4时,说明键盘隐藏了，把界面下移，移回到原有高度
            rootView.scrollTo(0, 0);
        }
    }

}
