/*
 * Receives fingerprint results for GesturesLoginActivity. A match logs in with the saved username
 * and password. A mismatch toasts the library's failedCount as the remaining chances. A final
 * failure closes the tip dialog if it is showing, and device-locked starts are ignored.
 */
package com.torterex.enterprise.activity.mine;

import com.torterex.enterprise.utils.CustomToastUtil;

class VerifyCallbackListener implements com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener {
	final GesturesLoginActivity activity ;

	VerifyCallbackListener(GesturesLoginActivity target) {
		this.activity = target;
	}

	// verification passed
	@Override
	public void onSucceed() {
		this.activity.loginWithCredentials(this.activity.savedUsername, this.activity.savedPassword);
	}

	@Override
	public void onStartFailedByDeviceLocked() {

	}

	// verification failed
	@Override
	public void onNotMatch(int failedCount) {
		CustomToastUtil.show(this.activity, "验证失败，您还有"+ failedCount + "次机会");
	}

	@Override
	public void onFailed(boolean isSuccess) {
		if (this.activity.tipDialog.isShowing())
			this.activity.tipDialog.dismiss();
	}
}
