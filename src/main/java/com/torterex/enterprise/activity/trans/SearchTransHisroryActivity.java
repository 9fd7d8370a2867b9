/*
 * Searches the user's translation tasks by keyword, by a time range, or by both, and keeps the
 * last three keywords in preferences. Search and range clicks, pull-to-refresh and load-more all
 * go through requestTranslations. That method records the page and posts the request with a
 * SearchTransCallback. showResults then replaces or extends the adapter list from translations,
 * depending on page. Tapping a finished item opens PicReadActivity with its id, title, type and
 * languages. initLists must run before any click or result, because it creates transAdapter and
 * loads searchHistory.
 */
package com.torterex.enterprise.activity.trans;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.StringListAdapter;
import com.torterex.enterprise.adapter.TranslationTaskAdapter;
import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DeleteEditText;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.StringUtils;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：历史搜索
 *
 */
public class SearchTransHisroryActivity extends BaseActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.det_keyword)
    DeleteEditText detKeyword;
    @BindView(R.id.tv_go_search)
    TextView tvGoSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_7days)
    TextView tv7days;
    @BindView(R.id.tv_15days)
    TextView tv15days;
    @BindView(R.id.tv_3months)
    TextView tv3months;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.rvSearchHistory)
    ListView rvSearchHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.lv_mytrans)
    RecyclerView lvMytrans;
    @BindView(R.id.rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.rv_nodata)
    RelativeLayout rvNodata;
    @BindView(R.id.ll_trans_history)
    LinearLayout llTransHistory;

    Handler handler = new SearchTransHandler(this);
    private StringListAdapter searchHistoryAdapter;
    /**
     * Limits initLists to one run per instance even if initData is invoked again, so adapters and
     * listeners are not rebuilt.
     */
    private boolean initialized = false;
    /**
     * Most recent keyword comes first. The search click keeps at most three entries and writes the
     * list back under "searchhistory".
     */
    private ArrayList<String> searchHistory;
    private TranslationTaskAdapter transAdapter;
    /**
     * 0 means no range. The 7-day, 15-day and 3-month buttons set 1, 2 and 3.
     */
    private int timeType = 0;
    /**
     * page 1 makes showResults call transAdapter.clear() before adding results; any other page
     * skips that call.
     * pageSize is sent as the rows parameter.
     */
    int page = 1, pageSize = 10, total;
    /**
     * Read by load-more. When false, no further page is requested.
     */
    boolean hasMore = true;
    /**
     * Read from the input on each search click and reused by later refresh and load-more requests,
     * so paging keeps the last search's title filter.
     */
    String keyword;
    /**
     * Rows that showResults hands to the adapter. On page 1 they replace the list; otherwise they
     * are appended.
     */
    ArrayList<MyTranslationInfo> translations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_trans_his;
    }

    @Override
    protected void initData() {
        if (!initialized) {
            initLists();
            initialized = true;
        }
    }

    /**
     * 初始化搜索历史和翻译列表
     */
    private void initLists() {
        // History is loaded once. The history adapter and its click listener exist only if the
        // list was non-empty here, so searchHistoryAdapter can stay null.
        searchHistory = PreferencesUtil.getList(context, "searchhistory");
        if (searchHistory.size() > 0) {
            searchHistoryAdapter = new StringListAdapter(context, searchHistory);
            rvSearchHistory.setAdapter(searchHistoryAdapter);
            searchHistoryAdapter.setOnItemClickListener(new SearchKeywordSelectListener(this));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lvMytrans.setLayoutManager(layoutManager);
        lvMytrans.setItemAnimator(new DefaultItemAnimator());
        // showResults and item clicks use this adapter, so it must exist before any result or tap
        // arrives.
        transAdapter = new TranslationTaskAdapter(lvMytrans);
        transAdapter.setOnItemChildClickListener(this);
        rlListRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, true);
        rlListRefresh.setRefreshViewHolder(refreshViewHolder);
        lvMytrans.setAdapter(transAdapter);
    }

    @OnClick({R.id.det_keyword, R.id.iv_back, R.id.tv_7days, R.id.tv_15days, R.id.tv_3months, R.id.iv_delete_history, R.id.tv_go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.det_keyword://获取焦点
                detKeyword.setCursorVisible(true);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_7days:
                // Each range button toggles. A second tap resets timeType to 0 and sends no new
                // request. Selecting a button sets its value, deselects and recolors the other
                // two, and reloads from page 1. Example: with 15 days selected, tapping 7 days
                // changes timeType from 2 to 1 and requests page 1.
                if (tv7days.isSelected()) {
                    timeType = 0;
                    tv7days.setSelected(false);
                    tv7days.setTextColor(this.getResources().getColor(R.color.color_default));
                } else {
                    timeType = 1;
                    tv7days.setSelected(true);
                    tv7days.setTextColor(this.getResources().getColor(R.color.color_enter));
                    tv15days.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv3months.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv15days.setSelected(false);
                    tv3months.setSelected(false);
                    requestTranslations(1);
                }
                break;
            case R.id.tv_15days:
                if (tv15days.isSelected()) {
                    timeType = 0;
                    tv15days.setSelected(false);
                    tv15days.setTextColor(this.getResources().getColor(R.color.color_default));
                } else {
                    // Same toggle as the 7-day button, with value 2.
                    timeType = 2;
                    tv7days.setSelected(false);
                    tv15days.setSelected(true);
                    tv15days.setTextColor(this.getResources().getColor(R.color.color_enter));
                    tv7days.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv3months.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv3months.setSelected(false);
                    requestTranslations(1);
                }
                break;
            case R.id.tv_3months:
                if (tv3months.isSelected()) {
                    timeType = 0;
                    tv3months.setSelected(false);
                    tv3months.setTextColor(this.getResources().getColor(R.color.color_default));
                } else {
                    // Same toggle again, with value 3.
                    timeType = 3;
                    tv7days.setSelected(false);
                    tv15days.setSelected(false);
                    tv3months.setSelected(true);
                    tv7days.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv15days.setTextColor(this.getResources().getColor(R.color.color_default));
                    tv3months.setTextColor(this.getResources().getColor(R.color.color_enter));
                    requestTranslations(1);
                }
                break;
            case R.id.iv_delete_history:
                // An empty string is stored rather than removing the key. The in-memory list is
                // cleared too, so the next search starts a fresh history. The adapter exists only
                // if history was non-empty at startup.
                if (searchHistory.size() > 0) {
                    PreferencesUtil.putString(context, "searchhistory", "");
                    searchHistory.clear();
                    if (searchHistoryAdapter != null) {
                        searchHistoryAdapter.clearItems();
                        searchHistoryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_go_search:
                keyword = detKeyword.getText().toString();
                // A search needs a keyword or a range. With neither, a toast is shown and no
                // request is made.
                if (StringUtils.isEmpty(keyword) && timeType == 0) {
                    ToastUtil.show(context, "请输入关键字，或者选择搜索范围");
                    break;
                } else {
                    if (!StringUtils.isEmpty(keyword)) {
                        // An existing equal keyword is moved to the front instead of being added
                        // twice. Example: [a, b, c] with search b gives [a, c], then [b, a, c].
                        // Search d gives [d, a, b, c], and index 3 is dropped to leave [d, a, b].
                        for (int i = 0; i < searchHistory.size(); i++) {
                            if (searchHistory.get(i).equals(keyword)) {
                                searchHistory.remove(i);
                            }
                        }
                        searchHistory.add(0, keyword);
                        if (searchHistory.size() > 3) {
                            searchHistory.remove(3);
                        }
                        PreferencesUtil.putList(context, "searchhistory", searchHistory);
                    }
                    // Runs for a keyword, a range or both. Only a non-empty keyword is saved to
                    // history above.
                    requestTranslations(1);

                    break;
                }
        }
    }

    /**
     * Swaps the history panel for the result list and passes translations to the adapter. clear()
     * must come before addMoreData(translations) on page 1. When getItemCount() is not positive,
     * the empty view replaces the refresh layout.
     */
    final void showResults() {
        llTransHistory.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);

        if (page == 1) {
            transAdapter.clear();
        }
        transAdapter.addMoreData(translations);

        // Both indicators are ended because this one method serves both refresh and load-more
        // replies.
        rlListRefresh.endRefreshing();
        rlListRefresh.endLoadingMore();
        // getItemCount covers every row held, so an empty later page leaves earlier rows and keeps
        // the list visible.
        if (transAdapter.getItemCount() <= 0) {
            rlListRefresh.setVisibility(View.GONE);
            rvNodata.setVisibility(View.VISIBLE);
        } else {
            rlListRefresh.setVisibility(View.VISIBLE);
            rvNodata.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新
     */
    private void refreshFirstPage() {
        // requestTranslations sets page again. With no user, the empty view is shown and no
        // request is made.
        page = 1;
        if (user != null)
            requestTranslations(page);
        else {
            rlListRefresh.setVisibility(View.GONE);
            rvNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 我的翻译条目点击
     *
     * @param parent
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // The item is read before the user check. Items flagged beUseless are ignored.
        MyTranslationInfo myTranslationInfo = transAdapter.getItem(position);
        if (user == null) return;
        if ((transAdapter.getItem(position)).isBeUseless()) return;
        int download = myTranslationInfo.getIsDownload();
        int status = myTranslationInfo.getStatue();
        // Only download state 3 with status 1 opens reading. Any other pair shows one of two
        // toasts, with status 0 or 1 getting the first. Example: download 2 with status 1 gives
        // the first toast; download 3 with status 2 gives the second.
        if (download == 3 && status == 1) {//是否可阅读
            // The type is lower-cased so "PNG" matches. A null doc type makes the tap do nothing.
            String filetype = myTranslationInfo.getDocType() == null ? null : myTranslationInfo.getDocType().toLowerCase();//文件类型
            if (filetype != null) {
                // Both branches build the same PicReadActivity intent with the same five extras.
                if (filetype.contains("jpg") || filetype.contains("jpeg") ||
                        filetype.contains("bmp") || filetype.contains("png")) {
                    //图片，进入阅读页
                    String fileid = myTranslationInfo.getId() + "";//文件ID， 传过去阅读
                    String name = myTranslationInfo.getTitle();
                    Intent intent = new Intent(context, PicReadActivity.class);
                    intent.putExtra("fileid", fileid);
                    intent.putExtra("name", name);
                    intent.putExtra("filetype", filetype);
                    intent.putExtra("fromLanguage", myTranslationInfo.getFromLanguage());
                    intent.putExtra("toLanguage", myTranslationInfo.getToLanguage());
                    startActivity(intent);
                } else {
                    //文档，进入阅读页
                    String fileid = myTranslationInfo.getId() + "";//文件ID， 传过去阅读
                    String name = myTranslationInfo.getTitle();
                    Intent intent = new Intent(context, PicReadActivity.class);
                    intent.putExtra("fileid", fileid);
                    intent.putExtra("name", name);
                    intent.putExtra("filetype", filetype);
                    intent.putExtra("fromLanguage", myTranslationInfo.getFromLanguage());
                    intent.putExtra("toLanguage", myTranslationInfo.getToLanguage());
                    startActivity(intent);
                }
            }
        } else {
            if (status == 0 || status == 1) {//翻译中
                ToastUtil.show(context, "文献翻译中，请耐心等待翻译成功后进行阅读");
            } else {//翻译失败
                ToastUtil.show(context, "文献翻译失败，请重新上传翻译");
            }
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshFirstPage();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request, so the request asks for the next page. When hasMore
        // is false, endLoadingMore() is called and false is returned.
        if (hasMore) {
            page = page + 1;
            // Without a user, page still advances and true is returned, but no request is sent.
            if (user != null)
                requestTranslations(page);
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    final void requestTranslations(int page) {
        // The field follows the page asked for, so a new search from page 1 replaces the list.
        // title is sent only for a non-empty keyword, and timeType only when nonzero. With no user,
        // no request is made.
        this.page = page;
        if (user == null) return;
        HashMap params = new HashMap<>();
        // userid and ticket come from the logged-in user. Page and rows are sent as strings; for
        // example, page 2 with pageSize 10 sends "2" and "10".
        params.put("userid", user.getId());
        params.put("page", page + "");
        params.put("rows", pageSize + "");
        params.put("ticket", user.getTicket());
        if (!StringUtils.isEmpty(keyword)) params.put("title", keyword);
        if (timeType != 0) params.put("timeType", timeType + "");
        // The reply is handled by a SearchTransCallback built on this activity.
        HttpHelper.post(params, new SearchTransCallback(this), ApiUrls.myTranslateUrl, context);
    }

}
