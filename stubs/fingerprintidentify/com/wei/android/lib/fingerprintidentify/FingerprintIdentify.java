/*
 * Stand-in for uccmawei's FingerprintIdentify (com.wei.android.lib.fingerprintidentify, not
 * served): a plain fingerprint device. The host has no sensor, so by default there is no hardware;
 * a test's own calls say whether the device has a sensor, whether a finger is enrolled, whether the
 * sensor is locked, and whether each finger laid on it matches.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint.FingerprintIdentifyListener;

public class FingerprintIdentify {
    private static boolean hardware;
    private static boolean enrolled;
    private static boolean locked;
    /** The identification waiting for a finger, or null. */
    private static FingerprintIdentify identifying;

    private int availableTimes;
    private FingerprintIdentifyListener listener;

    /**
     * The context is ignored here; the library's constructor uses it to look for a fingerprint
     * sensor on the device.
     */
    public FingerprintIdentify(Context context) {
    }

    /** The device as a test sets it up; nothing is waiting for a finger afterwards. */
    public static void setDevice(boolean hasHardware, boolean hasEnrolledFinger, boolean isLocked) {
        hardware = hasHardware;
        enrolled = hasEnrolledFinger;
        locked = isLocked;
        identifying = null;
    }

    /**
     * A finger laid on the sensor: the waiting identification succeeds, or loses one try and
     * fails when none are left. False when nothing was waiting.
     */
    public static boolean touch(boolean matches) {
        FingerprintIdentify current = identifying;
        if (current == null) {
            return false;
        }
        if (matches) {
            identifying = null;
            current.listener.onSucceed();
        } else if (--current.availableTimes > 0) {
            current.listener.onNotMatch(current.availableTimes);
        } else {
            identifying = null;
            current.listener.onFailed(false);
        }
        return true;
    }

    public boolean isHardwareEnable() {
        return hardware;
    }

    /** A sensor with an enrolled finger. */
    public boolean isFingerprintEnable() {
        return hardware && enrolled;
    }

    public void startIdentify(int maxAvailableTimes, FingerprintIdentifyListener listener) {
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
        } else if (locked) {
            listener.onStartFailedByDeviceLocked();
        } else {
            availableTimes = maxAvailableTimes;
            this.listener = listener;
            identifying = this;
        }
    }
}
