/*
 * Receives download callbacks and mirrors them onto the HomeFragment's custom notification.
 * Progress updates redraw the notification's text and bar. Finishing cancels the notification and
 * hands the file to the fragment for installation. An error closes the progress dialog and removes
 * any partial file. The notification objects are reached through HomeFragment fields, so those
 * must exist before the download reports anything.
 */
package com.torterex.enterprise.fragment;

import android.app.ProgressDialog;

import com.torterex.enterprise.R;
import com.torterex.enterprise.listener.DownloadListener;

import java.io.File;

/**
 * 监听下载进度
 */
class DownloadProgressListener implements DownloadListener {
	final HomeFragment homeFragment;
	final ProgressDialog progressDialog;

 DownloadProgressListener(HomeFragment homeFragment,ProgressDialog progressDialog){
	 this.homeFragment=homeFragment;
	 this.progressDialog=progressDialog;
 }
	/**
	 * 当前下载百分比
	 * @param progress
	 */
	@Override
	public void onProgress(int progress) {
		// Any value of 100 or more puts the notification in its completed state, with the title
		// changed and the bar pinned full.
		if (progress < 100) {
			homeFragment.notificationView.setTextViewText(R.id.tv_progress, progress + "%");
			homeFragment.notificationView.setProgressBar(R.id.pb_progress, 100, progress, false);
			homeFragment.notification.contentView = homeFragment.notificationView;
			// The layout id also serves as the notification id, so each call replaces the same
			// notification instead of stacking new ones.
			homeFragment.notificationManager.notify(R.layout.noti_layout, homeFragment.notification);
		} else {
			homeFragment.notificationView.setTextViewText(R.id.tv_progress, "100%");
			homeFragment.notificationView.setTextViewText(R.id.tv_title, "翻译狗下载完成");
			homeFragment.notificationView.setProgressBar(R.id.pb_progress, 100, 100, false);
			homeFragment.notification.contentView = homeFragment.notificationView;
			homeFragment.notificationManager.notify(R.layout.noti_layout, homeFragment.notification);
		}
	}

	/**
	 * 文件下载结束，取消通知并安装
	 * @param apkFile 下载文件
	 */
	@Override
	public void onFinish(File apkFile) {
		// The same id used by notify is cancelled here, which removes the progress notification
		// before installation starts.
		homeFragment.notificationManager.cancel(R.layout.noti_layout);
		homeFragment.installApk(apkFile);
	}

	/**
	 * 文件下载异常
	 * @param apkFile 下载文件
	 */
	@Override
	public void onError(File apkFile) {
		progressDialog.dismiss();
		if (apkFile.exists()) {
			apkFile.delete();
		}
	}

}
