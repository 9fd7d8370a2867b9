/*
 * A LengthFilter built with 22, so an edit that would push the text past 22 characters is cut to
 * fit.
 */
package com.torterex.enterprise.activity.mine;

import android.text.InputFilter;

/**
 * Caps what can be typed as a nickname at NicknameActivity's 22 characters; submitting still
 * refuses more than 10.
 */
class NicknameInputFilter extends InputFilter.LengthFilter {

    NicknameInputFilter() {
        super(22);
    }
}
