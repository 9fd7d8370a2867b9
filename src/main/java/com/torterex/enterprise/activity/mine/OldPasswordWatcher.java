/*
 * Toggles a clear icon from the text length of the field it watches. The subclasses reuse the same
 * rule by passing a different icon, so the three password fields behave alike.
 */
package com.torterex.enterprise.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the old password's clear icon while the field holds text.
 */
class OldPasswordWatcher implements TextWatcher {

    final ImageView clearIcon;

    OldPasswordWatcher(PasswordActivity activity) {
        this(activity.ivDel);
    }

    OldPasswordWatcher(ImageView clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as text
        // appears or empties.
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
