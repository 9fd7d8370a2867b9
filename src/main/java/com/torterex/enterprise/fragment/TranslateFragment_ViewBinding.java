/*
 * ButterKnife binder for TranslateFragment. The constructor finds each bound view in the inflated
 * layout and assigns it to the fragment's field. It also routes the search icon's click to
 * onViewClicked through TranslateBindingClickListener. unbind clears those fields and the
 * listener, and may run only once.
 */
package com.torterex.enterprise.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torterex.enterprise.R;
import com.torterex.enterprise.view.NoScrollViewPager;

public class TranslateFragment_ViewBinding implements Unbinder {
    private TranslateFragment target;

    private View transFindView;

    public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the text
        // names the field in that error.
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'llHomeTitle'", RelativeLayout.class);
        target.TransTabLayout = Utils.findRequiredViewAsType(source, R.id.TransTabLayout, "field 'TransTabLayout'", SlidingTabLayout.class);
        target.transViewPager = Utils.findRequiredViewAsType(source, R.id.transViewPager, "field 'transViewPager'", NoScrollViewPager.class);
        // Looked up once as a plain View, so the same reference gets both the cast field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.trans_find, "field 'transFind' and method 'onViewClicked'");
        target.transFind = Utils.castView(view, R.id.trans_find, "field 'transFind'", ImageView.class);
        // Kept so unbind can remove the listener after the fragment's field is cleared.
        transFindView = view;
        view.setOnClickListener(new TranslateBindingClickListener(this, target));
    }

    @Override
    public void unbind() {
        TranslateFragment target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFrom = null;
        target.ivChange = null;
        target.tvTo = null;
        target.llHomeTitle = null;
        target.TransTabLayout = null;
        target.transViewPager = null;
        target.transFind = null;

        transFindView.setOnClickListener(null);
        transFindView = null;
    }
}
