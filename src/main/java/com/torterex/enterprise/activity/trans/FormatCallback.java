/*
 * Parses the server's format reply for PicReadActivity. data.format is stored in fileType and
 * picks the translation type passed to changeTranslateType. A code other than "0" sends message 7
 * with msg to the handler, and a network error sends message 0.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FormatCallback extends StringCallback {

    final PicReadActivity activity;

    FormatCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parseFormat(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply without code or msg throws here and is only logged, so no message is sent.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if ("0".equals(code)) {
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // If data or format is missing, fileType and the translation type stay
                    // unchanged.
                    if (data.has("format")) {
                        activity.fileType = data.getInt("format");
                        // Only format 0 maps to type 1; any other value, for example 3, maps to
                        // type 2.
                        if (activity.fileType == 0) {
                            activity.changeTranslateType(1);
                        } else {
                            activity.changeTranslateType(2);
                        }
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
        parseFormat(response, id);
    }

}
