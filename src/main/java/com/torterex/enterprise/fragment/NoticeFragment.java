/*
 * Shows the logged-in user's notices as a paged list with pull-to-refresh and load-more. initView
 * sets up the list and asks for page 1. Refresh resets currentPage to 1 and load-more advances it,
 * and both go through requestData, which posts the user id, ticket, page and page size with a
 * NoticeListCallback. updateList appends noticeList to the adapter, clearing it first on page 1,
 * closes both refresh indicators and shows either the list or the no-data view. No request is sent
 * while userBean is null.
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
import com.torterex.enterprise.adapter.NoticeAdapter;
import com.torterex.enterprise.bean.NoticeInfo;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    NoticeAdapter adapter;
    Handler handler = new NoticeHandler(this);
    @BindView(R.id.fragment_mytrans_lv_mytrans)
    ListView lvMytrans;
    @BindView(R.id.fragment_mytrans_rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.fragment_mytrans_rv_nodata)
    RelativeLayout rvNodata;
    /**
     * Sent as the rows parameter, so each request asks for up to 10 notices.
     */
    int pageSize = 10;
    int pageTotal;
    /**
     * Checked by load-more before it advances the page and sends a request.
     */
    boolean hasMore = true;
    /**
     * A 1-based page number; page 1 means updateList clears the adapter before adding rows.
     */
    int currentPage = 1;
    @BindView(R.id.fragment_mytrans_tv_feed)
    TextView feedTv;

    @Override
    protected void initView() {
        this.initList();
    }

    private void initList() {
        // The empty-state text for the no-data view is set before any data arrives.
        this.feedTv.setText("暂无通知");
        this.adapter = new NoticeAdapter(this.getContext());
        // Refresh and load-more gestures call back into the two onBGARefreshLayout methods of this
        // class.
        this.rlListRefresh.setDelegate(this);
        // The true argument turns on the load-more footer of the library's normal refresh view
        // holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this.getContext(), true);
        this.rlListRefresh.setRefreshViewHolder(refreshViewHolder);
        this.lvMytrans.setAdapter(this.adapter);
        this.lvMytrans.setOnItemClickListener(new NoticeItemClickListener(this));
        // With no user there is nothing to ask for, and requestData reads userBean.getId() and
        // getTicket() directly.
        if (this.userBean != null) {
            this.requestData(1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    final void updateList() {
        // Page 1 replaces the list and later pages append, so page 2 adds its up-to-10 rows under
        // the rows of page 1.
        if (this.currentPage == 1) {
            this.adapter.clear();
        }

        this.adapter.addMoreData(this.noticeList);
        // Both indicators are ended because this one method finishes either a refresh or a
        // load-more.
        this.rlListRefresh.endRefreshing();
        this.rlListRefresh.endLoadingMore();
        // An empty adapter swaps the list for the no-data view.
        if (this.adapter.getCount() <= 0) {
            this.rlListRefresh.setVisibility(View.GONE);
            this.rvNodata.setVisibility(View.VISIBLE);
        } else {
            this.rlListRefresh.setVisibility(View.VISIBLE);
            this.rvNodata.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1, so updateList will clear the old rows.
        this.currentPage = 1;
        if (this.userBean != null) {
            this.requestData(this.currentPage);
        } else {
            // With no user, no request is sent, so the spinner is stopped here.
            this.rlListRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When hasMore is false or no user is logged in, no request is sent and false is returned.
        if (this.hasMore && this.userBean != null) {
            // The counter moves before the request, so a load-more from page 1 asks for page 2.
            ++this.currentPage;
            this.requestData(this.currentPage);

            return true;
        } else {
            this.rlListRefresh.endLoadingMore();
            return false;
        }
    }

    private void requestData(int page) {
        // Values are sent as strings, so page 3 becomes "3" and pageSize 10 becomes "10".
        HashMap params = new HashMap();
        params.put("userid", this.userBean.getId());
        params.put("page", page + "");
        params.put("rows", this.pageSize + "");
        params.put("ticket", this.userBean.getTicket());
        HttpHelper.post(params, new NoticeListCallback(this), ApiUrls.noticeListUrl, this.context);
    }

    /**
     * Rows from the latest response; updateList appends whatever it holds each time it runs.
     */
    ArrayList<NoticeInfo> noticeList;
}
