/*
 * Parses one page of the feedback list into a fresh feedBackInfos list on FeedBackFragment and
 * reports through the fragment's handler. It sends 0 for a parsed page, 7 with the server message
 * for a non-zero code, 2 for malformed JSON and 1 for a network failure. It also sets pageCount
 * and hasMore from the reported total. For that reason, page and pageSize must already match the
 * request when the response arrives.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.torterex.enterprise.bean.FeedBackInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedBackListCallback extends StringCallback {
	final FeedBackFragment feedBackFragment;
 FeedBackListCallback(FeedBackFragment feedBackFragment){
	 this.feedBackFragment=feedBackFragment;
 }
	@Override
	public void onError(Call call, Exception e, int id) {
		// A failed load-more gives its page back, so the next one asks for that page again.
		if (feedBackFragment.page > 1) {
			feedBackFragment.page--;
		}
		feedBackFragment.handler.sendEmptyMessage(1);
	}

	@Override
	public void onResponse(String response, int id) {
		parseFeedBackList(response, id);
	}

	public void parseFeedBackList(String data, int id) {
		try {
			// The list is replaced on every response, so it holds only this page's rows and never
			// those of earlier pages.
			feedBackFragment.feedBackInfos = new ArrayList<FeedBackInfo>();
			JSONObject jsonObj = new JSONObject(data);
			String code = jsonObj.getString("code");
			String msg = jsonObj.getString("msg");

			if ("0".equals(code)) {
				JSONObject result = jsonObj.getJSONObject("data");
				if (result.has("total")) {
					feedBackFragment.pageCount = result.getInt("total");
					// total is compared with a row count; for example, total 25 on page 2 with
					// pageSize 10 gives 25 > 20, so hasMore is true, while on page 3, 25 > 30
					// fails.
					if (feedBackFragment.pageCount > feedBackFragment.page * feedBackFragment.pageSize) {
						feedBackFragment.hasMore = true;
					} else {
						feedBackFragment.hasMore = false;
					}
				}
				// rows is required; if it is missing, getJSONArray throws and the handler gets
				// message 2.
				JSONArray jsonArray = result.getJSONArray("rows");
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject item = jsonArray.getJSONObject(i);
						FeedBackInfo feedBackInfo = new FeedBackInfo();
						if (item.has("questionType")) {
							feedBackInfo.setQuestionType(item.getString("questionType"));
						}
						if (item.has("questionDesc")) {
							feedBackInfo.setQuestionDesc(item.getString("questionDesc"));
						}
						if (item.has("createDate")) {
							feedBackInfo.setCreateDate(item.getString("createDate"));
						}
						if (item.has("updateDate")) {
							feedBackInfo.setUpdateDate(item.getString("updateDate"));
						}
						if (item.has("id")) {
							feedBackInfo.setId(item.getInt("id"));
						}
						if (item.has("fileId")) {
							feedBackInfo.setFileId("" + item.getString("fileId"));
						}
						feedBackFragment.feedBackInfos.add(feedBackInfo);
					}
				}

				// Sent even when rows is empty, so the fragment receives message 0 with an empty
				// list.
				feedBackFragment.handler.sendEmptyMessage(0);
			} else {
				Message msgs = new Message();
				msgs.what = 7;
				msgs.obj = msg;
				feedBackFragment.handler.sendMessage(msgs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			feedBackFragment.handler.sendEmptyMessage(2);
		}
	}
}
