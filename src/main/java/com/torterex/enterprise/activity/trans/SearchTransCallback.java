/*
 * Fills the history screen's translations list from a paged search reply and then signals the
 * activity's handler. The list is cleared before parsing, so it holds only the latest page, and it
 * stays empty or partly filled if parsing fails. The outcomes are message 0 on success, 1 on a
 * network error, 2 on malformed JSON and 6 with the server's msg for a nonzero code.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchTransCallback extends StringCallback {

    final SearchTransHisroryActivity activity;

    SearchTransCallback(SearchTransHisroryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseSearchResult(response, id);
    }

    public void parseSearchResult(String str, int id) {
        activity.translations.clear();
        try {
            JSONObject json = new JSONObject(str);
            String code = json.getString("code");
            String msg = json.getString("msg");
            if ("0".equals(code)) {
                JSONObject obj = json.getJSONObject("data");
                // total is optional, and when it is absent, hasMore keeps its previous value. For
                // example, total 25 on page 2 with pageSize 10 gives 25 > 20, so hasMore is true;
                // on page 3, 25 > 30 fails.
                if (obj.has("total")) {
                    activity.total = obj.getInt("total");
                    if (activity.total > activity.page * activity.pageSize) {
                        activity.hasMore = true;
                    } else {
                        activity.hasMore = false;
                    }
                }
                // Unlike total, rows is required; without it a JSONException sends 2.
                JSONArray rows = obj.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jobj = rows.getJSONObject(i);
                    // Each field is copied only if present, so absent keys leave the bean's
                    // defaults; status is stored through setStatue.
                    MyTranslationInfo info = new MyTranslationInfo();
                    if (jobj.has("title")) {
                        info.setTitle(jobj.getString("title"));
                    }
                    if (jobj.has("creatdate")) {
                        info.setCreatdate(jobj.getString("creatdate"));
                    }
                    if (jobj.has("docType")) {
                        info.setDocType(jobj.getString("docType"));
                    }
                    if (jobj.has("percent")) {
                        info.setPercent(jobj.getString("percent"));
                    }
                    if (jobj.has("breakpoint")) {
                        info.setBreakpoint(jobj.getString("breakpoint"));
                    }
                    if (jobj.has("status")) {
                        // status, rank, isDownload and id are read with getInt, so a non-numeric
                        // value throws and the whole reply is reported as 2.
                        info.setStatue(jobj.getInt("status"));
                    }
                    if (jobj.has("rank")) {
                        info.setRank(jobj.getInt("rank"));
                    }
                    if (jobj.has("isDownload")) {
                        info.setIsDownload(jobj.getInt("isDownload"));
                    }
                    if (jobj.has("id")) {
                        info.setId(jobj.getInt("id"));
                    }
                    if (jobj.has("fromLanguage")) {
                        info.setFromLanguage(jobj.getString("fromLanguage"));
                    }
                    if (jobj.has("toLanguage")) {
                        info.setToLanguage(jobj.getString("toLanguage"));
                    }
                    activity.translations.add(info);
                }
                // Sent only after every row has been added, so the handler sees the complete list.
                activity.handler.sendEmptyMessage(0);
            } else {
                Message message = new Message();
                message.what = 6;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
