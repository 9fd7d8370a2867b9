/*
 * Stores the four text views of NoticeDetailActivity and attaches a listener, built with this
 * binding and the activity, to the back button, which is kept for unbind. unbind clears the four
 * fields and the listener and throws if run twice.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;
    private View backView;

    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
        // view is not a TextView.
        target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new NoticeDetailClickListener(this, target));
    }

    @Override
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // Fails on a second call because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleName = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvDetail = null;

        // Removing the listener means no click reaches it once the bindings are cleared.
        backView.setOnClickListener(null);
        backView = null;
    }
}
