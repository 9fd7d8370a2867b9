/*
 * Removes the photo at the given position from both photoPaths and the adapter, keeping the two in
 * step.
 */
package com.torterex.enterprise.activity.mine;

import com.torterex.enterprise.adapter.GridItemClickCallback;

class ProblemImageRemoveListener implements GridItemClickCallback {
    final ProblemActivity activity;

    ProblemImageRemoveListener(ProblemActivity problemActivity) {
        activity = problemActivity;
    }

    @Override
    public void onItemClick(int position) {
        // The position must be valid for photoPaths, or remove throws IndexOutOfBoundsException
        // before the adapter is changed.
        activity.photoPaths.remove(position);
        activity.adapter.removePath(position);
    }

}
