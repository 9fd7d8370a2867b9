/*
 * Parses the translation history list response into MyTranslationInfo rows in the fragment's
 * dataList and reports to the fragment's handler. Here the paging total and rows sit directly
 * under data, and each row may also carry source and target languages. Code "0" sends 0 so the
 * handler calls updateList. Another code sends 6 with the server msg, a JSON error sends 2, and a
 * request failure sends 1.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransHistoryListCallback extends StringCallback {
    final TransHistoryFragment fragment;

    TransHistoryListCallback(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
    }

    public void parseTranslationList(String data, int id) {
        // Cleared outside the try, so any response, even a refused or unparseable one, starts from
        // an empty dataList.
        fragment.dataList.clear();
        try {
            JSONObject jsonObj = new JSONObject(data);
            String code = jsonObj.getString("code");
            String msg = jsonObj.getString("msg");
            if ("0".equals(code)) {
                JSONObject result = jsonObj.getJSONObject("data");
                if (result.has("total")) {
                    fragment.pageTotal = result.getInt("total");
                    // Example: total 15, page 1, size 10 gives 15 > 10, so hasMore is true; after
                    // page 2, 15 > 20 is false.
                    if (fragment.pageTotal > fragment.currentPage * fragment.pageSize) {
                        fragment.hasMore = true;
                    } else {
                        fragment.hasMore = false;
                    }
                }
                // getJSONArray throws when rows is missing, which sends 2; an empty array still
                // sends 0.
                JSONArray jsonArray = result.getJSONArray("rows");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    MyTranslationInfo myTranslationInfo = new MyTranslationInfo();
                    // Keys are copied only when present, so a row missing a key keeps that field
                    // unset instead of failing the whole list.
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
                        myTranslationInfo.setPercent(item.getString("percent"));
                    }
                    if (item.has("breakpoint")) {
                        myTranslationInfo.setBreakpoint(item.getString("breakpoint"));
                    }
                    if (item.has("status")) {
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
                    // The language fields are read only by this callback; the recycle bin list
                    // does not copy them.
                    if (item.has("fromLanguage")) {
                        myTranslationInfo.setFromLanguage(item.getString("fromLanguage"));
                    }
                    if (item.has("toLanguage")) {
                        myTranslationInfo.setToLanguage(item.getString("toLanguage"));
                    }
                    fragment.dataList.add(myTranslationInfo);
                }
                // Sent after all rows are added; a JSON error inside the loop skips this and sends
                // 2, leaving a partial dataList.
                fragment.handler.sendEmptyMessage(0);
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
