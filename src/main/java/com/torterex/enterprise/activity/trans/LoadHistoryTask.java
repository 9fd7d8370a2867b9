/*
 * Rebuilds the activity's translationList on a background thread from the files under
 * AppConstants.downloadDir. Once the list is ready, it calls shareFile on the main thread.
 */
package com.torterex.enterprise.activity.trans;

import android.os.AsyncTask;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.MyTranslationInfo;

import java.io.File;
import java.util.ArrayList;

class LoadHistoryTask extends AsyncTask<Void, Void, ArrayList<MyTranslationInfo>> {

    final PicReadActivity activity;

    LoadHistoryTask(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<MyTranslationInfo> doInBackground(Void... params) {
        // The shared list is emptied off the main thread. collectLocalFiles receives the emptied
        // list, and its return value replaces the field.
        activity.translationList.clear();

        File fileDirectory = new File(AppConstants.downloadDir);
        activity.translationList = activity.collectLocalFiles(activity.translationList, fileDirectory);

        return activity.translationList;
    }

    @Override
    protected void onPostExecute(ArrayList<MyTranslationInfo> enterpriseTranslationInfoList) {
        // The returned list is ignored here; shareFile works from the activity's own fields.
        activity.shareFile();
    }

}
