/*
 * Parses a page-read reply for PicReadActivity. It copies message, deadline, remark and pages from
 * data into the activity's pageTag, timeoutSeconds, extraText and totalPages. When data.code is 1
 * and urls exist, it builds one PicReadInfo per url, tags each with the activity's currentPage,
 * wraps the batch in a PicArrayInfo for round pageNum, hands it to insertSortedRound and sends 4.
 * A data.code other than 1 sends 5, a failed top-level code sends 7 with msg, and a transport
 * error sends 0.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Message;

import com.torterex.enterprise.bean.PicArrayInfo;
import com.torterex.enterprise.bean.PicReadInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取数据Stringcallback
class PicReadDataCallback extends StringCallback {
    final PicReadActivity activity;

    PicReadDataCallback(PicReadActivity activity) {
        this.activity = activity;
    }

    public void parseReadResponse(String response, int id) {
        // The list is replaced before parsing, so it is empty after a failed request or bad JSON.
        // Bad JSON, or a remark that is neither "pay" nor a number, is printed and sends 0.
        activity.picReadList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if (code.equals("0")) {
                JSONObject dataobj = object.getJSONObject("data");
                if (dataobj.has("message")) {
                    activity.pageTag = dataobj.getString("message");
                }
                if (dataobj.has("deadline")) {
                    activity.timeoutSeconds = dataobj.getInt("deadline");
                }
                if (dataobj.has("remark")) {
                    activity.extraText = dataobj.getString("remark");
                }
                if (dataobj.has("pages")) {
                    activity.totalPages = dataobj.getInt("pages");
                }
                // When data has no "code" key, no message is sent, even though the fields above
                // were already updated. The same holds for code 1 without urls.
                if (dataobj.has("code")) {
                    if (dataobj.getInt("code") == 1) {
                        if (dataobj.has("urls")) {
                            JSONArray urlarr = dataobj.getJSONArray("urls");
                            // One timestamp is shared by every item in the batch and by the
                            // PicArrayInfo that wraps them.
                            long creattime = System.currentTimeMillis();
                            int len = urlarr.length();
                            // Any remark other than "pay" is parsed as the number of urls to use
                            // instead of the array length; a missing or non-numeric one throws.
                            if (!"pay".equals(activity.extraText)) {//非pay时只取remark给出的数量
                                // If remark is larger than the array length, getString throws at
                                // the first missing index. The items before it stay in
                                // picReadList, and 0 is sent. Example: remark "8" with 5 urls adds
                                // 5 items, then fails.
                                len = Integer.parseInt(activity.extraText);
                            }
                            for (int i = 0; i < len; i++) {
                                PicReadInfo picReadInfo = new PicReadInfo();
                                String url = urlarr.getString(i);
                                picReadInfo.setUrl(url);
                                picReadInfo.setCreattime(creattime);
                                picReadInfo.setListnum(i);
                                picReadInfo.setPage(activity.currentPage);
                                activity.picReadList.add(picReadInfo);
                            }
                            // Integer division groups pages in tens: pages 1 to 10 give 0 and
                            // pages 11 to 20 give 1. Example: currentPage 15 gives 14 / 10 = 1.
                            activity.pageNum = (activity.currentPage - 1) / 10;//翻页标识
                            PicArrayInfo picArrayInfo = new PicArrayInfo();
                            picArrayInfo.setCreattime(creattime);
                            // The wrapper is given the same list object that activity.picReadList
                            // refers to.
                            picArrayInfo.setmUrlList(activity.picReadList);
                            picArrayInfo.setRound(activity.pageNum);
                            activity.insertSortedRound(picArrayInfo);
                            activity.handler.sendEmptyMessage(4);////获取到新的页的图片数据
                        }
                    } else {
                        activity.handler.sendEmptyMessage(5);
                    }
                }
            } else {//请求失败，交给handler提示
                Message message = new Message();
                message.what = 7;
                message.obj = msg;
                activity.handler.sendMessage(message);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onResponse(String response, int id) {
        parseReadResponse(response, id);
    }
}
