/*
 * Binds MineFragment's header and menu views from its inflated layout, and for each clickable id
 * it keeps the view and attaches a listener object that is given both this binding and the
 * fragment. The description strings name the field and onViewClicked, and they appear only in the
 * error thrown when a required view is missing or has the wrong type. unbind may be called at most
 * once: it clears the fragment's view fields, removes every listener and drops the kept views.
 */
package com.torterex.enterprise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    /**
     * These views are kept only so unbind can remove each listener; mine_message has such a view
     * but no fragment field.
     */
    private View headImageView;
    private View messageView;
    private View integralView;
    private View safeView;
    private View phoneView;
    private View helpView;
    private View problemView;
    private View settingView;
    private View aboutView;
    private View loginView;

    public MineFragment_ViewBinding(MineFragment mineFragment, View source) {
        this.target = mineFragment;
        // findRequiredView then castView: one lookup serves both the field and the click listener,
        // and the cast checks the view's type.
        View view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
        mineFragment.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        this.headImageView = view;
        // A listener object is created for each view with this binding and the fragment; no
        // listener is shared between ids.
        view.setOnClickListener(new MineHeadImageClickListener(this, mineFragment));
        // Text views without click handling are looked up and cast in one step.
        mineFragment.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
        mineFragment.mineEnterprise = Utils.findRequiredViewAsType(source, R.id.mine_enterprise, "field 'mineEnterprise'", TextView.class);
        mineFragment.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        mineFragment.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        this.integralView = view;
        view.setOnClickListener(new MineIntegralClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_safe, "field 'llSafe' and method 'onViewClicked'");
        mineFragment.llSafe = Utils.castView(view, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
        this.safeView = view;
        view.setOnClickListener(new MineSafeClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        mineFragment.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        this.phoneView = view;
        view.setOnClickListener(new MinePhoneClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
        mineFragment.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
        this.helpView = view;
        view.setOnClickListener(new MineHelpClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_problem, "field 'llProblem' and method 'onViewClicked'");
        mineFragment.llProblem = Utils.castView(view, R.id.ll_problem, "field 'llProblem'", LinearLayout.class);
        this.problemView = view;
        view.setOnClickListener(new MineProblemClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
        mineFragment.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        this.settingView = view;
        view.setOnClickListener(new MineSettingClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        mineFragment.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        this.aboutView = view;
        view.setOnClickListener(new MineAboutClickListener(this, mineFragment));
        view = Utils.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onViewClicked'");
        mineFragment.mineLogin = Utils.castView(view, R.id.mine_login, "field 'mineLogin'", TextView.class);
        this.loginView = view;
        view.setOnClickListener(new MineLoginClickListener(this, mineFragment));
        mineFragment.mineLlEnterprise = Utils.findRequiredViewAsType(source, R.id.mine_ll_enterprise, "field 'mineLlEnterprise'", LinearLayout.class);
        // mine_message is bound only for clicks; the fragment looks it up again by id as a
        // BGABadgeImageView.
        view = Utils.findRequiredView(source, R.id.mine_message, "method 'onViewClicked'");
        this.messageView = view;
        view.setOnClickListener(new MineMessageClickListener(this, mineFragment));
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of unbind use it, while
        // a second call sees null and throws.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every bound fragment field is cleared so the fragment stops referencing the views.
        target.ivHeadImage = null;
        target.mineName = null;
        target.mineEnterprise = null;
        target.tvIntegral = null;
        target.llIntegral = null;
        target.llSafe = null;
        target.llPhone = null;
        target.llHelp = null;
        target.llProblem = null;
        target.llSetting = null;
        target.llAbout = null;
        target.mineLogin = null;
        target.mineLlEnterprise = null;
        // Each listener, which was given the fragment, is removed before its view is dropped, so
        // the views no longer lead back to the fragment.
        headImageView.setOnClickListener(null);
        headImageView = null;
        integralView.setOnClickListener(null);
        integralView = null;
        safeView.setOnClickListener(null);
        safeView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        problemView.setOnClickListener(null);
        problemView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}
