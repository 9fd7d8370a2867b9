package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class PicStatusCallback extends StringCallback {
    final PicReadActivity activity;

    PicStatusCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    /**
     * downUrl holds the status string. "0" stores url and sends 10, "-2" sends 2, and any other
     * status sends 0, the same as a network error and a bad body. A failed code sends 6 with the
     * server msg.
     */
    public void parseStatusResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(code)) {//成功
                JSONObject dataobj = object.getJSONObject("data");
                String downUrl = dataobj.getString("status");
                if (downUrl.equals("0")) {//返回下载地址
                    activity.downloadUrl = dataobj.getString("url");
                    activity.handler.sendEmptyMessage(10);////获取到下载地址
                } else if (downUrl.equals("-2")) {
                    activity.handler.sendEmptyMessage(2);
                } else {//其他
                    activity.handler.sendEmptyMessage(0);
                }
            } else {//请求失败，交给handler提示
                Message message = new Message();
                message.what = 6;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onResponse(String response, int id) {
        parseStatusResponse(response, id);
    }
}
