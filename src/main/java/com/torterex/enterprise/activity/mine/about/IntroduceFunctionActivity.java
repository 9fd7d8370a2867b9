/*
 * Shows the function-introduction screen: a ViewPager of three inflated pages with dot views v1 to
 * v3 as its indicator. initData sets the title and builds the page list. It hands the list to
 * IntroducePagerAdapter and registers IntroducePageChangeListener, which recolors the dots on each
 * selection. The fields are assigned by IntroduceFunctionActivity_ViewBinding, and the back row
 * finishes the activity.
 */
package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍
 */
public class IntroduceFunctionActivity extends BaseActivity {

    /**
     * The fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.vp_load)
    ViewPager vpLoad;
    /**
     * v1 to v3 are the indicator dots, with page positions 0, 1 and 2 mapping to v1, v2 and v3.
     */
    @BindView(R.id.view1)
    View  v1;
    @BindView(R.id.view2)
    View v2;
    @BindView(R.id.view3)
    View v3;
    @BindView(R.id.ll_poi)
    LinearLayout llPoi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce_function;
    }

    @Override
    protected void initData() {
        appTitleName.setText("功能介绍");

        //ViewPage 添加View
        final List<View> pageview = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // With a null root, each page's root layout attributes are not applied; the adapter
        // attaches each view to the pager later.
        View view1 = inflater.inflate(R.layout.introduce_function_viewpager_item1, null);
        View view2 = inflater.inflate(R.layout.introduce_function_viewpager_item2, null);
        View view3 = inflater.inflate(R.layout.introduce_function_viewpager_item3, null);
        // the fourth page is inflated but not shown
        inflater.inflate(R.layout.introduce_function_viewpager_item4, null);

        //添加viewpager
        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);

       // The adapter's count is pageview.size(), which is 3 here and matches the three dots.
       IntroducePagerAdapter introducePagerAdapter = new IntroducePagerAdapter( this,pageview) ;
       vpLoad.setAdapter(introducePagerAdapter);


        // IntroducePageChangeListener's onPageSelected recolors v1 to v3, which must already be bound
        // here.
        vpLoad.addOnPageChangeListener(new IntroducePageChangeListener(this));

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
