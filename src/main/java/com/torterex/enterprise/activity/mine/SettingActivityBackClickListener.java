/*
 * Passes taps on SettingActivity's back control to onViewClicked, the handler shared with the
 * cache, exit and Interent listeners; the debounce flag in the Butter Knife base is static, so
 * they also block one another briefly.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button's debounced listener. It shares the same onViewClicked entry point.
 */
class SettingActivityBackClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingActivityBackClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is forwarded so the activity can branch on which control fired.
        activity.onViewClicked(view);
    }

}
