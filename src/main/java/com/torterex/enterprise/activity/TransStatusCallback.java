/*
 * Parses one translation-status response and copies the PDF progress fields into the activity,
 * then tells TransStatusHandler what to show. Code "0" with data status "0" copies whichever
 * fields are present and sends 0 to refresh the screen. Code "0" with any other status sends 1. A
 * non-zero code sends 7 with the server's msg. A network failure sends 1, and a JSON error sends
 * 2.
 */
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

    public void parseTransStatusResponse(String response, int id) {
        try {
            Message message;
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            String msg = json.getString("msg");
            if ("0".equals(code)) {
                JSONObject data = json.getJSONObject("data");
                // A status other than "0" is reported with the same code 1 as a network failure,
                // so the user sees one translation-error toast for both.
                if (data.getString("status").equals("0")) {
                    JSONObject pdf = data.getJSONObject("pdf");
                    // Each field is copied only when present, so fields missing from this response
                    // keep their values from an earlier poll; a response with only "percent"
                    // updates progress alone.
                    if (pdf.has("status")) {
                        this.activity.state = pdf.getInt("status");
                    }
                    if (pdf.has("msg")) {
                        this.activity.finishText = pdf.getString("msg");
                    }
                    if (pdf.has("percent")) {
                        this.activity.progress = pdf.getString("percent");
                    }
                    if (pdf.has("rank")) {
                        this.activity.queuePosition = pdf.getInt("rank");
                    }
                    if (pdf.has("isDownload")) {
                        this.activity.stage = pdf.getInt("isDownload");
                    }
                    // Message 0 is sent after all fields are assigned, so refreshStatus reads a
                    // consistent set.
                    this.activity.handler.sendEmptyMessage(0);
                    return;
                }
                this.activity.handler.sendEmptyMessage(1);
                return;
            }
            message = new Message();
            message.what = 7;
            message.obj = msg;
            this.activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the language callback, a parse error here is reported to the user through
            // code 2.
            this.activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseTransStatusResponse(response, id);
    }
}
