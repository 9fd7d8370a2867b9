/*
 * Parses the translation status reply for PicReadActivity and turns it into handler messages. A
 * code other than "0" sends message 7 with msg. Otherwise data.msg goes into dialogMessage and
 * data.status picks the message: status "1" sends message 1, and for any other status the isfree
 * flag chooses between a per-status message and message 16. A network error sends message 0.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class TranslateStatusCallback extends StringCallback {

    final PicReadActivity activity;

    TranslateStatusCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parseTranslateStatus(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (!"0".equals(code)) {
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
                return;
            }
            // Here data, status, msg and isfree are all required. A missing one throws
            // JSONException, and the reply is only logged with no message sent.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String status = dataObject.getString("status");
            activity.dialogMessage = dataObject.getString("msg");

            if (status.equals("1")) {
                activity.handler.sendEmptyMessage(1);
            } else {
                // score is optional; without it, points keeps its earlier value.
                if (dataObject.has("score")) {
                    activity.points = dataObject.getInt("score");
                }

                boolean isFree = dataObject.getBoolean("isfree");
                if (!isFree) {
                    // For a non-free reply, "0" maps to message 3, "-2" to message 2 and "-1" to
                    // message 0. Any other status sends nothing.
                    if (status.equals("0")) {
                        activity.handler.sendEmptyMessage(3);
                    } else if (status.equals("-2")) {
                        activity.handler.sendEmptyMessage(2);
                    } else if (status.equals("-1")) {
                        activity.handler.sendEmptyMessage(0);
                    }
                } else {
                    // For a free reply with status "-2", isDownloading is set before message 16 is
                    // posted, so the handler already sees it.
                    if (status.equals("-2")) {
                        activity.isDownloading = true;
                    }
                    // 如果是免费的
                    activity.handler.sendEmptyMessage(16);
                }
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
        parseTranslateStatus(response, id);
    }

}
