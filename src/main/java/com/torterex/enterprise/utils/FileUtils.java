package com.torterex.enterprise.utils;

import java.io.File;

public class FileUtils {
    /**
     * Removes a file, such as a camera capture that has been copied elsewhere.
     */
    public static void deleteFile(File file) {
        file.delete();
    }
}
