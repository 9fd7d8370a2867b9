package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the translation history page. Unlike the recycle bin response, total and rows sit directly
 * under data.
 */
class TransHistoryListCallback extends StringCallback {
    final TransHistoryFragment fragment;

    TransHistoryListCallback(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
    }

    public void parseTranslationList(String str, int i) {
        int i2 = 0;
        // Cleared before parsing, so a failed response leaves the list empty instead of stale.
        fragment.dataList.clear();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("code");
            String string2 = jSONObject.getString("msg");
            if ("0".equals(string)) {
                jSONObject = jSONObject.getJSONObject("data");
                if (jSONObject.has("total")) {
                    fragment.pageTotal = jSONObject.getInt("total");
                    // Example: total 30 on page 3 with size 10 gives 30 > 30 false, so loading
                    // more stops exactly at the last page.
                    if (fragment.pageTotal > fragment.currentPage * fragment.pageSize) {
                        fragment.hasMore = true;
                    } else {
                        fragment.hasMore = false;
                    }
                }
                // A missing rows array throws and becomes message 2. An empty array still sends 0
                // with an empty list.
                JSONArray jSONArray = jSONObject.getJSONArray("rows");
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
                    // Numeric fields use getInt, so a non-numeric value aborts the loop with
                    // message 2 and keeps the rows already added.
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
                    // History rows also carry the language pair, which the recycle bin rows do not
                    // read.
                    if (jSONObject.has("fromLanguage")) {
                        myTranslationInfo.setFromLanguage(jSONObject.getString("fromLanguage"));
                    }
                    if (jSONObject.has("toLanguage")) {
                        myTranslationInfo.setToLanguage(jSONObject.getString("toLanguage"));
                    }
                    fragment.dataList.add(myTranslationInfo);
                }
                fragment.handler.sendEmptyMessage(0);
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
