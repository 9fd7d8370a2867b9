/*
 * Click adapter that forwards debounced taps to LoginActivity.onViewClicked; repeat taps are
 * dropped until clicking is re-enabled.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginViewClickListener(LoginActivity_ViewBinding binding, LoginActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // Passes the clicked view so the shared onViewClicked can tell this control from the back
        // control.
        activity.onViewClicked(view);
    }
}
