/*
 * Shows a two-tab message screen. On the first initData it creates a notice fragment and a
 * feedback fragment, passes them to a PageFragmentAdapter on the ViewPager, and links the
 * SlidingTabLayout to that pager with the two titles. A one-time flag stops a later initData call
 * from adding the fragments again. The back button closes the activity.
 */
package com.torterex.enterprise.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.PageFragmentAdapter;
import com.torterex.enterprise.fragment.FeedBackFragment;
import com.torterex.enterprise.fragment.NoticeFragment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    /**
     * Set to true only after initFragments has returned, so it reflects that the pager and tabs
     * are already wired.
     */
    private boolean fragmentsInitialized = false;
    @BindView(R.id.msg_ll_bot)
    LinearLayout msgLlBot;
    @BindView(R.id.msg_tab_layout)
    SlidingTabLayout msgTabLayout;
    @BindView(R.id.msg_view_pager)
    ViewPager msgViewPager;
    /**
     * Titles pair with fragments by index, so this order must match the order fragments are added
     * in initFragments: notice first, feedback second.
     */
    private String[] tabTitles = {"通知", "反馈"};
    /**
     * The list handed to the adapter, holding the fragments in tab order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void initFragments() {

        NoticeFragment noticeFragment = new NoticeFragment();
        FeedBackFragment feedBackFragment = new FeedBackFragment();

        fragments.add(noticeFragment);
        fragments.add(feedBackFragment);

        PageFragmentAdapter myAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        msgViewPager.setAdapter(myAdapter);//为ViewPager主体
        // Runs after setAdapter so the tab layout links to a pager that already has its two pages;
        // titles line up with pages by position.
        msgTabLayout.setViewPager(msgViewPager, tabTitles);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.yw_activity_message;

    }

    @Override
    protected void initData() {
        // Without this guard a second call would append two more fragments to the shared list and
        // set a new adapter, giving four pages for two titles.
        if (fragmentsInitialized) {
            return;

        }
        initFragments();
        fragmentsInitialized = true;

    }


    @OnClick(R.id.app_back)
    public void onViewClicked() {
        finish();
    }
}
