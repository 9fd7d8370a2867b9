/*
 * Parses the feedback conversation reply and appends one FeedBackDetailInfo per entry to
 * activity.feedDetailList, then posts message 0 so the handler refreshes the list. A non-zero code
 * posts 7 with the server's msg, a network failure posts 1, and a JSON error posts 2. The list is
 * never cleared here, so each load adds to what is already there.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.torterex.enterprise.bean.FeedBackDetailInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailListCallback extends StringCallback {
    final FeedBackDetailActivity activity;

    FeedBackDetailListCallback(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("code");
            String msg = object.getString("msg");
            if ("0".equals(status)) {
                JSONObject dataObj = object.getJSONObject("data");
                String stateCode = dataObj.getString("status");
                // The inner status must be 0 and feedBackList must exist. Otherwise nothing is
                // added and no message is sent, so the screen gets neither a refresh nor an error.
                if (stateCode.equals("0") && dataObj.has("feedBackList")) {
                    JSONArray valueArray = dataObj.getJSONArray("feedBackList");
                    for (int i = 0; i < valueArray.length(); i++) {
                        JSONObject o = valueArray.getJSONObject(i);

                        FeedBackDetailInfo info = new FeedBackDetailInfo();
                        // Each field is copied only when its key exists, so a missing key leaves
                        // the bean's default. A key with the wrong type, such as a non-numeric id,
                        // throws and ends the loop.
                        if (o.has("questionType")) {
                            info.setQuestionType(o.getString("questionType"));
                        }
                        if (o.has("questionDesc")) {
                            info.setQuestionDesc(o.getString("questionDesc"));
                        }
                        if (o.has("createDate")) {
                            info.setCreateDate(o.getString("createDate"));
                        }

                        if (o.has("updateDate")) {
                            info.setUpdateDate(o.getString("updateDate"));
                        }
                        if (o.has("id")) {
                            info.setId(o.getInt("id"));
                        }

                        if (o.has("imageUrl")) {
                            info.setImageUrl(o.getString("imageUrl"));
                        }
                        if (o.has("imageResule")) {
                            info.setImageResule(o.getString("imageResule"));
                        }
                        if (o.has("questionResult")) {
                            info.setQuestionResult(o.getString("questionResult"));
                        }
                        if (o.has("type")) {
                            info.setType(o.getInt("type"));
                        }

                        // Items added before a bad entry stay in the list even though the handler
                        // then shows the parse error.
                        activity.feedDetailList.add(info);
                    }
                    // One refresh is sent after the whole array. An empty feedBackList still sends
                    // 0.
                    activity.handler.sendEmptyMessage(0);
                }
            } else {//失败
                // The server's msg travels in obj, so the handler can toast it and check it for
                // the login-expired text.
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            // Any malformed field stops parsing here, and the handler shows the parse error.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(1);
    }
}
