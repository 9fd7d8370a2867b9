/*
 * Sends debounced clicks on the back control to NicknameActivity.onViewClicked. The submit
 * listener calls the same method, so it branches on the view it is given.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NicknameBackClickListener extends DebouncingOnClickListener {
    final NicknameActivity_ViewBinding binding;
    final NicknameActivity activity;

    NicknameBackClickListener(NicknameActivity_ViewBinding binding, NicknameActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onViewClicked(view);
    }

}
