/*
 * Routes taps on SettingActivity's Interent row into onViewClicked, the same method the back,
 * cache and exit listeners call, so that one method holds the screen's click handling.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding for SettingActivity. Taps that come too close together are filtered
 * out.
 */
class SettingActivityInterentClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    /**
     * Must be non-null; doClick calls it without a check.
     */
    final SettingActivity activity;

    SettingActivityInterentClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so onViewClicked can tell which setting row fired.
        activity.onViewClicked(view);
    }

}
