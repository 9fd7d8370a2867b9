/*
 * Grid click callback that removes the clicked photo at the same position from both selectedPaths
 * and the photo adapter, so the two lists stay index-aligned.
 */
package com.torterex.enterprise.activity.trans;

import com.torterex.enterprise.adapter.GridItemClickCallback;

class ApplyFeedBackItemRemoveListener implements GridItemClickCallback {

    final ApplyFeedBackActivity activity;

    ApplyFeedBackItemRemoveListener(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedPaths.remove(position);
        activity.photoAdapter.removePath(position);
    }
}
