/*
 * Connects PasswordActivity's views. The three clear icons are stored in fields and also get their
 * own click listeners. The title, the three password inputs and the layout are only stored, while
 * the back and submit buttons only get listeners. Every clickable view is also kept in a field
 * here so unbind can detach its listener. unbind clears all eight activity fields and five
 * listeners and may run once.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View delView;

    private View del2View;

    private View del3View;

    private View backView;

    private View submitView;

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each icon is looked up once and used as both field and click target, so the description
        // names both and appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        // castView throws, naming the field, if the view found is not an ImageView.
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        delView = view;
        // Each clear icon gets its own listener class, built with this binding and the activity.
        view.setOnClickListener(new PasswordClearOldClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
        target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
        del2View = view;
        view.setOnClickListener(new PasswordClearNewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
        target.ivDel3 = Utils.castView(view, R.id.iv_del3, "field 'ivDel3'", ImageView.class);
        del3View = view;
        view.setOnClickListener(new PasswordClearConfirmClickListener(this, target));
        // These five views have no click handling and are only stored on the activity.
        target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
        target.etOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'etOldpassword'", EditText.class);
        target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
        target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
        target.etNewpassword2 = Utils.findRequiredViewAsType(source, R.id.et_newpassword2, "field 'etNewpassword2'", EditText.class);
        // Back and submit are not activity fields; the binding keeps them only so unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new PasswordBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new PasswordSubmitClickListener(this, target));
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        // A second call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same eight fields the constructor set, so the activity keeps no bound views
        // after unbind.
        target.ivDel = null;
        target.ivDel2 = null;
        target.ivDel3 = null;
        target.appTitleName = null;
        target.etOldpassword = null;
        target.etNewpassword = null;
        target.llPass = null;
        target.etNewpassword2 = null;

        // Each kept view loses its listener and is dropped, so no click reaches a listener after
        // unbind.
        delView.setOnClickListener(null);
        delView = null;
        del2View.setOnClickListener(null);
        del2View = null;
        del3View.setOnClickListener(null);
        del3View = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
