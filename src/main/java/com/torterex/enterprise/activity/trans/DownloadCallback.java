/*
 * Downloads a file for PicReadActivity into the given directory and file name through the okhttp
 * utility's FileCallBack. Only the outcome is reported to the activity's handler: message 11 on
 * success and message 12 on error.
 */
package com.torterex.enterprise.activity.trans;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class DownloadCallback extends FileCallBack {

    final PicReadActivity activity;

    DownloadCallback(PicReadActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    /**
     * The downloaded File is not passed on. The handler learns only that the download finished.
     */
    public void onFileDownloaded(final File response, int id) {
        activity.handler.sendEmptyMessage(11);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(12);
    }

    @Override
    public void onResponse(File response, int id) {
        onFileDownloaded(response, id);
    }

}
