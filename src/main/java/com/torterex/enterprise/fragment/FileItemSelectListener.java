/*
 * Makes the tapped file the only selected entry in HomeFragment.displayFiles and records its path
 * in filePath. It then refreshes the adapter and posts message 10 to mainHandler and message 11 to
 * fragmentHandler.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;
import android.widget.ImageView;

import com.torterex.enterprise.adapter.FileItemCallback;
import com.torterex.enterprise.bean.FileInfo;

class FileItemSelectListener implements FileItemCallback {
	final HomeFragment homeFragment;
 FileItemSelectListener(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
 }
	@Override
	public void onFileClick(String fileName, String filePath, int position, ImageView ivLogo) {
		// Every other entry is cleared, so at most one file is chosen after the loop; a position
		// outside the list leaves none chosen and filePath unchanged.
		for (int i = 0; i < homeFragment.displayFiles.size(); i++) {
			FileInfo currentFile = homeFragment.displayFiles.get(i);

			if (i == position) {
				homeFragment.filePath = currentFile.getFilePath();
				currentFile.setBeChoosen(true);
				homeFragment.displayFiles.set(i, currentFile);

			} else {
				currentFile.setBeChoosen(false);
				homeFragment.displayFiles.set(i, currentFile);

			}

		}
		homeFragment.fileAdapter.notifyDataSetChanged();
		homeFragment.fileAdapter.setData(homeFragment.displayFiles);
		Message msgs = homeFragment.mainHandler.obtainMessage(10);
		homeFragment.mainHandler.sendMessage(msgs);
		// In HomeHandler, message 11 makes the submit button and cancel text visible.
		homeFragment.fragmentHandler.sendEmptyMessage(11);
	}
}
