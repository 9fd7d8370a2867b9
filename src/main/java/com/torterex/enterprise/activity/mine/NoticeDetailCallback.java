/*
 * Loads a notice's detail for NoticeDetailActivity. When code and data.status are both 0 it copies
 * the notice's content, createTime and title into activity fields and posts 0 so the handler can
 * fill the views. A non-zero code posts 7 with the server msg, a transport error posts 1 and a
 * parse error posts 2.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeDetailCallback extends StringCallback {
    final NoticeDetailActivity activity;

    NoticeDetailCallback(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        JSONObject object;
        try {
            object = new JSONObject(response);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(code)) {
                JSONObject data = object.getJSONObject("data");
                String status = data.getString("status");
                // Any status other than 0 posts nothing, so the views keep whatever they showed
                // before.
                if (status.equals("0")) {
                    // The three fields are written before message 0 is posted, because the handler
                    // reads them from the activity rather than from a message payload.
                    JSONObject noticeObject = data.getJSONObject("notice");
                    activity.noticeContent = noticeObject.getString("content");
                    activity.noticeTime = noticeObject.getString("createTime");
                    activity.noticeTitle = noticeObject.getString("title");
                    activity.handler.sendEmptyMessage(0);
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

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
