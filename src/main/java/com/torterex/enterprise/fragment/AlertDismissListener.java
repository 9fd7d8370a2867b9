/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, whichever
 * button fired it.
 */
package com.torterex.enterprise.fragment;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {
	final HomeFragment homeFragment;
  AlertDismissListener(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
  }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
