/*
 * Stand-in for foamtrace's photopicker (not served): one photo or several.
 */
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
