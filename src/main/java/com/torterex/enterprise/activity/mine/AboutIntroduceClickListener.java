/*
 * Same forwarding as the other About listeners: a debounced click on the introduce control reaches
 * AboutActivity.onViewClicked with the clicked view and nothing else.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutIntroduceClickListener extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutIntroduceClickListener(AboutActivity_ViewBinding binding, AboutActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onViewClicked(view);
    }
}
