/*
 * Dialog button handler that only closes the dialog it belongs to; the button index passed in is
 * ignored.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

//监听弹窗的关闭
class DialogDismissListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
 DialogDismissListener(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
 }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
