/*
 * Builds the home screen: a ViewPager of three fragments tied to a sliding tab bar, with the
 * pager, page and tab callbacks in separate listener classes that hold this activity. It registers
 * a handler under "HandlerId_HomeActivity" so fragments and listeners can message it by id. A list
 * on the Translate tab calls showPopupWindow, whose buttons message that list's registered
 * handler. backToHome messages this activity's handler and the Home tab's.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torterex.enterprise.R;
import com.torterex.enterprise.fragment.HomeFragment;
import com.torterex.enterprise.fragment.MineFragment;
import com.torterex.enterprise.fragment.TranslateFragment;
import com.torterex.enterprise.utils.HandlerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the three tabs, and the selection bar that the Translate tab's lists open.
 */
public class HomeActivity extends BaseActivity {

    ViewPager vpHome;
    SlidingTabLayout tabLayout;
    /**
     * The line above the tab bar; hidden and shown with it.
     */
    View view;
    /**
     * Keeps the space under the pages free while the selection bar is up.
     */
    View popupBar;
    PopupWindow popupWindow;
    TextView selectedCountText;
    /**
     * 1 translation history, 2 downloaded files, 3 recycle bin.
     */
    int mode;
    String[] titles = {"首页", "翻译", "我的"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        // Registered before the fragments are created, so they can find it by id.
        HandlerRegistry.getInstance().putHandler("HandlerId_HomeActivity", new HomeActivityHandler(this));
        vpHome = (ViewPager) findViewById(R.id.vpHome);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        view = findViewById(R.id.view);
        popupBar = findViewById(R.id.popupBar);
        fragments.add(new HomeFragment());
        fragments.add(new TranslateFragment());
        fragments.add(new MineFragment());
        // A limit of 3 is at least the number of pages, so all three fragments stay alive and keep
        // their state when switching tabs.
        vpHome.setOffscreenPageLimit(titles.length);
        vpHome.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
        vpHome.addOnPageChangeListener(new HomePageChangeListener(this));
        // Titles pair with pages by index: 首页 with HomeFragment, 翻译 with TranslateFragment, 我的
        // with MineFragment.
        tabLayout.setViewPager(vpHome, titles);
        tabLayout.setOnTabSelectListener(new HomeTabSelectListener(this));
    }

    /**
     * Shows the selection bar of a list: delete for every list, share for the downloaded files,
     * restore for the recycle bin. Its buttons send the list's handler 3 (delete), 5 (share or
     * restore) and 4 (cancel).
     */
    void showPopupWindow(int mode, int count) {
        // The window is built once and reused. Its height copies popupBar's layout height, so the
        // bar covers exactly the space popupBar keeps free.
        if (popupWindow == null) {
            View content = getLayoutInflater().inflate(R.layout.pop_filecount, null);
            selectedCountText = (TextView) content.findViewById(R.id.pop_tv_count);
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, popupBar.getLayoutParams().height);
        }
        // Any mode other than 1 or 2 targets the recycle bin list.
        String handlerId = mode == 1 ? "HandlerId_TransHistoryFragment"
                : mode == 2 ? "HandlerId_LocalTransFileFragment" : "HandlerId_RecycleBinFragment";
        View content = popupWindow.getContentView();
        // Listeners are set anew on every call, so the same window always messages the list that
        // opened it last.
        content.findViewById(R.id.pop_tv_delete).setOnClickListener(new HomePopupClickListener(handlerId, 3));
        content.findViewById(R.id.pop_tv_share).setOnClickListener(new HomePopupClickListener(handlerId, 5));
        content.findViewById(R.id.pop_tv_restore).setOnClickListener(new HomePopupClickListener(handlerId, 5));
        content.findViewById(R.id.pop_tv_cancel).setOnClickListener(new HomePopupClickListener(handlerId, 4));
        content.findViewById(R.id.pop_tv_share).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        content.findViewById(R.id.pop_tv_restore).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        // The count is shown as given; for example, 3 selected items shows "3".
        selectedCountText.setText("" + count);
        popupBar.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(vpHome, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Leaves the "file picked" state of the Home tab: the bars come back and the tab drops its
     * selection.
     */
    void backToHome() {
        // Message 11 goes to this activity's own handler; the Home tab gets 10 only if its handler
        // is registered.
        HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity").sendEmptyMessage(11);
        Handler homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeFragment");
        if (homeHandler != null) {
            homeHandler.sendEmptyMessage(10);
        }
    }
}
