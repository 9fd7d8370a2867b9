/*
 * Holds the view binding and the PasswordActivity. A click that passes the debounce goes to
 * onViewClicked unchanged, and its effect is decided there.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClearNewClickListener extends DebouncingOnClickListener {
    final PasswordActivity_ViewBinding binding;
    final PasswordActivity activity;

    PasswordClearNewClickListener(PasswordActivity_ViewBinding binding, PasswordActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onViewClicked(view);
    }

}
