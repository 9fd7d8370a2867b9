/*
 * Parses the language-list response and stores the results on the activity before signalling its
 * handler. When code is "0", it rebuilds sourceLanguages from "fromlist", targetLanguages from
 * "tolist" and hotLanguages from "fromHot", then sends message 3. Any other code sends message 7
 * carrying the server's msg. A network failure sends message 1. A JSON error is only printed, so
 * the handler gets no message at all and the loading dialog stays up.
 */
package com.torterex.enterprise.activity;

import android.os.Message;

import com.torterex.enterprise.bean.User;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LanguageListCallback extends StringCallback {
    final LanguageActivity activity;

    LanguageListCallback(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    public void parseLanguageResponse(String response, int id) {
        try {
            Message message;
            JSONObject json = new JSONObject(response);
            // getString throws if "code" or "msg" is missing, which lands in the catch and sends
            // nothing.
            String code = json.getString("code");
            String msg = json.getString("msg");
            if ("0".equals(code)) {
                JSONObject data = json.getJSONObject("data");
                if (data.has("fromlist")) {
                    JSONObject fromList = data.getJSONObject("fromlist");
                    // A new list replaces the old one only when its key is present; a response
                    // without "fromlist" keeps the earlier list, which may still be null.
                    this.activity.sourceLanguages = new ArrayList();
                    // "fromlist" is an object whose values are arrays; all of them are flattened
                    // into one list in key-iteration order, which does not matter because the
                    // handler sorts before showing.
                    Iterator<String> keys = fromList.keys();
                    while (keys.hasNext()) {
                        JSONArray group = fromList.getJSONArray(keys.next());
                        for (int i = 0; i < group.length(); i++) {
                            User user = new User();
                            JSONObject item = group.getJSONObject(i);
                            // A missing field leaves that User property unset rather than failing
                            // the whole parse.
                            if (item.has("languageCode")) {
                                user.setLanguageCode(item.getString("languageCode"));
                            }
                            if (item.has("languageName")) {
                                user.setName(item.getString("languageName"));
                            }
                            this.activity.sourceLanguages.add(user);
                        }
                    }
                }
                if (data.has("tolist")) {
                    JSONObject toList = data.getJSONObject("tolist");
                    this.activity.targetLanguages = new ArrayList();
                    Iterator<String> keys = toList.keys();
                    while (keys.hasNext()) {
                        JSONArray group = toList.getJSONArray(keys.next());
                        for (int i = 0; i < group.length(); i++) {
                            User user = new User();
                            JSONObject item = group.getJSONObject(i);
                            if (item.has("languageCode")) {
                                user.setLanguageCode(item.getString("languageCode"));
                            }
                            if (item.has("languageName")) {
                                user.setName(item.getString("languageName"));
                            }
                            this.activity.targetLanguages.add(user);
                        }
                    }
                }
                // fromHot is a flat array with no grouping, and it fills hotLanguages.
                if (data.has("fromHot")) {
                    JSONArray hot = data.getJSONArray("fromHot");
                    this.activity.hotLanguages = new ArrayList();
                    for (int i = 0; i < hot.length(); i++) {
                        User user = new User();
                        JSONObject item = hot.getJSONObject(i);
                        if (item.has("languageCode")) {
                            user.setLanguageCode(item.getString("languageCode"));
                        }
                        if (item.has("languageName")) {
                            user.setName(item.getString("languageName"));
                        }
                        this.activity.hotLanguages.add(user);
                    }
                }
                // Message 3 is sent only after every present section has been assigned, so the
                // handler reads complete lists.
                this.activity.handler.sendEmptyMessage(3);
                return;
            }
            // A non-zero code is not treated as a failure to parse; its msg goes to the handler
            // through code 7.
            message = new Message();
            message.what = 7;
            message.obj = msg;
            this.activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        // Network failures use the same code 1 as the handler's network-error toast, which also
        // dismisses the loading dialog.
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(String response, int id) {
        parseLanguageResponse(response, id);
    }
}
