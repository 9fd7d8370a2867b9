package com.torterex.enterprise;

import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.torterex.enterprise.api.AppConstants;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Each Robolectric test has its own external storage, while statics live on in the JVM: points the
 * app's download folder and the FileProvider's cached roots at this test's storage.
 */
public final class Storage {
    private Storage() {
    }

    public static void fresh() {
        AppConstants.downloadDir = Environment.getExternalStorageDirectory() + "/TranslateEE/download/";
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
