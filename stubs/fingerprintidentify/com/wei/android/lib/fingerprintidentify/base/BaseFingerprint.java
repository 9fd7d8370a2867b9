/*
 * Stand-in for FingerprintIdentify's BaseFingerprint (com.wei.android.lib.fingerprintidentify, not
 * served): only the listener through which an identification reports.
 */
package com.wei.android.lib.fingerprintidentify.base;

/**
 * Holds only the listener; the library's class also runs identification.
 */
public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        /** A finger that is not enrolled; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** The identification ended without a match. */
        void onFailed(boolean isDeviceLocked);

        /** The sensor is locked after too many misses, so identification cannot start. */
        void onStartFailedByDeviceLocked();
    }
}
