/*
 * Reads the item's solved state from the reply and posts 4 or 5, so the handler shows or hides the
 * reply inputs. A non-zero code posts 7 with the server msg, and a network failure posts 1.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailStatusCallback extends StringCallback {
    final FeedBackDetailActivity activity;

    FeedBackDetailStatusCallback(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(status)) {
                JSONObject dataObj = object.getJSONObject("data");
                String stateCode = dataObj.getString("status");
                if ("0".equals(stateCode)) {
                    // The nested data value is an int. A value of 0 posts 4 (open, inputs shown),
                    // and any other value, for example 1 or -1, posts 5 (solved, inputs hidden).
                    int resolvedCode = dataObj.getInt("data");
                    if (resolvedCode == 0) {
                        activity.handler.sendEmptyMessage(4);
                    } else {
                        activity.handler.sendEmptyMessage(5);
                    }
                }
            } else {//失败
                // The server text goes in obj for display and for the login-expired check.
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            // A JSON error here posts nothing, so no toast is shown and the controls keep their
            // current state.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(1);
    }
}
