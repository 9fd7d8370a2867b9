/*
 * Turns the feedback-submission HTTP reply into a message on the activity's handler, which then
 * acts on the result. A network error and a nonzero data status both send 1. A data status of "0"
 * sends 0. A nonzero top-level code sends 7 with the server's msg, and JSON that can't be parsed
 * sends 2.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyFeedBackCallback extends StringCallback {

    final ApplyFeedBackActivity activity;

    ApplyFeedBackCallback(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseFeedbackResponse(response, id);
    }

    public void parseFeedbackResponse(String str, int id) {
        try {
            JSONObject json = new JSONObject(str);
            String code = json.getString("code");
            // msg is read before code is checked, so a success reply that has no msg throws and is
            // reported as 2, not 0.
            String msg = json.getString("msg");
            if ("0".equals(code)) {
                JSONObject obj = json.getJSONObject("data");
                // getString coerces its value to text, so a numeric status of 0 also matches "0".
                String status = obj.getString("status");
                if (status.equals("0")) {
                    activity.handler.sendEmptyMessage(0);
                } else {
                    activity.handler.sendEmptyMessage(1);
                }
            } else {
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
