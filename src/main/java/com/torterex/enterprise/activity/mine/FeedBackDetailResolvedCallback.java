/*
 * Handles the reply that lets the handler show the item as solved: success posts message 6, which
 * disables the helper button, hides the input rows and thanks the user. A non-zero code posts 7
 * with the server msg, a JSON error posts 2, and a network failure posts 1.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailResolvedCallback extends StringCallback {
    final FeedBackDetailActivity activity;

    FeedBackDetailResolvedCallback(FeedBackDetailActivity feedBackDetailActivity) {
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
                String state = dataObj.getString("status");
                // An inner status other than 0 posts nothing, so the screen stays as it was and no
                // toast appears.
                if ("0".equals(state)) {
                    activity.handler.sendEmptyMessage(6);
                }
            } else {//失败
                // The server text goes in obj so the handler can show it and check it for the
                // login-expired message.
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            // A missing code, msg, data or status ends up here and shows the parse error.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure reaches the handler as code 1, the network error toast.
        activity.handler.sendEmptyMessage(1);
    }
}
