/*
 * Prepares the device side for Robolectric tests: fresh points storage-dependent statics at the
 * current test's storage, and offerSharing registers an app that answers share intents.
 */
package com.torterex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.torterex.enterprise.api.AppConstants;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** The test device: its storage and the apps installed on it. */
public final class Device {
    private Device() {
    }

    /**
     * Each Robolectric test has its own external storage, while statics live on in the JVM: points
     * the app's download folder and the FileProvider's cached roots at this test's storage.
     */
    public static void fresh() {
        // Built from the storage directory on every call, so a path left over from an earlier
        // test's storage is replaced.
        AppConstants.downloadDir = Environment.getExternalStorageDirectory() + "/TranslateEE/download/";
        try {
            // FileProvider keeps the roots it has parsed in this static map; emptying it makes the
            // next lookup read them again under the new storage. If the field cannot be reached,
            // the test fails at once with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Installs an app whose activity takes shared files (ACTION_SEND). */
    public static void offerSharing(String packageName, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        // The package manager shadow returns this entry for an ACTION_SEND intent typed
        // text/plain.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }
}
