/*
 * Attaches the three list views from the inflated layout to LocalTransFileFragment's fields and
 * clears them again on unbind.
 */
package com.torterex.enterprise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class LocalTransFileFragment_ViewBinding implements Unbinder {
    private LocalTransFileFragment target;

    public LocalTransFileFragment_ViewBinding(LocalTransFileFragment localTransFileFragment, View view) {
        this.target = localTransFileFragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        localTransFileFragment.lvMytrans = Utils.findRequiredViewAsType(view, R.id.lv_mytrans, "field 'lvMytrans'", RecyclerView.class);
        localTransFileFragment.rlListRefresh = Utils.findRequiredViewAsType(view, R.id.rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
        localTransFileFragment.rvNodata = Utils.findRequiredViewAsType(view, R.id.rv_nodata, "field 'rvNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be unbound once;
        // nulling the fields stops the fragment holding the views.
        LocalTransFileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lvMytrans = null;
        target.rlListRefresh = null;
        target.rvNodata = null;
    }
}
