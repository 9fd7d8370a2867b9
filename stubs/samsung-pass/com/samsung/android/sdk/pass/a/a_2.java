/*
 * Plain stand-in for the Samsung Pass SDK's fingerprint manager type (not served) that
 * com.samsung.android.sdk.pass.a.a.b proxies; that file only reads its public methods.
 */
package com.samsung.android.sdk.pass.a;

public interface a_2 {
}
