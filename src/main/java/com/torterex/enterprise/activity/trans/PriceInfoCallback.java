/*
 * Parses the price reply for PicReadActivity and copies needScore, pageCount, isDown, isCharge and
 * showMsg into fileTitle, fileSummary, hintMode, pointsFlag and extraHint. When a data object is
 * present, it then sends message 13 or 14, chosen by the activity's shouldRequest flag, so the
 * handler reads the fields just filled. A code other than "0" sends message 7 with msg, and a
 * network error sends message 0.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class PriceInfoCallback extends StringCallback {


    final PicReadActivity activity;

    PriceInfoCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parsePriceInfo(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if ("0".equals(code)) {
                if (jsonObject.has("data")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // Each key is optional. A missing key leaves that field at its earlier value
                    // rather than clearing it.
                    if (jsonObject1.has("needScore")) {
                        activity.fileTitle = jsonObject1.getString("needScore");
                    }
                    if (jsonObject1.has("pageCount")) {
                        activity.fileSummary = jsonObject1.getString("pageCount");
                    }
                    if (jsonObject1.has("isDown")) {
                        // A non-integer isDown or isCharge throws JSONException. Fields already
                        // set stay in place, and no message is sent.
                        activity.hintMode = jsonObject1.getInt("isDown");
                    }
                    if (jsonObject1.has("isCharge")) {
                        activity.pointsFlag = jsonObject1.getInt("isCharge");
                    }
                    if (jsonObject1.has("showMsg")) {
                        activity.extraHint = jsonObject1.getString("showMsg");
                    }
                    // The fields are written before the message goes out, so the handler sees the
                    // new values. Without a data object, no message is sent at all.
                    if (activity.shouldRequest) {
                        activity.handler.sendEmptyMessage(13);
                    } else {
                        activity.handler.sendEmptyMessage(14);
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
        parsePriceInfo(response, id);
    }

}
