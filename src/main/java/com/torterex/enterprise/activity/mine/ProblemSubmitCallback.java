/*
 * Handles ProblemActivity's submit reply. Code 0 stores data.status in submitStatus and posts
 * message 0. Any other code, a JSON error or a network failure posts 7 with the text to toast.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ProblemSubmitCallback extends StringCallback {
    final ProblemActivity activity;

    ProblemSubmitCallback(ProblemActivity problemActivity) {
        activity = problemActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(code)) {
                JSONObject dataObj = object.getJSONObject("data");
                // Stored before message 0 is sent, because the handler reads submitStatus from the
                // activity and not from the message.
                activity.submitStatus = dataObj.getString("status");
                activity.handler.sendEmptyMessage(0);
            } else {//失败
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            // A missing code, msg, data or status lands here, and is shown as a failure.
            e.printStackTrace();
            activity.handler.sendMessage(activity.handler.obtainMessage(7, "请求失败"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // obtainMessage(7, text) fills what and obj the same way the hand-built Message above
        // does.
        activity.handler.sendMessage(activity.handler.obtainMessage(7, "网络异常，请稍后再试"));
    }
}
