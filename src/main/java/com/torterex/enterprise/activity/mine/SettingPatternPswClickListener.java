/*
 * Passes debounced clicks on views bound by SettingPatternPswActivity_ViewBinding to
 * SettingPatternPswActivity.onViewClicked, with the clicked view, so the activity can branch on
 * which view fired.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPatternPswClickListener extends DebouncingOnClickListener {
    final SettingPatternPswActivity_ViewBinding binding;
    final SettingPatternPswActivity activity;

    SettingPatternPswClickListener(SettingPatternPswActivity_ViewBinding settingPatternPswActivity_ViewBinding, SettingPatternPswActivity settingPatternPswActivity) {
        binding = settingPatternPswActivity_ViewBinding;
        activity = settingPatternPswActivity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops quick repeat clicks before this runs.
        activity.onViewClicked(view);
    }

}
