/*
 * Startup screen that shows either a four-page guide or an ad. checkFirstLaunch reads the
 * "SharedPreferences_App_First" flag, which counts as true when never stored, and showGuide
 * branches on it. When the flag is true, it shows the pager and dot row over four inflated pages.
 * When it is false, it requests an ad image and posts WelcomeAdRunnable to run 2000 ms later.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomeAcyivity extends BaseActivity {

    @BindView(R.id.iv_wel)
    ImageView ivWel;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.vp_load)
    ViewPager vpLoad;
    @BindView(R.id.dot_view1)
    View dotView1;
    @BindView(R.id.dot_view2)
    View dotView2;
    @BindView(R.id.dot_view3)
    View dotView3;
    @BindView(R.id.dot_view4)
    View dotView4;
    @BindView(R.id.ll_poi)
    LinearLayout llPoi;

    boolean isFirstLaunch;
    boolean loadedFlag;
    String adUrl;

    /**
     * Runs the delayed ad step; WelcomeHandler is given this activity.
     */
    Handler handler = new WelcomeHandler(this);

    //验证是否显示广告或者引导
    private void checkFirstLaunch() {

        isFirstLaunch = PreferencesUtil.getBoolean(this, "SharedPreferences_App_First", true);


        showGuide();
    }

    //广告显示： 加载广告图片
    private void loadAd() {
        Map<String, Object> map = new HashMap<>();
        map.put("height", "1280");
        HttpHelper.post(map, new WelcomeStartCallback(this), ApiUrls.advertisementImageUrl, this);

    }

    private void showGuide() {
        if (isFirstLaunch) {
            //显示引导动图
            vpLoad = (ViewPager)findViewById(R.id.vp_load);
            vpLoad.setVisibility(View.VISIBLE);
            llPoi.setVisibility(View.VISIBLE);
            //填充数据
            ArrayList<View> views = new ArrayList<>();
            //获取layoutInflater
            LayoutInflater layoutInflater = getLayoutInflater();
            View view1 = layoutInflater.inflate(R.layout.view1, null);
            View view2 = layoutInflater.inflate(R.layout.view2, null);
            View view3 = layoutInflater.inflate(R.layout.view3, null);
            View view4 = layoutInflater.inflate(R.layout.view4, null);

            // Only the fourth page's welcom view gets a click listener; nothing is wired on the
            // first three pages.
            TextView btnLoad = (TextView) view4.findViewById(R.id.welcom);
            views.add(view1);
            views.add(view2);
            views.add(view3);
            views.add(view4);

            //为ViewPager添加适配器
            vpLoad.setAdapter(new WelcomePagerAdapter(this,views));
            btnLoad.setOnClickListener(new WelcomeClickListener(this));

            vpLoad.addOnPageChangeListener(new WelcomePageChangeListener(this));
        } else {
            //显示广告图片
            loadAd();
            //延迟跳转到主页
            handler.postDelayed(new WelcomeAdRunnable(this), 2000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
       checkFirstLaunch();
    }
}
