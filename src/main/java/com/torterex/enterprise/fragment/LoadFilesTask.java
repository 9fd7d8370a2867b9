/*
 * Gathers files off the main thread by scanning the fragment's two directories and running
 * loadDocuments and loadImages, then returns homeFragment.allDocFiles. Back on the main thread, it
 * merges that list into mediaFiles and hands the result to updateFileList.
 */
package com.torterex.enterprise.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.torterex.enterprise.bean.FileInfo;

import java.io.File;
import java.util.List;

@SuppressLint("StaticFieldLeak")
class LoadFilesTask extends AsyncTask<Void, Void, List<FileInfo>> {
	final HomeFragment homeFragment;
 LoadFilesTask(HomeFragment homeFragment){
	 this.homeFragment=homeFragment;
 }

	@Override
	protected List<FileInfo> doInBackground(Void... params) {
		File qqFile = new File(homeFragment.qqFileDir);
		homeFragment.scanFiles(qqFile);
		File wechatFile = new File(homeFragment.wechatFileDir);
		homeFragment.scanFiles(wechatFile);

		homeFragment.loadDocuments();

		homeFragment.loadImages();

		return homeFragment.allDocFiles;
	}

	@Override
	protected void onPostExecute(List<FileInfo> documentsProvider) {
		if (null != documentsProvider) {
			for (int i = 0; i < documentsProvider.size(); i++) {
				FileInfo file = documentsProvider.get(i);
				String filePath = file.getFilePath();
				boolean isAdd = true;
				// An entry whose path already appears in mediaFiles is skipped, so repeated runs
				// add no duplicates; this linear check costs the product of both list sizes.
				for (int j = 0; j < homeFragment.mediaFiles.size(); j++) {
					FileInfo fileInfo = homeFragment.mediaFiles.get(j);
					String sdPath = fileInfo.getFilePath();
					if (filePath.equals(sdPath)) {
						isAdd = false;
						break;
					}
				}
				if (isAdd) {
					homeFragment.mediaFiles.add(file);
				}
			}
			// updateFileList receives the whole merged mediaFiles list, not just the entries added
			// in this run.
			homeFragment.updateFileList(homeFragment.mediaFiles);
		}
	}
}
