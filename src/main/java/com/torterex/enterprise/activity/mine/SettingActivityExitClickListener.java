/*
 * Sends a tap on SettingActivity's exit row to onViewClicked; because Butter Knife's debounce flag
 * is static, an accepted tap on any other debounced control also holds this one off until the flag
 * resets.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The exit row's debounced listener. Repeated quick taps never reach the activity.
 */
class SettingActivityExitClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingActivityExitClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so the activity can handle this control separately.
        activity.onViewClicked(view);
    }

}
