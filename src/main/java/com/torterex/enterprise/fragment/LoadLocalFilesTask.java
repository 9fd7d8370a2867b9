/*
 * Background task that refills the fragment's translation list by running collectDocuments over
 * the download directory, then calls showTranslationList on the main thread.
 */
package com.torterex.enterprise.fragment;

import android.os.AsyncTask;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.api.AppConstants;

import java.io.File;
import java.util.ArrayList;

class LoadLocalFilesTask extends AsyncTask<Void, Void, ArrayList<MyTranslationInfo>> {

    final LocalTransFileFragment fragment;

    LoadLocalFilesTask(LocalTransFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<MyTranslationInfo> doInBackground(Void... params) {

        // 每次刷新前清空
        fragment.translationList.clear();
        // The returned list replaces the field, so the list shown holds only this scan's files.
        fragment.translationList = LocalTransFileFragment.collectDocuments(fragment, fragment.translationList, new File(AppConstants.downloadDir));
        return fragment.translationList;

    }

    @Override
    protected void onPostExecute( ArrayList<MyTranslationInfo> mytranslations) {
        // The result argument is not used; showTranslationList works from the fragment's own
        // state.
        fragment.showTranslationList();
    }
}
