/*
 * Stand-in for Luban's (top.zibin.luban, not served) compression listener: told on the main
 * thread when compression starts, and of the compressed file or the error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
