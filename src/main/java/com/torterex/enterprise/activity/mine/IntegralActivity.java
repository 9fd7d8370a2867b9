/*
 * Shows the user's points header with a progress bar and a paged, pull-to-refresh list of score
 * records. initData sets up the header and list, then requests page 1. The refresh layout's
 * delegate callbacks request page 1 again or the next page, each through HttpHelper with
 * IntegralScoreCallback. refreshList merges the latest page into the adapter. The progress label
 * is positioned over the bar once view widths are known.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.ScoreRecordAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.MyScoreInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.integal_num)
    TextView integalNum;
    @BindView(R.id.progesss_value1)
    TextView progesssValue1;
    @BindView(R.id.progesss1)
    ProgressBar progesss1;
    @BindView(R.id.full)
    LinearLayout full;
    @BindView(R.id.integral_tv_date)
    TextView integralTvDate;
    @BindView(R.id.integral_list)
    ListView integralList;
    @BindView(R.id.rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.app_title_name)
    TextView appTitleName;

    private ScoreRecordAdapter integralAdapter;

    /**
     * currentPage and hasMore are the paging state shared by the refresh callbacks and
     * refreshList.
     */
    Handler handler = new IntegralHandler(this);

    ArrayList<MyScoreInfo> scoreList;
    int currentPage = 1;
    int pageSize = 10;
    int totalCount;
    boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_layout;
    }

    @Override
    protected void initData() {
        initViews();
    }

    private void initViews() {
        appTitleName.setText("我的积分");

        integalNum.setText(Html.fromHtml("<font color='#ffffff'><big><big><big>134</big></big></big></font> 积分"));
        progesss1.setProgress(50);
        // The label repeats the bar's own progress, so 50 becomes "50%".
        progesssValue1.setText(new StringBuffer().append(progesss1.getProgress()).append("%"));
        // Posted to the label's queue, so it runs after this setup returns rather than during it.
        scheduleLabelLayout();
        setupList();
    }

    private void setupList() {
        integralAdapter = new ScoreRecordAdapter(this);

        rlListRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlListRefresh.setRefreshViewHolder(refreshViewHolder);

        integralList.setAdapter(integralAdapter);

        // currentPage already starts at 1, so this first load matches the paging state.
        loadScores(1);
    }

    private void scheduleLabelLayout() {
        progesssValue1.post(new IntegralRefreshTask(this));
    }

    final void refreshList() {
        // Page 1 replaces the list and later pages append. A pull-to-refresh clears the old
        // records, while loading page 3 adds to rows from pages 1 and 2. This method expects
        // scoreList to hold the page just loaded.
        if (currentPage == 1) {
            integralAdapter.clear();
        }
        integralAdapter.addMoreData(scoreList);
        // Both indicators are ended because a page may have been requested by either refreshing or
        // loading more.
        rlListRefresh.endRefreshing();
        rlListRefresh.endLoadingMore();
    }

    private void loadScores(int page) {
        HashMap<String, String> data = new HashMap<>();
        // Requires a logged-in user, since user is read without a null check.
        data.put("userid", user.getId());
        data.put("ticket", user.getTicket());
        data.put("page", page + "");

        HttpHelper.post(data, new IntegralScoreCallback(this), ApiUrls.queryScoreRecordUrl, this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        currentPage = 1;
        loadScores(currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true tells the refresh layout a load is underway. When hasMore is false, the
        // footer is ended at once and no request is sent.
        if (hasMore) {
            currentPage += 1;
            loadScores(currentPage);
            return true;
        } else {
            rlListRefresh.endLoadingMore();
            return false;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Widths are zero until layout has run, and focus arrives after that, so the label is
        // placed here with measured sizes.
        if (hasFocus) {
            placeProgressLabel();
        }
    }

    public void placeProgressLabel() {
        int fullWidth = full.getWidth();
        Log.e("w=====", fullWidth + "");

        ViewGroup.MarginLayoutParams progessValueMf = (ViewGroup.MarginLayoutParams) progesssValue1.getLayoutParams();
        int progress = progesss1.getProgress();

        int labelWidth = progesssValue1.getWidth();

        // keep the progress label inside the bar's width
        if (fullWidth * progress / 100 + labelWidth * 0.5 > fullWidth) {
            // The label would overflow the right edge. With fullWidth 400, progress 95 and
            // labelWidth 60: 380 + 30 > 400, so leftMargin becomes 400 - 66 = 334.
            progessValueMf.leftMargin = (int) (fullWidth - labelWidth * 1.1);
        } else if (fullWidth * progress / 100 < labelWidth * 0.5) {
            // Near the start, such as progress 5 of 400 giving 20 < 30, the label is pinned to the
            // left edge.
            progessValueMf.leftMargin = 0;
        } else {
            // Otherwise the label is centred on the progress point: 400 at 50% with a 60-wide
            // label gives 200 - 30 = 170. fullWidth * progress / 100 is integer division.
            progessValueMf.leftMargin = (int) (fullWidth * progress / 100 - labelWidth * 0.5);
        }

        // Setting the params again requests a new layout, so the margin takes effect.
        progesssValue1.setLayoutParams(progessValueMf);
    }

}
