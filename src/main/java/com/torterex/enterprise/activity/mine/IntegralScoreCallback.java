/*
 * Parses the score-history response into activity.scoreList, updates totalCount and hasMore, and
 * then signals the activity's handler: 0 after a successful parse, 1 on a network error, 2 on
 * malformed JSON, and 7 with the server msg when code is not "0".
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.torterex.enterprise.bean.MyScoreInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IntegralScoreCallback extends StringCallback {
  final IntegralActivity activity;

  IntegralScoreCallback(IntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    activity.handler.sendEmptyMessage(1);
  }

  @Override
  public void onResponse(String response, int id) {
    // The list is replaced before parsing, so a failed or non-zero response leaves scoreList empty
    // instead of holding the previous page.
    activity.scoreList = new ArrayList<MyScoreInfo>();
    try {
      JSONObject jsonObject = new JSONObject(response);
      String code = jsonObject.getString("code");
      String msg = jsonObject.getString("msg");
      if("0".equals(code)){
        JSONObject data = jsonObject.getJSONObject("data");
        // A status other than "0" sends no message, so the handler is never told and the list
        // stays empty; a missing status throws and sends 2.
        if (data.getString("status").equals("0")) {
          if (data.has("total")) {
            activity.totalCount = data.getInt("total");
            // Example: total 25, page 2 and size 10 give 25 > 20, so hasMore is true; on page 3,
            // 25 > 30 fails and hasMore becomes false.
            if (activity.totalCount > activity.currentPage * activity.pageSize) {
              activity.hasMore = true;
            } else {
              activity.hasMore = false;
            }
          }

          JSONArray rows = data.getJSONArray("rows");
          for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            MyScoreInfo scoreInfo = new MyScoreInfo();
            if (row.has("info")) {
              scoreInfo.setInfo(row.getString("info"));
            }
            if (row.has("createtime")) {
              scoreInfo.setCreatetime(row.getString("createtime"));
            }
            if (row.has("score")) {
              scoreInfo.setScore(row.getInt("score"));
            }
            if (row.has("type")) {
              scoreInfo.setType(row.getString("type"));
            }

            // Rows of type "3" are dropped; a row with no type keeps a null type and is added.
            if (!"3".equals(scoreInfo.getType())){
              activity.scoreList.add(scoreInfo);
            }
          }

          activity.handler.sendEmptyMessage(0);

        }
      }else {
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
}
