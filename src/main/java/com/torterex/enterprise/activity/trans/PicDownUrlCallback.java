/*
 * Handles the reply to a download-link request for PicReadActivity. A code of "0" with
 * data.downUrl stores the link in the activity's downloadUrl and sends 10 to its handler. Any
 * other code forwards the server msg as message 7, and a transport error sends 15. A "0" reply
 * without data or downUrl sends nothing, and so does a body that fails to parse, which is only
 * printed.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//获取下载链接
class PicDownUrlCallback extends StringCallback {
    final PicReadActivity activity;

    PicDownUrlCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parseDownUrlResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(code)) {//成功获取
                if (object.has("data")) {
                    JSONObject dataobj = object.getJSONObject("data");
                    if (dataobj.has("downUrl")) {
                        activity.downloadUrl = dataobj.getString("downUrl");
                        activity.handler.sendEmptyMessage(10);
                    }
                }
            } else {//请求失败，交给handler提示
                // Only this branch passes a payload: msg goes in obj for the handler to show.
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
        activity.handler.sendEmptyMessage(15);
    }

    @Override
    public void onResponse(String response, int id) {
        parseDownUrlResponse(response, id);
    }
}
