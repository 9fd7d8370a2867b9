/*
 * Forwards debounced clicks to NoticeDetailActivity.onViewClicked; repeat taps are dropped until
 * clicking is re-enabled.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeDetailClickListener extends DebouncingOnClickListener {
    final NoticeDetailActivity_ViewBinding binding;
    final NoticeDetailActivity activity;

    NoticeDetailClickListener(NoticeDetailActivity_ViewBinding binding, NoticeDetailActivity activity) {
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
