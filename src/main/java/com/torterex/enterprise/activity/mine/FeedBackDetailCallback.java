/*
 * Reports failed feedback detail requests: onError posts message 1 to FeedBackDetailActivity's
 * handler, which shows the network error toast.
 */
package com.torterex.enterprise.activity.mine;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailCallback extends StringCallback {
    final FeedBackDetailActivity activity;

    FeedBackDetailCallback(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Posting a message puts the toast on the handler's looper thread instead of the
        // callback's thread.
        activity.handler.sendEmptyMessage(1);
    }

}
