/*
 * Parses the recycle bin list response into MyTranslationInfo rows in the fragment's dataList and
 * tells the fragment's handler the result. Rows sit under data.list, with the paging total inside
 * that same list object. Code "0" with a list sends 0 so the handler calls updateList. Another
 * code sends 6 with the server msg, a JSON error sends 2, and a request failure sends 1.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecycleBinListCallback extends StringCallback {
    final RecycleBinFragment fragment;

    RecycleBinListCallback(RecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    public void parseTranslationList(String data, int id) {
        // dataList is cleared before parsing and outside the try, so a refused or malformed
        // response also leaves it empty.
        fragment.dataList.clear();
        try {
            JSONObject jsonObj = new JSONObject(data);
            String code = jsonObj.getString("code");
            String msg = jsonObj.getString("msg");
            if ("0".equals(code)) {
                JSONObject result = jsonObj.getJSONObject("data");
                // When data has no list key, the method returns without sending any message.
                if (result.has("list")) {
                    JSONObject list = result.getJSONObject("list");
                    if (list.has("total")) {
                        fragment.pageTotal = list.getInt("total");
                        // hasMore compares the total with the rows covered so far: total 30, page
                        // 3, size 10 gives 30 > 30, false, so no further page is offered.
                        if (fragment.pageTotal > fragment.currentPage * fragment.pageSize) {
                            fragment.hasMore = true;
                        } else {
                            fragment.hasMore = false;
                        }
                    }
                    JSONArray jsonArray = list.getJSONArray("rows");
                    // The callback id argument is unused.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        MyTranslationInfo myTranslationInfo = new MyTranslationInfo();
                        // Every field is copied only when its key exists; a row missing a key
                        // keeps that field unset rather than raising JSONException.
                        if (item.has("title")) {
                            myTranslationInfo.setTitle(item.getString("title"));
                        }
                        if (item.has("creatdate")) {
                            myTranslationInfo.setCreatdate(item.getString("creatdate"));
                        }
                        if (item.has("docType")) {
                            myTranslationInfo.setDocType(item.getString("docType"));
                        }
                        if (item.has("percent")) {
                            // org.json's getString also accepts a numeric value and returns its
                            // text, so percent, breakpoint and remainDays parse whether the server
                            // sends numbers or strings.
                            myTranslationInfo.setPercent(item.getString("percent"));
                        }
                        if (item.has("breakpoint")) {
                            myTranslationInfo.setBreakpoint(item.getString("breakpoint"));
                        }
                        if (item.has("status")) {
                            // The int status from JSON is stored through setStatue.
                            myTranslationInfo.setStatue(item.getInt("status"));
                        }
                        if (item.has("rank")) {
                            myTranslationInfo.setRank(item.getInt("rank"));
                        }
                        if (item.has("isDownload")) {
                            myTranslationInfo.setIsDownload(item.getInt("isDownload"));
                        }
                        if (item.has("id")) {
                            myTranslationInfo.setId(item.getInt("id"));
                        }
                        if (item.has("remainDays")) {
                            myTranslationInfo.setRemainDays(item.getString("remainDays"));
                        }
                        fragment.dataList.add(myTranslationInfo);
                    }
                    // Sent only after every row is parsed; a JSON error mid-loop sends 2 instead
                    // and leaves the rows read so far in dataList.
                    fragment.handler.sendEmptyMessage(0);
                    return;
                }
                return;
            }
            Message message = new Message();
            message.what = 6;
            message.obj = msg;
            fragment.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception ex, int id) {
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseTranslationList(response, id);
    }
}
