/*
 * Chooses a path for a new JPEG named by the current time in milliseconds. The path is at the root
 * of external storage when that is mounted, and in the app cache directory otherwise; nothing is
 * written to disk.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Date;

public class ImageFileUtils {
    /**
     * 创建用来保存照片的文件
     *
     * @return
     */
    public static File createImageFile(Context context) {
        File outputImage = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Two calls within the same millisecond get the same name.
            String fileName = String.valueOf(new Date().getTime());
            outputImage = new File(Environment.getExternalStorageDirectory()
                    + File.separator + fileName + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String fileName = String.valueOf(new Date().getTime());
            outputImage = new File(cacheDir, fileName + ".jpg");
        }
        return outputImage;

    }
}
