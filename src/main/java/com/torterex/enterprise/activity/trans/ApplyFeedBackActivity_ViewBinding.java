/*
 * Connects the activity's fields to views found in the given source view, and sends clicks on four
 * views to listener objects that hold both this binding and the activity. Each lookup goes through
 * Utils, which throws when a required id is missing or has the wrong type. The views that got
 * listeners are kept in fields so unbind can detach them. unbind also nulls every bound field and
 * the target, and a second call throws IllegalStateException.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;
import com.torterex.enterprise.view.XCDropDownListView;

public class ApplyFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    private ApplyFeedBackActivity target;

    public ApplyFeedBackActivity_ViewBinding(ApplyFeedBackActivity target, View source) {
        this.target = target;

        target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_right_tv, "field 'appTitleName'", TextView.class);
        target.problemTv = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'problemTv'", TextView.class);
        target.problemEdDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe_problem, "field 'problemEdDescribe'", EditText.class);
        target.problemGrid = Utils.findRequiredViewAsType(source, R.id.grid_problem, "field 'problemGrid'", GridView.class);
        // One local is reused for each clickable view: it is looked up untyped, cast into its
        // field, saved, and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new ApplyFeedBackPhoneClickListener(this, target));
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'etPhone'", EditText.class);
        target.ivPermission = Utils.findRequiredViewAsType(source, R.id.ivPermission, "field 'ivPermission'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'llPermission' and method 'onViewClicked'");
        target.llPermission = Utils.castView(view, R.id.rl_select_time, "field 'llPermission'", LinearLayout.class);
        llPermissionView = view;
        view.setOnClickListener(new ApplyFeedBackPermissionClickListener(this, target));
        target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.peymentDropDownList_purse, "field 'dropDownListView'", XCDropDownListView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.tv_confirm, "field 'send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new ApplyFeedBackSendClickListener(this, target));
        target.apply_tv_photo = Utils.findRequiredViewAsType(source, R.id.apply_tv_photo, "field 'apply_tv_photo'", TextView.class);
        target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", RelativeLayout.class);
        // The back button has no field on the activity; only its view and its listener are kept.
        view = Utils.findRequiredView(source, R.id.app_title_rl_goback, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new ApplyFeedBackBackClickListener(this, target));
    }

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View tvPhoneView;
    private View llPermissionView;
    private View sendView;
    private View backView;

    @Override
    public void unbind() {
        ApplyFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails on the null check above.
        this.target = null;

        target.appTitleName = null;
        target.problemTv = null;
        target.problemEdDescribe = null;
        target.problemGrid = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.ivPermission = null;
        target.llPermission = null;
        target.dropDownListView = null;
        target.send = null;
        target.apply_tv_photo = null;
        target.view_content = null;

        // Removing each listener means the views no longer hold the listener objects that point to
        // this binding and the activity.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        llPermissionView.setOnClickListener(null);
        llPermissionView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
