/*
 * Measures, formats and clears files on disk. getFolderSize sums file lengths recursively, and
 * formatSize renders a byte count in KB, MB, GB or TB with two decimals. clearCache empties the
 * app cache directory but keeps the directory itself.
 */
package com.torterex.enterprise.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class FileCacheUtil {

    public static long getFolderSize(File file) {
        long size = 0;
        // Any exception, including a null listing when the path is not a readable directory, is
        // caught and the size summed so far is returned; for a plain file that is 0.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // If it is a folder:
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                    // If it is a file:
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        // Values below 1 MB are shown in KB, so 0 bytes reads "0.00KB" and 1536 bytes gives 1.5,
        // shown as "1.50KB".
        if (megaByte < 1) {
            String b = new BigDecimal(Double.toString(kiloByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString();
            return b + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            String b = new BigDecimal(Double.toString(megaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString();
            return b + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            String b = new BigDecimal(Double.toString(gigaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString();
            return b + "GB";
        }
        String b = new BigDecimal(teraBytes).setScale(2,
                BigDecimal.ROUND_HALF_UP).toPlainString();
        return b + "TB";
    }

    private static void deleteFilesIn(File file) {
        if (file == null || !file.exists() || !file.isDirectory())
            return;

        // A subfolder is emptied first, since File.delete fails on one that still has content.
        for (File f : file.listFiles()) {
            deleteFilesIn(f);
            // Each entry is deleted after its contents; a failed delete is ignored.
            f.delete();
        }
    }

    public static void clearCache(Context context) {
        // Only the contents are removed, because deleteFilesIn never deletes its own argument.
        deleteFilesIn(context.getCacheDir());
    }

    public static String getFormattedFolderSize(File dir) {
        return formatSize(getFolderSize(dir));
    }
}
