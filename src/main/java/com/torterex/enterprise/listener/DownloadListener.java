/*
 * Callbacks for one update download: progress reports come first, then an ending call that also
 * hands over the File.
 */
package com.torterex.enterprise.listener;

import java.io.File;

/**
 * Told by DownloadThread of the update download: the percent so far, then the file. The download
 * calls onFinish when it ends normally and onError when it breaks off.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onFinish(File file);

    void onError(File file);
}
