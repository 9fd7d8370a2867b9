/*
 * Holds static settings: a download folder under external storage resolved once at class load, app
 * identifiers and secrets, and string key names, one of which (storageIdKey) HttpHelper uses to
 * read the device id from preferences.
 */
package com.torterex.enterprise.api;

import android.os.Environment;

public class AppConstants {
    public static String downloadDir = Environment.getExternalStorageDirectory() + "/TranslateEE/download/";//下载目录
    public static String appId = "YOUR_APP_ID";
    public static String signKey = "YOUR_SIGN_KEY";
    /**
     * Built from downloadDir during static initialisation, so it must stay declared after
     * downloadDir.
     */
    public static String shareAppImagePath = downloadDir + "share_app_translate.png";
    public static String storageIdKey = "storage_id";
    public static String oldAliasKey = "old_alia";

    public static String linkedmeSourceKey = "linkedme_source";
    public static String linkedmeDownKey = "linkedme_down";
    public static String linkedmeInviteKey = "linkedme_invite";

    public static String signSecret = "YOUR_SIGN_SECRET";
    public static String apiSecret = "YOUR_API_SECRET";

    public static String loginUserNameKey = "login_userName";
    public static String loginPasswordKey = "login_password";

    public static String userKeyName = "User_Key";
}
