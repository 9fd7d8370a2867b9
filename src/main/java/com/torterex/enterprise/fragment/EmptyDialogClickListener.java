/*
 * A dialog click listener whose onClick takes no action, ignoring both the dialog and the button
 * index it receives.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final BaseFragment fragment;

    EmptyDialogClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
