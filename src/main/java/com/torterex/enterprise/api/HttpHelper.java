/*
 * Sends signed form POSTs to the server through OkHttpUtils. Each public method writes a six-digit
 * nonce, a timestamp, the device id, the device type and the app id into the caller's own map,
 * signs the map with DeviceUtils.createToken, drops any 'privatekey' entry, adds the token, then
 * hands the request to OkHttpUtils with the given callback. The methods differ only in attached
 * files, the device-id suffix and timeouts. Because the map is changed in place, the caller's map
 * holds these fields afterwards, and a reused map has them overwritten on the next call.
 */
package com.torterex.enterprise.api;

import android.content.Context;

import com.torterex.enterprise.utils.DeviceUtils;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

public class HttpHelper {

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * nextInt(900000) yields 0 to 899999, so the result ranges from 100000 to 999999 and always
     * has six digits; e.g. a draw of 42 gives 100042.
     */
    private static int nextNonce() {
        return 100000 + NONCE_RANDOM.nextInt(900000);
    }

    /**
     * 请求字符串
     */
    public static void post(Map params, StringCallback mCallback, String requestUrl, Context mContext) {
        // Read from preferences under storageIdKey, with "Android" supplied as the default.
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();
        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        // Only post and postWithTimeout append 'android' to the stored id, so a stored id 'abc' is
        // sent as 'abcandroid' here but as 'abc' by the file-sending methods.
        params.put("deviceId", deviceId + "android");
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        // createToken receives the map only at this point, so a field put in afterwards cannot
        // affect the token.
        String token = DeviceUtils.createToken(params);
        // Removed only after createToken has seen the map, so a 'privatekey' entry never goes out
        // as a form field.
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        builder
                .url(requestUrl)
                .params(params)
                .build()
                .execute(mCallback);
    }

    /**
     * 请求文件
     */
    public static void postWithFile(Map params, File mFile, StringCallback mCallback, String requestUrl, Context mContext) {
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();
        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        params.put("deviceId", deviceId);
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        String token = DeviceUtils.createToken(params);
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        // Unlike postWithNamedFile, the part is named 'mFile'; a null mFile throws at getName()
        // before any request is built, though params already hold the signing fields.
        builder.addFile("mFile", mFile.getName(), mFile);
        builder
                .url(requestUrl)
                .params(params)
                .build()
                .execute(mCallback);
    }

    public static void postWithFiles(Map params, ArrayList<String> filePathList, StringCallback mCallback, String requestUrl, Context mContext) {
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();

        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        params.put("deviceId", deviceId);
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        String token = DeviceUtils.createToken(params);
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(requestUrl);
        // Files are checked in list order; the first missing path shows a toast and returns
        // without sending anything, though params already carry the signing fields. An empty list
        // sends the form with no file parts.
        for (int i = 0; i < filePathList.size(); i++) {
            File mFile = new File(filePathList.get(i));
            if (!mFile.exists()) {
                ToastUtil.show(mContext, "文件不存在，请修改文件路径");
                return;
            }
            // Every file goes under the same part name 'file', keeping its own file name.
            builder.addFile("file", mFile.getName(), mFile);
        }
        builder
                .params(params)
                .build()
                .execute(mCallback);
    }


    /**
     * 请求字符串
     */
    public static void postWithTimeout(Map params, StringCallback mCallback, String requestUrl, Context mContext) {
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();
        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        params.put("deviceId", deviceId + "android");
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        String token = DeviceUtils.createToken(params);
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        builder
                .url(requestUrl)
                .params(params)
                .build()
                .connTimeOut(25000)
                .readTimeOut(25000)
                .writeTimeOut(25000)
                .execute(mCallback);
    }

    /**
     * 请求图片
     */
    public static void postWithImage(Map params, File mFile, StringCallback mCallback, String requestUrl, Context mContext) {
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();
        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        params.put("deviceId", deviceId);
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        String token = DeviceUtils.createToken(params);
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        // The part is always named 'messenger_01.jpg' whatever mFile is actually called, so the
        // server never sees the real file name.
        builder
                .addFile("file", "messenger_01.jpg", mFile)
                .url(requestUrl)
                .params(params)
                .build()
                .execute(mCallback);
    }


    /**
     * 请求文件
     */
    public static void postWithNamedFile(Map params, File mFile, StringCallback mCallback, String requestUrl, Context mContext) {
        String deviceId = PreferencesUtil.getString(mContext, AppConstants.storageIdKey, "Android");
        String timestamps = DeviceUtils.getTimestamp();
        int nonce_str = nextNonce();
        params.put("nonce_str", "" + nonce_str);
        params.put("timestamps", timestamps);
        params.put("deviceId", deviceId);
        params.put("deviceType", "android");
        params.put("appid", AppConstants.appId);
        String token = DeviceUtils.createToken(params);
        params.remove("privatekey");
        params.put("token", token);
        PostFormBuilder builder = OkHttpUtils.post();
        // Same as postWithFile except the part is named 'file' instead of 'mFile'.
        builder
                .addFile("file", mFile.getName(), mFile)
                .url(requestUrl)
                .params(params)
                .build()
                .execute(mCallback);
    }
}
