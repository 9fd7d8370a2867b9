/*
 * Runs once per process before any screen opens. It keeps the application context and version name
 * in static fields, then declares the cached user slot in DataCache and fills it from the JSON
 * saved in preferences. BaseActivity.onCreate later reads the logged-in user from that slot.
 */
package com.torterex.enterprise;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.PreferencesUtil;

/**
 * Declares the cached user's key and restores the user saved under "SharedPreferences_user", so
 * a login outlives the process.
 */
public class App extends Application {
    public static Context context;
    public static String versionName;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, versionName stays null.
            e.printStackTrace();
        }
        DataCache.getInstance().declareKey(AppConstants.userKeyName, "Object");
        String userJson = PreferencesUtil.getString(this, "SharedPreferences_user", "");
        // A missing or empty string stores null, which screens read as nobody logged in; otherwise
        // Gson rebuilds the UserBean.
        DataCache.getInstance().setValue(AppConstants.userKeyName,
                TextUtils.isEmpty(userJson) ? null : new Gson().fromJson(userJson, UserBean.class));
    }
}
