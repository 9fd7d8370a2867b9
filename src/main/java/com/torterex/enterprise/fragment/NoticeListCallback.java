/*
 * Receives the notice list HTTP response, parses it into NoticeInfo objects on the fragment, and
 * reports the outcome to the fragment's handler as a message code. A response with code "0" fills
 * noticeList, updates pageTotal and hasMore, and sends 0. Any other code sends 7 with the server
 * msg, a JSON error sends 2, and a network failure sends 1 after stepping currentPage back. The
 * fragment's currentPage and pageSize must be set before the request, because hasMore is derived
 * from them.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.NoticeInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeListCallback extends StringCallback {
    final NoticeFragment fragment;

    NoticeListCallback(NoticeFragment noticeFragment) {
        this.fragment = noticeFragment;
    }

    public void parseNoticeList(String data, int id) {
        try {
            // The list is replaced before parsing rather than appended to, so it holds only this
            // response's rows; a JSON error part way through leaves just the rows read so far.
            fragment.noticeList = new ArrayList();
            JSONObject jsonObj = new JSONObject(data);
            // getString throws when code or msg is missing, which lands in the catch below and
            // sends 2.
            String code = jsonObj.getString("code");
            String msg = jsonObj.getString("msg");
            if ("0".equals(code)) {
                JSONObject result = jsonObj.getJSONObject("data");
                if (result.has("total")) {
                    fragment.pageTotal = result.getInt("total");
                    // hasMore stays true while rows remain past the pages already loaded: total
                    // 25, page 2, size 10 gives 25 > 20, true; page 3 gives 25 > 30, false.
                    if (fragment.pageTotal > fragment.currentPage * fragment.pageSize) {
                        fragment.hasMore = true;
                    } else {
                        fragment.hasMore = false;
                    }
                }
                JSONArray jsonArray = result.getJSONArray("rows");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        NoticeInfo noticeInfo = new NoticeInfo();
                        // Each field is copied only when its key is present, so a missing key
                        // leaves that NoticeInfo field unset instead of throwing.
                        if (item.has("content")) {
                            noticeInfo.setContent(item.getString("content"));
                        }
                        if (item.has("createTime")) {
                            noticeInfo.setCreateTime(item.getString("createTime"));
                        }
                        if (item.has("title")) {
                            noticeInfo.setTitle(item.getString("title"));
                        }
                        if (item.has("id")) {
                            noticeInfo.setId(item.getInt("id"));
                        }
                        fragment.noticeList.add(noticeInfo);
                    }
                }
                // Message 0 is sent even when rows is empty, so the list is still redrawn with no
                // entries.
                fragment.handler.sendEmptyMessage(0);
                return;
            }
            Message message = new Message();
            message.what = 7;
            message.obj = msg;
            fragment.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Call call, Exception ex, int id) {
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (fragment.currentPage > 1) {
            fragment.currentPage--;
        }
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseNoticeList(response, id);
    }
}
