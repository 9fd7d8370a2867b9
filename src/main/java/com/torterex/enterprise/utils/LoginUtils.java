/*
 * Each switch is one boolean preference, read and written through PreferencesUtil with
 * App.context. The other queries are aliases that return one of the two switches, so turning a
 * switch off changes all of its aliases at once.
 */
package com.torterex.enterprise.utils;

import com.torterex.enterprise.App;

/**
 * The two quick-login switches of the security centre, kept in the preferences so that they
 * outlive the process: fingerprint login and the login pattern.
 */
public class LoginUtils {
    private static final String fingerprintKey = "fingerprintLogin";
    private static final String gestureKey = "gestureLogin";

    /**
     * False until setFingerprintEnabled has been called once.
     */
    public static boolean isFingerprintEnabled() {
        return PreferencesUtil.getBoolean(App.context, fingerprintKey, false);
    }

    public static void setFingerprintEnabled(boolean enabled) {
        PreferencesUtil.putBoolean(App.context, fingerprintKey, enabled);
    }

    public static boolean isGestureEnabled() {
        return PreferencesUtil.getBoolean(App.context, gestureKey, false);
    }

    public static void setGestureEnabled(boolean enabled) {
        PreferencesUtil.putBoolean(App.context, gestureKey, enabled);
    }

    /**
     * Login opens the pattern screen when the login pattern is on.
     */
    public static boolean isGestureLoginEnabled() {
        return isGestureEnabled();
    }

    /**
     * Reads the same switch as isGestureEnabled; it does not look for a stored pattern.
     */
    public static boolean isGestureSet() {
        return isGestureEnabled();
    }

    /**
     * The login screens offer fingerprint re-login when it is switched on; the security centre
     * switches it on only on a device with a sensor and an enrolled finger.
     */
    public static boolean isSupported() {
        return isFingerprintEnabled();
    }

    /**
     * The same value as the gesture switch.
     */
    public static boolean isSecurityBound() {
        return isGestureEnabled();
    }

    /**
     * The same value as the fingerprint switch.
     */
    public static boolean isSecurityVerified() {
        return isFingerprintEnabled();
    }
}
