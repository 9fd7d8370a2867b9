/*
 * Parses the welcome ad response. When code is "0" and a data object is present, it stores
 * data.data as adUrl. When data.status is also "0" and the URL is non-empty, it sends handler code
 * 2 to load the ad. A network error clears loadedFlag, and a JSON error is only printed.
 */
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

    public void parseAdResponse(String response, int id) {
        try {
            JSONObject json = new JSONObject(response);
            // The has checks run first, so a response lacking "code" or "data" is skipped quietly
            // instead of throwing.
            if (json.has("code") && json.getString("code").equals("0") && json.has("data")) {
                JSONObject data = json.getJSONObject("data");
                if (data.has("data")) {
                    // adUrl is stored even when status is not "0", but then no load is triggered.
                    this.activity.adUrl = data.getString("data");
                }
                if (data.has("status") && "0".equals(data.getString("status"))) {
                    if (!StringUtils.isEmpty(this.activity.adUrl)) {
                        this.activity.handler.sendEmptyMessage(2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        // Clearing the flag makes WelcomeAdRunnable skip the ad and go straight home.
        this.activity.loadedFlag = false;
    }

    @Override
    public void onResponse(String response, int id) {
        parseAdResponse(response, id);
    }
}
