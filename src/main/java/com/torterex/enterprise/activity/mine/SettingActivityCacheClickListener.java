/*
 * Carries taps on SettingActivity's cache row into the activity, where onViewClicked picks the
 * action from the view it is given.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The cache row's debounced listener. All four listeners route to one onViewClicked
 * method.
 */
class SettingActivityCacheClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    /**
     * doClick calls this unchecked, so the constructor must receive a non-null activity.
     */
    final SettingActivity activity;

    SettingActivityCacheClickListener(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity can branch on which row was tapped.
        activity.onViewClicked(view);
    }

}
