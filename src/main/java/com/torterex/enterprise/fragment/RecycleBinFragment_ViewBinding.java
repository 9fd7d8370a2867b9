/*
 * Binds RecycleBinFragment's RecyclerView, refresh layout, no-data view and empty-state text to
 * views under source, and nulls them again on unbind. Each lookup fails with the quoted field name
 * when the id is missing or the view has another type.
 */
package com.torterex.enterprise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {
    private RecycleBinFragment target;

    public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
        this.target = target;
        target.lvMytrans = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_lv_mytrans, "field 'lvMytrans'", RecyclerView.class);
        target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
        target.rvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rv_nodata, "field 'rvNodata'", RelativeLayout.class);
        target.tv_recovery = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_tv_recovery, "field 'tv_recovery'", TextView.class);
    }

    @Override
    public void unbind() {
        RecycleBinFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored target is cleared before the fields, which leaves this binding unusable
            // even though the fragment object lives on.
            this.target = null;
            target.lvMytrans = null;
            target.rlListRefresh = null;
            target.rvNodata = null;
            target.tv_recovery = null;
        }
    }
}
