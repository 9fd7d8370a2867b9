/*
 * Holds the view binding and the PersonalActivity. A click on the password entry that passes the
 * debounce reaches onViewClicked unchanged, with no handling of its own here.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPasswordClickListener extends DebouncingOnClickListener {
    final PersonalActivity_ViewBinding binding;
    final PersonalActivity activity;

    PersonalPasswordClickListener(PersonalActivity_ViewBinding binding, PersonalActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
