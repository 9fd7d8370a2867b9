/*
 * TextWatcher attached to a DeleteEditText; only the text-change step does any work, switching
 * that field's clear icon on or off.
 */
package com.torterex.enterprise.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has focus and holds text.
 */
public class DeleteEditTextWatcher implements TextWatcher {

    final DeleteEditText editText;

    public DeleteEditTextWatcher(DeleteEditText deleteEditText) {
        editText = deleteEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the text after the edit, so deleting the last character hides the icon; while
        // editText.focused is false the icon stays hidden whatever the text.
        editText.setClearIconVisible(editText.focused && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
