/*
 * Luban compression listener for the feedback detail screen: the compressed file's absolute path
 * is logged and passed to activity.uploadImage, and a compression error shows a short toast
 * instead.
 */
package com.torterex.enterprise.activity.mine;

import android.util.Log;
import android.widget.Toast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class FeedBackDetailImageCallback implements OnCompressListener {
    final FeedBackDetailActivity activity;

    FeedBackDetailImageCallback(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        Log.i("path", file.getAbsolutePath());
        // The path uploaded is Luban's output file, not the picked original.
        activity.uploadImage(file.getAbsolutePath());
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity.context, "图片压缩出现异常", Toast.LENGTH_SHORT).show();
    }
}
