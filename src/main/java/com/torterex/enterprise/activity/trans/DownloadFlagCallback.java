/*
 * Parses the server reply that says whether PicReadActivity may download, and stores data.isDown
 * in the activity's downloadStatus. A reply whose code is not "0" sends message 7 carrying msg to
 * the handler, and a network error sends message 0.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadFlagCallback extends StringCallback {

    final PicReadActivity activity;

    DownloadFlagCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parseDownloadFlag(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when code or msg is absent. Such a reply is only
            // logged and changes nothing.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if ("0".equals(code)) {
                // With code "0" but no data object or no isDown key, downloadStatus keeps its
                // earlier value and no message is sent.
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.has("isDown")) {
                        activity.downloadStatus = data.getInt("isDown");
                    }
                }
            } else {
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onResponse(String response, int id) {
        parseDownloadFlag(response, id);
    }

}
