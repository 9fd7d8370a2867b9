/*
 * Hosts three translation list pages under a tab bar: history, downloaded local files and recycle
 * bin. initView shows the tab bar and search icon and builds the pager, registering this
 * fragment's handler in HandlerRegistry on the way. After a login result it re-reads the stored
 * login flag. If the user is logged in, it tells the history and recycle-bin pages and the home
 * and mine handlers to refresh. The search icon opens search history only for a logged-in user
 * with a cached user object.
 */
package com.torterex.enterprise.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.trans.SearchTransHisroryActivity;
import com.torterex.enterprise.adapter.PagerFragmentAdapter;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.view.NoScrollViewPager;

import java.util.ArrayList;

public class TranslateFragment extends BaseFragment {

    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.ll_home_title)
    RelativeLayout llHomeTitle;
    @BindView(R.id.TransTabLayout)
    SlidingTabLayout TransTabLayout;
    @BindView(R.id.transViewPager)
    NoScrollViewPager transViewPager;
    @BindView(R.id.trans_find)
    ImageView transFind;
    boolean identified;
    /**
     * Read from DataCache once, in initTabs; onActivityResult does not update it.
     */
    UserBean cachedUser;
    /**
     * Created in the constructor, so it already exists when initTabs registers it.
     */
    private Handler handler;
    /**
     * Order must match the order pages are added in initTabs, because the adapter pairs
     * title i with page i.
     */
    private String[] tabTitles = new String[]{"全部翻译","已下载","回收站"};
    /**
     * Filled by initTabs in tab order and handed to the pager adapter.
     */
    private ArrayList<Fragment> fragments=new ArrayList<Fragment>();


    public TranslateFragment() {
        handler = new TranslateHandler(this);
    }


    private void initTabs() {
        identified = PreferencesUtil.getBoolean(context, "Identification", false);
        cachedUser = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        // Registering under this id lets other screens post messages to this fragment's handler.
        HandlerRegistry.getInstance().putHandler("HandlerId_TransFragment", handler);
        fragments.add(new TransHistoryFragment());
        fragments.add(new LocalTransFileFragment());
        fragments.add(new RecycleBinFragment());

        // The child fragment manager owns the pages because they are nested inside this fragment.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments, tabTitles);
        transViewPager.setAdapter(adapter);
        TransTabLayout.setViewPager(transViewPager);
        transViewPager.addOnPageChangeListener(new TranslatePageChangeListener(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled. resultCode and data are ignored; the stored login flag
        // decides success instead.
        switch (requestCode) {
            case 1:
                identified = PreferencesUtil.getBoolean(context, "Identification", false);
                if (identified) {
                    // If the user is still logged out, no page or screen is told to refresh.
                    reloadListTabs();
                    Handler homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeFragment");
                    // A screen that has not registered its handler yet is skipped; code 10 makes
                    // MineHandler re-read the flag and refresh the user info.
                    if (homeHandler != null) homeHandler.sendEmptyMessage(12);
                    Handler mineHandler = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
                    if (mineHandler != null) mineHandler.sendEmptyMessage(10);
                }
        }
    }

    /**
     * Sends code 8 to the history and recycle-bin pages only; the local-files page gets no
     * message.
     */
    final void reloadListTabs() {
        Handler historyHandler = HandlerRegistry.getInstance().getHandler("HandlerId_TransHistoryFragment");
        if (historyHandler != null) {
            historyHandler.sendEmptyMessage(8);
        }
        Handler recycleBinHandler = HandlerRegistry.getInstance().getHandler("HandlerId_RecycleBinFragment");
        if (recycleBinHandler != null) {
            recycleBinHandler.sendEmptyMessage(8);
        }
    }

    @Override
    protected void initView() {
        TransTabLayout.setVisibility(View.VISIBLE);
        transFind.setVisibility(View.VISIBLE);
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate;
    }


    @OnClick(R.id.trans_find)
    public void onViewClicked() {
        // Re-read at tap time; a missing cached user also leads to login.
        identified = PreferencesUtil.getBoolean(context, "Identification", false);
        if (!identified) {
            gotoLogin();
        } else {

            if (cachedUser == null) {
                gotoLogin();
            } else {
                Intent intent = new Intent(context, SearchTransHisroryActivity.class);
                startActivity(intent);
            }
        }
    }
}
