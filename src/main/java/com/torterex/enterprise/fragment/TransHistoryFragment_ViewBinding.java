/*
 * Binds TransHistoryFragment's list, refresh layout and no-data view, and attaches a click
 * listener to the refresh text that the fragment's @OnClick method onViewClicked is declared for.
 * The refresh view is kept in a field so unbind can detach that listener. unbind nulls the
 * fragment's fields and may run only once per binding.
 */
package com.torterex.enterprise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class TransHistoryFragment_ViewBinding implements Unbinder {
    private TransHistoryFragment target;
    /**
     * Kept only so that unbind can remove the listener set on it.
     */
    private View refreshView;

    public TransHistoryFragment_ViewBinding(final TransHistoryFragment target, View source) {
        this.target = target;
        target.lvMytrans = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_lv_mytrans, "field 'lvMytrans'", RecyclerView.class);
        target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
        target.rvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rv_nodata, "field 'rvNodata'", RelativeLayout.class);
        // findRequiredView fails with the quoted method description when the refresh text is
        // missing, and it does not check the view's type.
        View view = Utils.findRequiredView(source, R.id.fragment_mytrans_tv_refresh, "method 'onViewClicked'");
        this.refreshView = view;
        // The listener is given both this binding and the fragment.
        view.setOnClickListener(new TransHistoryBindingClickListener(this, target));
    }

    @Override
    public void unbind() {
        TransHistoryFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored target is cleared first, so this binding cannot be unbound again.
            this.target = null;
            target.lvMytrans = null;
            target.rlListRefresh = null;
            target.rvNodata = null;
            // The listener holds the fragment. Detaching it keeps the view from reaching
            // a fragment whose fields have just been nulled.
            this.refreshView.setOnClickListener(null);
            this.refreshView = null;
        }
    }
}
