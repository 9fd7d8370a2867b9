/*
 * A main-thread dispatcher for HomeFragment turns numeric messages from its callbacks and
 * listeners into UI work. Message 0 acts on the upload result, 1 and 2 show error toasts, and 3
 * saves the user profile. Message 6 shows a server message and may force a new login, 10 and 11
 * hide or show the selection controls, and 12 reloads the login flag and user info. The senders
 * write fields such as uploadStatus, transId and userBean before sending, so this handler only
 * reads state that is already set.
 */
package com.torterex.enterprise.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.torterex.enterprise.activity.TransStatueActivity;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.FileInfo;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class HomeHandler extends Handler {
	final HomeFragment homeFragment;
	HomeHandler(HomeFragment homeFragment){
		this.homeFragment=homeFragment;
	}
	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				LoadingDialogUtil.dismissLoading();
				// uploadStatus "0" opens the status screen for transId and, if a handler is
				// registered as HandlerId_MineFragment, sends it message 10. Status "2" shows the
				// overwrite dialog, and any other status shows uploadMessage.
				if (homeFragment.uploadStatus.equals("0")) {
					Intent intent=new Intent(homeFragment.context,TransStatueActivity.class);
					intent.putExtra("id",homeFragment.transId+"");
					homeFragment.startActivityForResult(intent,homeFragment.pickRequestCode);
					Handler mHandler= HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
					if (null!=mHandler){
						mHandler.sendEmptyMessage(10);
					}
				} else if (homeFragment.uploadStatus.equals("2")) {
					homeFragment.showOverwriteDialog();
				} else {
					ToastUtil.show(homeFragment.context, homeFragment.uploadMessage);
				}
				break;
			case 1:
				ToastUtil.show(homeFragment.context, "解析异常请稍后再试");
				break;
			case 2:
				ToastUtil.show(homeFragment.context, "网络异常请稍后重试");
				break;
			case 3:
				// 保存用户信息到本地
				Gson mUserJson = new Gson();
				// The profile is stored twice: as JSON in preferences, where it survives restarts,
				// and as the object itself in DataCache under userKeyName.
				String mUserInfoJson = mUserJson.toJson(homeFragment.userBean);
				PreferencesUtil.putString(homeFragment.context, "SharedPreferences_user", mUserInfoJson);
				DataCache.getInstance().setValue(AppConstants.userKeyName, homeFragment.userBean);

				break;
			case 6:
				String errorMsg = (String) msg.obj;
				ToastUtil.show(homeFragment.context, errorMsg);
				// Only an exact match on this message text clears the Identification flag and
				// sends the user to login; other messages are only shown as a toast.
				if ("登录过期,请重新登录".equals(errorMsg)) {
					PreferencesUtil.putBoolean(homeFragment.context, "Identification", false);
					homeFragment.gotoLogin();
				}
				break;
			case 10:
				homeFragment.btSubmit.setVisibility(View.GONE);
				homeFragment.home_title_tv_cancel.setVisibility(View.GONE);
				// Both branches clear the flag, so every entry ends unselected whatever filePath
				// holds.
				for (int i = 0; i < homeFragment.displayFiles.size(); i++) {
					FileInfo currentFile = homeFragment.displayFiles.get(i);
					if (homeFragment.filePath.equals(currentFile.getFilePath())) {
						currentFile.setBeChoosen(false);
						homeFragment.displayFiles.set(i, currentFile);
					} else {
						currentFile.setBeChoosen(false);
						homeFragment.displayFiles.set(i, currentFile);
					}

				}
				homeFragment.fileAdapter.notifyDataSetChanged();
				homeFragment.fileAdapter.setData(homeFragment.displayFiles);
				break;
			case 11:
				homeFragment.btSubmit.setVisibility(View.VISIBLE);
				homeFragment.home_title_tv_cancel.setVisibility(View.VISIBLE);
				break;
			case 12:
				homeFragment.isLoggedIn = PreferencesUtil.getBoolean(homeFragment.context, "Identification", false);
				homeFragment.loadUserInfo();

				break;
		}
	}
}
