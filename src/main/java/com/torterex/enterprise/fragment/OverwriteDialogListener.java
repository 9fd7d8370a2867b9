/*
 * Confirm button of the overwrite question: it starts homeFragment's upload and then closes the
 * dialog, whichever button index it receives.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

class OverwriteDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
  OverwriteDialogListener(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		homeFragment.uploadFile();
		dialog.dismiss();
	}
}
