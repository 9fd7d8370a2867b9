package com.torterex.enterprise.activity;

import com.torterex.enterprise.utils.StringUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class WelcomeStartCallback extends StringCallback {
    final WelcomeAcyivity activity;

    WelcomeStartCallback(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    public void parseAdResponse(String str, int i) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The ad is shown only when code is "0", data.status is "0" and data.data holds a
            // non-empty URL. adUrl is stored whenever data.data exists, even when status is not
            // "0".
            if (jSONObject.has("code") && jSONObject.getString("code").equals("0") && jSONObject.has("data")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                if (jSONObject2.has("data")) {
                    this.activity.adUrl = jSONObject2.getString("data");
                }
                if (jSONObject2.has("status") && "0".equals(jSONObject2.getString("status"))) {
                    if (!StringUtils.isEmpty(this.activity.adUrl)) {
                        this.activity.handler.sendEmptyMessage(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception exception, int i) {
        // Clears loadedFlag so that WelcomeAdRunnable goes straight home.
        this.activity.loadedFlag = false;
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String str, int i) {
        parseAdResponse(str, i);
    }
}
