/*
 * Handles the response to a translation history delete request and reports it to
 * TransHistoryFragment's handler. Code 5 marks success, 6 carries the server msg for a refusal, 2
 * marks malformed JSON, and 1 marks a failed request.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class TransHistoryDeleteCallback extends StringCallback {
    final TransHistoryFragment fragment;

    TransHistoryDeleteCallback(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
    }

    /**
     * Message 5 is sent only when code and data.status are both "0". A success code with another
     * status shows the server msg through message 6.
     */
    public void parseDeleteResponse(String data, int id) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            String code = jsonObj.getString("code");
            String msg = jsonObj.getString("msg");
            if ("0".equals(code)) {
                // A missing data object or status key throws JSONException, so such a reply is
                // reported as code 2 rather than 6.
                if ("0".equals(jsonObj.getJSONObject("data").getString("status"))) {
                    fragment.handler.sendEmptyMessage(5);
                } else {
                    // obtainMessage sets what and obj together, matching the message built by hand
                    // in the else branch.
                    fragment.handler.obtainMessage(6, msg).sendToTarget();
                }
            } else {
                Message message = new Message();
                message.what = 6;
                message.obj = msg;
                fragment.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception ex, int id) {
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseDeleteResponse(response, id);
    }
}
