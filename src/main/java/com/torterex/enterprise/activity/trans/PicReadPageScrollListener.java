/*
 * Keeps the page counter in sync with scrolling and decides when to fetch more pages. On every
 * scroll-state change it shows the first visible position plus one and calls checkPageExpired with
 * that position. Only when scrolling stops does it load more in "pay" mode, warn at the preview
 * limit otherwise, and announce the last page.
 */
package com.torterex.enterprise.activity.trans;

import android.support.v7.widget.RecyclerView;

import com.torterex.enterprise.bean.PicReadInfo;
import com.torterex.enterprise.utils.ToastUtil;

class PicReadPageScrollListener extends RecyclerView.OnScrollListener {

    final PicReadActivity activity;

    PicReadPageScrollListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int cur = activity.layoutManager.findFirstVisibleItemPosition();
        activity.tvCurrentpager.setText((cur + 1) + "");

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int totalCount = activity.layoutManager.getItemCount();
            // In paid mode with at least 10 items, a load starts once the first visible item is
            // within the last 8. For example, with 20 items a load starts from position 12 on.
            if (totalCount >= 10 && "pay".equals(activity.extraText)) {
                // 接近列表末尾时加载后续页面
                if (cur >= totalCount - 8 && activity.hasMore && !activity.isLoaded) {
                    if (activity.adapter.getItemCount() > cur && cur != -1) {
                        activity.isLoaded = true;
                        // The requested page is the visible item's page plus 10; an item on page 5
                        // requests page 15.
                        int nextPage = ((PicReadInfo) activity.adapter.getItem(cur)).getPage() + 10;
                        activity.loadPage(nextPage);
                    }
                } else if (cur == totalCount - 1 && activity.hasMore) {
                    if (activity.isLoaded) {
                        activity.loadingDialog.show();
                    } else if (activity.adapter.getItemCount() > cur) {
                        activity.isLoaded = true;
                        int nextPage = ((PicReadInfo) activity.adapter.getItem(cur)).getPage() + 10;
                        activity.loadPage(nextPage);
                    }
                }
            } else if (!"pay".equals(activity.extraText) && activity.extraText != null) {
                int currentPage = activity.layoutManager.findFirstVisibleItemPosition() + 1;
                int previewPages = Integer.parseInt(activity.extraText);
                if (currentPage == previewPages) {
                    if (activity.retryCount > 0) {
                        if (activity.totalPages > previewPages) {
                            activity.showConfirmDialog();
                        }
                        ToastUtil.show(activity.context, "当前第" + currentPage + "页，本次预览" + previewPages + "页");
                    } else {
                        activity.retryCount = 1;
                    }
                }
            }
            if (activity.layoutManager.findFirstVisibleItemPosition() + 1 == activity.totalPages) {
                ToastUtil.show(activity.context, "已到最后一页");
            }
        }
        activity.checkPageExpired(cur);
    }
}
