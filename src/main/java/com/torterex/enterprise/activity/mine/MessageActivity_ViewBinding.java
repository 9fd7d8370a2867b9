/*
 * Fills MessageActivity's three view fields from the inflated layout and attaches a click
 * listener, built with this binding and the activity, to the back button. The binding keeps that
 * button so unbind can detach the listener. unbind also releases the activity and clears its
 * fields, and it may run only once.
 */
package com.torterex.enterprise.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torterex.enterprise.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;
    /**
     * Kept only so unbind can remove the listener and drop the reference.
     */
    private View backView;

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;
        View view;
        // The quoted text names the field in the exception thrown if the id is missing from the
        // layout or the view is of another type.
        target.msgTabLayout = Utils.findRequiredViewAsType(source, R.id.msg_tab_layout, "field 'msgTabLayout'", SlidingTabLayout.class);
        target.msgViewPager = Utils.findRequiredViewAsType(source, R.id.msg_view_pager, "field 'msgViewPager'", ViewPager.class);
        target.msgLlBot = Utils.findRequiredViewAsType(source, R.id.msg_ll_bot, "field 'msgLlBot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new MessageClickListener(this, target));
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTabLayout = null;
        target.msgViewPager = null;
        target.msgLlBot = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
