/*
 * Forwards debounced clicks to MessageActivity.onViewClicked; the base class drops repeat taps
 * until clicking is re-enabled.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
    final MessageActivity_ViewBinding binding;
    final MessageActivity activity;

    MessageClickListener(MessageActivity_ViewBinding binding, MessageActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // The no-argument call discards the clicked view, so every control using this listener
        // triggers the same action.
        activity.onViewClicked();
    }

}
