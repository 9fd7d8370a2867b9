/*
 * Confirm button of the update dialog: it clears the earlier notification, closes the dialog, then
 * has homeFragment post a new notification and start the download for screenLevel.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

/**
 * 确认更新(取消弹窗)
 */
class ConfirmUpdateDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
	final  int screenLevel;
 ConfirmUpdateDialogListener(HomeFragment homeFragment,int screenLevel){
		this.homeFragment=homeFragment;
		this.screenLevel=screenLevel;
 }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only notification id 0 is cancelled, and nothing is cancelled when no manager exists
		// yet.
		if (null != homeFragment.notificationManager) {
			homeFragment.notificationManager.cancel(0);
		}
		dialog.dismiss();
		homeFragment.showUpdateNotification();
		homeFragment.downloadUpdate(screenLevel);
	}
}
