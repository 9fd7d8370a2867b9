package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
  CancelDialogListener(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		homeFragment.uploadFile();
		dialog.dismiss();
	}
}
