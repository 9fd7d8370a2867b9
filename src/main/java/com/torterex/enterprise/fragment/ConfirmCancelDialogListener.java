package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

/**
 * 确认更新(取消弹窗)
 */
class ConfirmCancelDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
	final  int position;
 ConfirmCancelDialogListener(HomeFragment homeFragment,int position){
		this.homeFragment=homeFragment;
		this.position=position;
 }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (null != homeFragment.notificationManager) {
			homeFragment.notificationManager.cancel(0);
		}
		dialog.dismiss();
		homeFragment.showUpdateNotification();
		homeFragment.downloadUpdate(position);
	}
}
