/*
 * Helpers for request parameters: a timestamp in seconds, a signature over the parameter map, and
 * the device id.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.provider.Settings;

import com.torterex.enterprise.api.AppConstants;

import java.util.Map;
import java.util.TreeMap;

public class DeviceUtils {
    /**
     * Seconds since the epoch.
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, e.g. 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Signs the request: puts the secret under "privatekey" (HttpHelper removes it before
     * sending), then takes the MD5 of every entry but "token", sorted by key, as key=value joined
     * with "&".
     */
    public static String createToken(Map params) {
        // This writes into the caller's map, so the map must be mutable, and the entry stays there
        // afterwards.
        params.put("privatekey", AppConstants.signSecret);
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts by natural key order, so the keys must be mutually comparable,
        // e.g. all Strings, and uppercase sorts before lowercase; {b=2, a=1, token=t} signs
        // "a=1&b=2&privatekey=" followed by the secret.
        for (Object entry : new TreeMap<Object, Object>(params).entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            if (!"token".equals(pair.getKey())) {
                text.append(text.length() == 0 ? "" : "&").append(pair.getKey()).append('=').append(pair.getValue());
            }
        }
        return Md5Util.md5(text.toString());
    }

    /**
     * The device's ANDROID_ID; null when it cannot be read.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
