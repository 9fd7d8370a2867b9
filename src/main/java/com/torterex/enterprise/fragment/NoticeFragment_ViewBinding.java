/*
 * Binds NoticeFragment's four @BindView fields to views found under the inflated layout and clears
 * them again on unbind. Each findRequiredViewAsType call looks one id up under source and fails
 * with the quoted field name when the view is absent or has another type.
 */
package com.torterex.enterprise.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;
        target.feedTv = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_tv_feed, "field 'feedTv'", TextView.class);
        target.lvMytrans = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_lv_mytrans, "field 'lvMytrans'", ListView.class);
        target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
        target.rvNodata = Utils.findRequiredViewAsType(source, R.id.fragment_mytrans_rv_nodata, "field 'rvNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored target is dropped before the fields, so any later unbind sees the cleared
            // state.
            this.target = null;
            target.feedTv = null;
            target.lvMytrans = null;
            target.rlListRefresh = null;
            target.rvNodata = null;
        }
    }
}
