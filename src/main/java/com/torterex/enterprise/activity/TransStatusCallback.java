package com.torterex.enterprise.activity;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class TransStatusCallback extends StringCallback {
    final TransStatueActivity activity;

    TransStatusCallback(TransStatueActivity transStatueActivity) {
        this.activity = transStatueActivity;
    }

    /**
     * Reads the status of one translation. A data.status of "0" means the pdf block is present.
     * Any other data.status is reported as code 1.
     */
    public void parseTransStatusResponse(String str, int i) {
        try {
            Message message;
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("code");
            String string2 = jSONObject.getString("msg");
            if ("0".equals(string)) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                if (jSONObject2.getString("status").equals("0")) {
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("pdf");
                    // Each pdf field is copied only when present. Absent fields keep their value
                    // from the previous poll.
                    if (jSONObject3.has("status")) {
                        this.activity.state = jSONObject3.getInt("status");
                    }
                    if (jSONObject3.has("msg")) {
                        this.activity.finishText = jSONObject3.getString("msg");
                    }
                    if (jSONObject3.has("percent")) {
                        // percent is kept as a string. rank and isDownload must be integers, and a
                        // non-numeric value throws and ends as code 2.
                        this.activity.progress = jSONObject3.getString("percent");
                    }
                    if (jSONObject3.has("rank")) {
                        this.activity.queuePosition = jSONObject3.getInt("rank");
                    }
                    if (jSONObject3.has("isDownload")) {
                        this.activity.stage = jSONObject3.getInt("isDownload");
                    }
                    // Sent only after all fields are copied, so the handler reads values from a
                    // single response.
                    this.activity.handler.sendEmptyMessage(0);
                    return;
                }
                this.activity.handler.sendEmptyMessage(1);
                return;
            }
            message = new Message();
            message.what = 7;
            message.obj = string2;
            this.activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(2);
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception exception, int i) {
        // Transport failures share code 1 with a non-zero data status.
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String str, int i) {
        parseTransStatusResponse(str, i);
    }
}
