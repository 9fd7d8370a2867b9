/*
 * Dialog listener that calls the fragment's openAppSettings for whichever button it is attached
 * to, since the button index is ignored.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

class BaseFragmentDialogClickListener implements DialogInterface.OnClickListener {

    final BaseFragment fragment;

    BaseFragmentDialogClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openAppSettings();
    }
}
