/*
 * Click adapter that forwards debounced taps to LoginActivity.onViewClicked; the base class drops
 * repeat taps until clicking is re-enabled.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBackClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity_ViewBinding binding, LoginActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // The view is passed on because LoginViewClickListener calls the same method, so the view
        // is what tells the two apart.
        activity.onViewClicked(view);
    }


}
