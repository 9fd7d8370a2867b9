/*
 * Stores NicknameActivity's title and nickname views and gives the back and submit buttons
 * separate listeners built with this binding and the activity. Both buttons are kept here so
 * unbind can detach their listeners. unbind also clears the two fields and works only once.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class NicknameActivity_ViewBinding implements Unbinder {
    private NicknameActivity target;

    private View backView;

    private View submitView;

    public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
        this.target = target;

        View view;
        target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
        // The same local view is reused for each button, so it is copied to backView before being
        // reassigned to the submit button.
        view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new NicknameBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new NicknameSubmitClickListener(this, target));
    }

    @Override
    public void unbind() {
        NicknameActivity target = this.target;
        // A second call throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleName = null;
        target.nickname = null;

        // Each kept button loses its listener and is dropped, so clicks after unbind reach no
        // listener.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
