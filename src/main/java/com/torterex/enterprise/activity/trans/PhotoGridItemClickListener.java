/*
 * Watches item clicks in ApplyFeedBackActivity's photo grid and uses the activity's selectedPaths
 * count to tell photo cells from the add cell.
 */
package com.torterex.enterprise.activity.trans;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on the photo grid's add cell, past the chosen photos, asks for the camera and storage
 * permissions; once they are held the photo picker opens.
 */
class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyFeedBackActivity activity;

    PhotoGridItemClickListener(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 2 selected paths, positions 0 and 1 are photos and do nothing here; position 2
        // triggers the request.
        if (position >= activity.selectedPaths.size()) {
            activity.checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }
}
