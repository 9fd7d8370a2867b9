/*
 * Item click handler for ProblemActivity's photo grid. Only a position at or past the end of
 * photoPaths requests camera and storage permissions, with request code 0.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class ProblemImageClickListener implements AdapterView.OnItemClickListener {
    final ProblemActivity activity;

    ProblemImageClickListener(ProblemActivity problemActivity) {
        activity = problemActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with 2 stored paths, position 2 or higher makes the request, while
        // positions 0 and 1 do nothing.
        if (position >= activity.photoPaths.size()) {
            activity.requestAppPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 0);
        }
    }

}
