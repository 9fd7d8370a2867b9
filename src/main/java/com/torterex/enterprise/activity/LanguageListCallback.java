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

/**
 * Parses the language-list response and hands the results to LanguageActivityHandler.
 */
class LanguageListCallback extends StringCallback {
    final LanguageActivity activity;

    LanguageListCallback(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    /**
     * Expects the shape {code, msg, data:{fromlist, tolist, fromHot}}. "msg" is read before the
     * code check, so a response without it throws even on success.
     */
    public void parseLanguageResponse(String str, int i) {
        try {
            Message message;
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("code");
            String string2 = jSONObject.getString("msg");
            // Only code "0" counts as success. Any other code forwards msg to the handler as
            // message 7.
            if ("0".equals(string)) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // Each list is replaced only when its key is present. A missing key keeps whatever
                // list the activity already held.
                if (jSONObject2.has("fromlist")) {
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("fromlist");
                    this.activity.sourceLanguages = new ArrayList();
                    // fromlist and tolist map group keys to arrays. All groups are flattened into
                    // one list in key iteration order.
                    Iterator<String> keys = jSONObject3.keys();
                    while (keys.hasNext()) {
                        JSONArray jSONArray = jSONObject3.getJSONArray(keys.next());
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            User user = new User();
                            JSONObject jSONObject4 = jSONArray.getJSONObject(i2);
                            // A missing languageCode or languageName leaves that User field unset
                            // instead of failing.
                            if (jSONObject4.has("languageCode")) {
                                user.setLanguageCode(jSONObject4.getString("languageCode"));
                            }
                            if (jSONObject4.has("languageName")) {
                                user.setName(jSONObject4.getString("languageName"));
                            }
                            this.activity.sourceLanguages.add(user);
                        }
                    }
                }
                if (jSONObject2.has("tolist")) {
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("tolist");
                    this.activity.targetLanguages = new ArrayList();
                    Iterator<String> keys = jSONObject3.keys();
                    while (keys.hasNext()) {
                        JSONArray jSONArray2 = jSONObject3.getJSONArray(keys.next());
                        for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                            User user2 = new User();
                            JSONObject jSONObject5 = jSONArray2.getJSONObject(i2);
                            if (jSONObject5.has("languageCode")) {
                                user2.setLanguageCode(jSONObject5.getString("languageCode"));
                            }
                            if (jSONObject5.has("languageName")) {
                                user2.setName(jSONObject5.getString("languageName"));
                            }
                            this.activity.targetLanguages.add(user2);
                        }
                    }
                }
                // fromHot is a flat array with no grouping, and it fills hotLanguages.
                if (jSONObject2.has("fromHot")) {
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("fromHot");
                    this.activity.hotLanguages = new ArrayList();
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        User user3 = new User();
                        JSONObject jSONObject6 = jSONArray3.getJSONObject(i3);
                        if (jSONObject6.has("languageCode")) {
                            user3.setLanguageCode(jSONObject6.getString("languageCode"));
                        }
                        if (jSONObject6.has("languageName")) {
                            user3.setName(jSONObject6.getString("languageName"));
                        }
                        this.activity.hotLanguages.add(user3);
                    }
                }
                // Sent once, only after every present list is built.
                this.activity.handler.sendEmptyMessage(3);
                return;
            }
            message = new Message();
            message.what = 7;
            message.obj = string2;
            this.activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception exception, int i) {
        // A network failure becomes code 1, which dismisses loading and shows a retry toast.
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String str, int i) {
        parseLanguageResponse(str, i);
    }
}
