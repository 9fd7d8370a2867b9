package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the recycle bin page. Here total and rows sit under data.list, one level deeper than in
 * the history response.
 */
class RecycleBinListCallback extends StringCallback {
    final RecycleBinFragment fragment;

    RecycleBinListCallback(RecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    public void parseTranslationList(String str, int i) {
        int i2 = 0;
        // Cleared before parsing, so on any failure the list is empty rather than holding the
        // previous page.
        fragment.dataList.clear();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("code");
            String string2 = jSONObject.getString("msg");
            if ("0".equals(string)) {
                jSONObject = jSONObject.getJSONObject("data");
                // Without data.list no message is sent at all, so the fragment gets no signal for
                // this response.
                if (jSONObject.has("list")) {
                    jSONObject = jSONObject.getJSONObject("list");
                    if (jSONObject.has("total")) {
                        fragment.pageTotal = jSONObject.getInt("total");
                        // Example: total 25 on page 3 with size 10 gives 25 > 30 false, so there
                        // are no more pages.
                        if (fragment.pageTotal > fragment.currentPage * fragment.pageSize) {
                            fragment.hasMore = true;
                        } else {
                            fragment.hasMore = false;
                        }
                    }
                    JSONArray jSONArray = jSONObject.getJSONArray("rows");
                    // The callback id argument is unused; i is reused as the row index starting at
                    // 0.
                    for (i = i2; i < jSONArray.length(); i++) {
                        jSONObject = jSONArray.getJSONObject(i);
                        MyTranslationInfo myTranslationInfo = new MyTranslationInfo();
                        if (jSONObject.has("title")) {
                            myTranslationInfo.setTitle(jSONObject.getString("title"));
                        }
                        if (jSONObject.has("creatdate")) {
                            myTranslationInfo.setCreatdate(jSONObject.getString("creatdate"));
                        }
                        if (jSONObject.has("docType")) {
                            myTranslationInfo.setDocType(jSONObject.getString("docType"));
                        }
                        if (jSONObject.has("percent")) {
                            myTranslationInfo.setPercent(jSONObject.getString("percent"));
                        }
                        if (jSONObject.has("breakpoint")) {
                            myTranslationInfo.setBreakpoint(jSONObject.getString("breakpoint"));
                        }
                        // getInt throws on a non-numeric status, rank, isDownload or id. That
                        // sends message 2 and keeps only the rows added so far.
                        if (jSONObject.has("status")) {
                            myTranslationInfo.setStatue(jSONObject.getInt("status"));
                        }
                        if (jSONObject.has("rank")) {
                            myTranslationInfo.setRank(jSONObject.getInt("rank"));
                        }
                        if (jSONObject.has("isDownload")) {
                            myTranslationInfo.setIsDownload(jSONObject.getInt("isDownload"));
                        }
                        if (jSONObject.has("id")) {
                            myTranslationInfo.setId(jSONObject.getInt("id"));
                        }
                        if (jSONObject.has("remainDays")) {
                            myTranslationInfo.setRemainDays(jSONObject.getString("remainDays"));
                        }
                        fragment.dataList.add(myTranslationInfo);
                    }
                    fragment.handler.sendEmptyMessage(0);
                    return;
                }
                return;
            }
            Message message = new Message();
            message.what = 6;
            message.obj = string2;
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
