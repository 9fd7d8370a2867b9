/*
 * Shows a paged, pull-to-refresh list of FeedBackInfo entries for the cached user, with an
 * empty-state view when there are no rows. initView runs setupList once the base class has bound
 * the views, and the first page is requested only if a user is cached. Each request posts the
 * user's id and ticket, a page number and a page size of 10 to ApiUrls.feedBackListUrl.
 * showFeedBackList merges feedBackInfos into the adapter, replacing the rows on page 1 and
 * appending them otherwise.
 */
package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.adapter.FeedBackAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.FeedBackInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的反馈
 */
public class FeedBackFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.lv_mytrans)
    ListView lvMytrans;
    FeedBackAdapter adapter;
    @BindView(R.id.rl_list_refresh)
    BGARefreshLayout rlListRefresh;

    int page = 1;
    ArrayList<FeedBackInfo> feedBackInfos;

    Handler handler = new FeedBackHandler(this);
    int pageSize = 10;
    @BindView(R.id.rv_nodata)
    RelativeLayout rvNodata;
    @BindView(R.id.feedTv)
    TextView feedTv;
    boolean hasMore=true;
    int pageCount;

    private void setupList() {
        feedTv.setText("暂无反馈");
        adapter = new FeedBackAdapter(getContext());
        rlListRefresh.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        rlListRefresh.setRefreshViewHolder(viewHolder);
        lvMytrans.setAdapter(adapter);
        lvMytrans.setOnItemClickListener(new FeedBackItemClickListener(this));
        if (userBean != null) {
            loadPage(1);
        }
    }

    @Override
    protected void initView() {
        setupList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // super has already called init(); it is called again here so that
        // fitsSystemWindows(false) and the dark status bar font take effect.
        mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mytrans_fragment;
    }


    final void showFeedBackList() {
        // Page 1 means a refresh or the first load, so the old rows are dropped; for page 3 the
        // new rows are appended after pages 1 and 2.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addMoreData(feedBackInfos);
        rlListRefresh.endRefreshing();
        rlListRefresh.endLoadingMore();
        // With zero rows the refresh layout is hidden and the empty view is shown instead.
        if (adapter.getCount() <= 0) {
            rlListRefresh.setVisibility(View.GONE);
            rvNodata.setVisibility(View.VISIBLE);
        } else {
            rlListRefresh.setVisibility(View.VISIBLE);
            rvNodata.setVisibility(View.GONE);
        }
    }

    /**
     * The page argument shadows the field, and every value is sent as a string: page 2 with 10
     * rows sends "2" and "10". userBean must be non-null here.
     */
    private void loadPage(int page) {

        HashMap map = new HashMap();
        map.put("userid", userBean.getId());
        map.put("page", page + "");
        map.put("rows", pageSize + "");
        map.put("ticket", userBean.getTicket());

        HttpHelper.post(map, new FeedBackListCallback(this), ApiUrls.feedBackListUrl, context);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes showFeedBackList clear the adapter instead of appending.
        page = 1;
        if (userBean != null) {
            loadPage(page);
        } else {
            rlListRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no user, nothing is asked for and false is returned, as when there is no more.
        if(hasMore && userBean != null){
            // The page number advances before the request.
            page++;
            loadPage(page);
            return true;
        }else{
            rlListRefresh.endLoadingMore();
            return false;
        }
    }
}
