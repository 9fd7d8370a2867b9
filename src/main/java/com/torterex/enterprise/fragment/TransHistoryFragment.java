/*
 * Shows the user's translation history as a paged, checkable RecyclerView. Tapping a row's content
 * opens a finished document in PicReadActivity or shows a status toast. Tapping its status icon
 * toggles the check, and notifySelectState reports the count to the home activity's handler found
 * in HandlerRegistry; checked rows can then be sent to the recycle bin through deleteSelected.
 * Lists load only when the stored Identification preference is true and a user is logged in, and
 * reloadData is the common entry used by onResume, pull-to-refresh and the refresh text.
 */
package com.torterex.enterprise.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.trans.PicReadActivity;
import com.torterex.enterprise.adapter.TransHistoryAdapter;
import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.StringUtils;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TransHistoryFragment extends BaseFragment implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Holds the shown rows; item child clicks on it arrive in onItemChildClick.
     */
    TransHistoryAdapter adapter;
    Handler handler = new TransHistoryHandler(this);
    @BindView(R.id.fragment_mytrans_lv_mytrans)
    RecyclerView lvMytrans;
    @BindView(R.id.fragment_mytrans_rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.fragment_mytrans_rv_nodata)
    RelativeLayout rvNodata;
    /**
     * Sent as the rows parameter, so each page asks for up to 10 entries.
     */
    int pageSize = 10;
    int pageTotal;
    boolean hasMore = true;
    int currentPage = 1;
    private Handler homeHandler;
    /**
     * Read once in initList from the Identification preference; while false, reloadData shows the
     * no-data view.
     */
    boolean isIdentified;
    /**
     * Number of checked rows, raised or lowered on each toggle and reset by clearSelection and
     * reloadData.
     */
    int selectedCount = 0;
    /**
     * True once the home screen has been sent the start-of-selection message; it picks the message
     * kind in notifySelectState.
     */
    private boolean selectionActive = false;
    /**
     * Rows from the latest list response; updateList appends them to the adapter.
     */
    ArrayList<MyTranslationInfo> dataList = new ArrayList();
    /**
     * Rows picked by the last delete, rebuilt on each call.
     */
    ArrayList selectedList = new ArrayList();
    Dialog dialog;

    @Override
    protected void initView() {
        this.initList();
    }

    private void initList() {
        // This fragment's handler is registered under its own key, separate from the recycle
        // bin's.
        HandlerRegistry.getInstance().putHandler("HandlerId_TransHistoryFragment", this.handler);
        this.homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.lvMytrans.setLayoutManager(layoutManager);
        this.lvMytrans.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new TransHistoryAdapter(this.lvMytrans);
        this.adapter.setOnItemChildClickListener(this);
        this.rlListRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this.context, true);
        this.rlListRefresh.setRefreshViewHolder(refreshViewHolder);
        this.lvMytrans.setAdapter(this.adapter);
        // The preference defaults to false, so with no stored value the first load is skipped.
        this.isIdentified = PreferencesUtil.getBoolean(this.context, "Identification", false);
        if (this.isIdentified && this.userBean != null) {
            this.requestData(1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trans_history;
    }

    final void updateList() {
        // Page 1 replaces the rows and later pages append, so an empty later page still leaves the
        // list shown.
        if (this.currentPage == 1) {
            this.adapter.clear();
        }

        this.adapter.addMoreData(this.dataList);
        this.rlListRefresh.endRefreshing();
        this.rlListRefresh.endLoadingMore();
        if (this.adapter.getItemCount() <= 0) {
            this.rlListRefresh.setVisibility(View.GONE);
            this.rvNodata.setVisibility(View.VISIBLE);
        } else {
            this.rlListRefresh.setVisibility(View.VISIBLE);
            this.rvNodata.setVisibility(View.GONE);
        }

    }

    /**
     * Unchecks every row and zeroes the count without messaging the home screen, then redraws all
     * rows at once.
     */
    final void clearSelection() {
        this.selectionActive = false;
        this.selectedCount = 0;
        int size = this.adapter.getData().size();

        for (int i = 0; i < size; ++i) {
            MyTranslationInfo dataInfo = this.adapter.getData().get(i);
            if (dataInfo.isChecked()) {
                dataInfo.setChecked(false);
            }
        }

        this.adapter.notifyDataSetChangedWrapper();
    }

    final void deleteSelected() {
        String id = "";
        this.selectedList.clear();
        int size = this.adapter.getData().size();

        // Each checked row adds its id and a trailing comma, so rows 7 and 9 give "7,9,".
        for (int i = 0; i < size; ++i) {
            MyTranslationInfo dataInfo = this.adapter.getData().get(i);
            if (dataInfo.isChecked()) {
                id = id + dataInfo.getId() + ",";
                this.selectedList.add(dataInfo);
            }
        }

        // With nothing checked no request is sent; otherwise cutting at the last comma turns
        // "7,9," into "7,9".
        if (!StringUtils.isEmpty(id)) {
            id = id.substring(0, id.lastIndexOf(","));
            HashMap params = new HashMap();
            params.put("userid", this.userBean.getId());
            params.put("tids", id);
            params.put("ticket", this.userBean.getTicket());
            // Posts to the move-to-recycle endpoint with no type parameter, unlike the recycle
            // bin's delete and restore.
            HttpHelper.post(params, new TransHistoryDeleteCallback(this), ApiUrls.moveToRecycleUrl, this.context);
        }

    }

    /**
     * Reuses the recycle bin's delete layout and CircleDialog style; confirm and cancel each get a
     * listener that holds this fragment.
     */
    final void showDeleteDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.context, R.style.CircleDialog);
        View view = View.inflate(this.context, R.layout.dialog_recycle_delete, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tv_desc = (TextView) view.findViewById(R.id.dialog_delete_tv_desc);
        view.findViewById(R.id.dialog_delete_tv_sure).setOnClickListener(new TransHistoryDeleteClickListener(this));
        view.findViewById(R.id.dialog_delete_tv_cancel).setOnClickListener(new TransHistoryDismissListener(this));
        this.dialog = builder.create();
        this.dialog.show();
    }

    // Tells the home screen about the selection; arg1 marks this tab, arg2 carries the selected count
    final void notifySelectState() {
        Message msg;
        // On the first checked row, what=1 is sent with the count, so one checked row sends (1, 1,
        // 1).
        if (this.selectedCount > 0 && !this.selectionActive) {
            this.selectionActive = true;
            msg = this.homeHandler.obtainMessage(1, 1, this.selectedCount);
            this.homeHandler.sendMessage(msg);
        } else if (this.selectedCount <= 0 && this.selectionActive) {
            this.selectionActive = false;
            msg = this.homeHandler.obtainMessage(2);
            this.homeHandler.sendMessage(msg);
        } else {
            // Any other case, such as going from 2 to 3 checked rows, sends what=3 with the new
            // count.
            msg = this.homeHandler.obtainMessage(3, 1, this.selectedCount);
            this.homeHandler.sendMessage(msg);
        }

    }

    final void reloadData() {
        this.currentPage = 1;
        this.selectionActive = false;
        this.selectedCount = 0;
        // A false Identification flag and a missing user both end at the no-data view.
        if (this.isIdentified) {
            if (this.userBean != null) {
                this.requestData(this.currentPage);
            } else {
                this.rlListRefresh.setVisibility(View.GONE);
                this.rvNodata.setVisibility(View.VISIBLE);
            }
        } else {
            this.rlListRefresh.setVisibility(View.GONE);
            this.rvNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        MyTranslationInfo mInfo = this.adapter.getItem(position);
        // The content area opens the document; the status icon branch below handles checking.
        if (childView.getId() == R.id.item_recycle_content_ll_choice) {
            // A tap without a logged-in user goes to login instead.
            if (this.userBean == null) {
                this.gotoLogin();
            } else {
                // Rows for which isBeUseless is true ignore taps.
                if (this.adapter.getItem(position).isBeUseless()) {
                    return;
                }

                int isDownload = mInfo.getIsDownload();
                int status = mInfo.getStatue();
                // Only isDownload 3 with status 1 opens the reader; otherwise status 0 or 1 gives
                // the waiting toast and any other status the failure toast.
                if (isDownload == 3 && status == 1) {
                    String type = mInfo.getDocType();
                    // A null docType means the tap does nothing.
                    if (type != null) {
                        type = type.toLowerCase();
                        Intent it;
                        // Image and non-image types build the same PicReadActivity intent, with
                        // the type passed lower-cased, so "PDF" arrives as "pdf".
                        if (!type.contains("jpg") && !type.contains("jpeg") && !type.contains("bmp") && !type.contains("png")) {
                            String fileId = "" + mInfo.getId();
                            String name = mInfo.getTitle();
                            String sourceLang = mInfo.getFromLanguage();
                            String trgtLang = mInfo.getToLanguage();
                            it = new Intent(this.context, PicReadActivity.class);
                            it.putExtra("fileid", fileId);
                            it.putExtra("name", name);
                            it.putExtra("filetype", type);
                            it.putExtra("fromLanguage", sourceLang);
                            it.putExtra("toLanguage", trgtLang);
                            this.startActivity(it);
                        } else {
                            String fileId = "" + mInfo.getId();
                            String name = mInfo.getTitle();
                            String sourceLang = mInfo.getFromLanguage();
                            String trgtLang = mInfo.getToLanguage();
                            it = new Intent(this.context, PicReadActivity.class);
                            it.putExtra("fileid", fileId);
                            it.putExtra("name", name);
                            it.putExtra("filetype", type);
                            it.putExtra("fromLanguage", sourceLang);
                            it.putExtra("toLanguage", trgtLang);
                            this.startActivity(it);
                        }
                    }
                } else if (status == 0 || status == 1) {
                    ToastUtil.show(this.context, "文献翻译中，请耐心等待翻译成功后进行阅读");
                } else {
                    ToastUtil.show(this.context, "文献翻译失败，请重新上传翻译");
                }
            }
        } else if (childView.getId() == R.id.item_recycle_iv_status) {
            // The flag is flipped first and the count follows its new value before the home screen
            // is told.
            mInfo.setChecked(!mInfo.isChecked());
            this.adapter.notifyDataSetChangedWrapper();
            if (mInfo.isChecked()) {
                ++this.selectedCount;
            } else {
                --this.selectedCount;
            }

            this.notifySelectState();
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // This is the same path taken by the refresh text and by onResume().
        this.reloadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With hasMore true the page is advanced and true is returned; otherwise the footer is
        // closed and false returned.
        if (this.hasMore) {
            ++this.currentPage;
            if (this.userBean != null) {
                this.requestData(this.currentPage);
            }

            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    /**
     * Bound to the refresh text through the view binding's click listener.
     */
    @OnClick({R.id.fragment_mytrans_tv_refresh})
    public void onViewClicked() {
        this.reloadData();
    }

    /**
     * Every resume reloads page 1, so the list is fetched again each time the fragment comes back
     * into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.reloadData();
    }

    /**
     * Posts the user id, page, rows and ticket to the translation list endpoint with a
     * TransHistoryListCallback.
     */
    void requestData(int page) {
        HashMap params = new HashMap();
        params.put("userid", this.userBean.getId());
        params.put("page", page + "");
        params.put("rows", this.pageSize + "");
        params.put("ticket", this.userBean.getTicket());
        HttpHelper.post(params, new TransHistoryListCallback(this), ApiUrls.myTranslateUrl, this.context);
    }

}
