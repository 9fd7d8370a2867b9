package com.torterex.enterprise.listener;

import java.io.File;

/**
 * Told by DownloadThread of the update download: the percent so far, then the file. The download
 * calls onFailure when it ends normally and onSuccess when it breaks off.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onFailure(File file);

    void onSuccess(File file);
}
