/*
 * Shows the user's recycle bin as a paged RecyclerView whose rows can be checked, then permanently
 * deleted or restored. initList registers this fragment's handler in HandlerRegistry and fetches
 * the home activity's handler, which notifySelectState uses on every check toggle, so that lookup
 * must come before any click. Deleting and restoring both collect the checked rows into
 * selectedList, join their ids into one comma-separated tids value and post it with a
 * RecycleBinDeleteCallback, with isRestoring recording which of the two was sent. Refresh,
 * load-more and reloadData reset or advance currentPage and go through requestData, and updateList
 * shows the rows.
 */
package com.torterex.enterprise.fragment;

import android.app.Dialog;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.adapter.RecycleBinAdapter;
import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RecycleBinFragment extends BaseFragment implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    RecycleBinAdapter adapter;
    Handler handler = new RecycleBinHandler(this);
    /**
     * Rows from the latest list response; updateList appends them to the adapter.
     */
    ArrayList<MyTranslationInfo> dataList = new ArrayList();
    @BindView(R.id.fragment_mytrans_lv_mytrans)
    RecyclerView lvMytrans;
    @BindView(R.id.fragment_mytrans_rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.fragment_mytrans_rv_nodata)
    RelativeLayout rvNodata;
    @BindView(R.id.fragment_recycle_tv_recovery)
    TextView tv_recovery;
    /**
     * The home activity's handler, found by its registry key; every selection message goes to it.
     */
    private Handler homeHandler;
    int currentPage = 1;
    int pageSize = 10;
    int pageTotal;
    boolean hasMore = true;
    /**
     * Number of checked rows, raised or lowered on each toggle and reset to 0 by clearSelection,
     * refresh and reloadData.
     */
    int selectedCount = 0;
    /**
     * True once the home screen has been sent the start-of-selection message; it picks which
     * message kind notifySelectState sends.
     */
    private boolean selectionActive = false;
    /**
     * Rows picked by the last delete or restore, rebuilt on each such call.
     */
    ArrayList selectedList = new ArrayList();
    Dialog dialog;
    /**
     * Set true by restoreSelected and false by deleteSelected, since both post with the same
     * callback type.
     */
    boolean isRestoring = false;

    @Override
    protected void initView() {
        this.initList();
    }

    private void initList() {
        // context is taken from the fragment here before the layout manager, refresh view holder
        // and dialogs use it.
        this.context = this.getContext();
        this.tv_recovery.setText("暂无回收记录");
        // Registering under a fixed key lets other screens send to this fragment's handler; the
        // home handler is read once here and reused.
        HandlerRegistry.getInstance().putHandler("HandlerId_RecycleBinFragment", this.handler);
        this.homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");
        // false keeps the normal item order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.lvMytrans.setLayoutManager(layoutManager);
        this.lvMytrans.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the RecyclerView itself; taps on row child views arrive in
        // onItemChildClick.
        this.adapter = new RecycleBinAdapter(this.lvMytrans);
        this.adapter.setOnItemChildClickListener(this);
        this.rlListRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this.context, true);
        this.rlListRefresh.setRefreshViewHolder(refreshViewHolder);
        this.lvMytrans.setAdapter(this.adapter);
        if (this.userBean != null) {
            this.requestData(1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trans_history;
    }

    final void updateList() {
        // Page 1 replaces the rows; later pages append to them.
        if (this.currentPage == 1) {
            this.adapter.clear();
        }

        this.adapter.addMoreData(this.dataList);
        this.rlListRefresh.endRefreshing();
        this.rlListRefresh.endLoadingMore();
        // getItemCount covers kept and new rows alike, so an empty later page still leaves the
        // list shown.
        if (this.adapter.getItemCount() <= 0) {
            this.rlListRefresh.setVisibility(View.GONE);
            this.rvNodata.setVisibility(View.VISIBLE);
        } else {
            this.rlListRefresh.setVisibility(View.VISIBLE);
            this.rvNodata.setVisibility(View.GONE);
        }

    }

    /**
     * Unchecks every row and zeroes the count without sending a message to the home screen; one
     * notifyDataSetChangedWrapper call then redraws all rows.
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
        this.isRestoring = false;
        String id = "";
        this.selectedList.clear();
        int size = this.adapter.getData().size();

        // Each checked row adds its id and a trailing comma, so rows 12 and 15 give "12,15,".
        for (int i = 0; i < size; ++i) {
            MyTranslationInfo dataInfo = this.adapter.getData().get(i);
            if (dataInfo.isChecked()) {
                id = id + dataInfo.getId() + ",";
                this.selectedList.add(dataInfo);
            }
        }

        // With nothing checked, id stays empty and no request is sent.
        if (!StringUtils.isEmpty(id)) {
            // Cutting at the last comma turns "12,15," into "12,15".
            id = id.substring(0, id.lastIndexOf(","));
            HashMap params = new HashMap();
            params.put("userid", this.userBean.getId());
            params.put("tids", id);
            params.put("ticket", this.userBean.getTicket());
            params.put("type", "1");
            // Permanent delete posts to the recycle delete endpoint, with type "1" as in restore.
            HttpHelper.post(params, new RecycleBinDeleteCallback(this), ApiUrls.delMyRecycleUrl, this.context);
        }

    }

    final void showDeleteDialog() {
        // The dialog uses the CircleDialog style and a custom layout, and being cancelable it may
        // be dismissed with the back key.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.context, R.style.CircleDialog);
        View view = View.inflate(this.context, R.layout.dialog_recycle_delete, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tv_desc = (TextView) view.findViewById(R.id.dialog_delete_tv_desc);
        tv_desc.setText("删除后将不可恢复");
        // Confirm and cancel each get a listener that holds this fragment; the created dialog is
        // kept in the dialog field.
        view.findViewById(R.id.dialog_delete_tv_sure).setOnClickListener(new RecycleBinDeleteClickListener(this));
        view.findViewById(R.id.dialog_delete_tv_cancel).setOnClickListener(new RecycleBinDismissListener(this));
        this.dialog = builder.create();
        this.dialog.show();
    }

    /**
     * Collects ids exactly as deleteSelected does but posts them to the recover endpoint, with
     * isRestoring set true first.
     */
    final void restoreSelected() {
        this.isRestoring = true;
        String id = "";
        this.selectedList.clear();
        int size = this.adapter.getData().size();

        for (int i = 0; i < size; ++i) {
            MyTranslationInfo dataInfo = this.adapter.getData().get(i);
            if (dataInfo.isChecked()) {
                id = id + dataInfo.getId() + ",";
                this.selectedList.add(dataInfo);
            }
        }

        // The loading dialog opens before the request is posted.
        LoadingDialogUtil.showLoading(this.context, "恢复中...");
        if (!StringUtils.isEmpty(id)) {
            id = id.substring(0, id.lastIndexOf(","));
            HashMap params = new HashMap();
            params.put("userid", this.userBean.getId());
            params.put("tids", id);
            params.put("ticket", this.userBean.getTicket());
            params.put("type", "1");
            HttpHelper.post(params, new RecycleBinDeleteCallback(this), ApiUrls.recoverMyRecycleUrl, this.context);
        }

    }

    // Tells the home screen about the selection; arg1 marks this tab, arg2 carries the selected count
    final void notifySelectState() {
        Message msg;
        // On the first checked row the selection becomes active and what=1 is sent with the count,
        // so one checked row sends (1, 3, 1).
        if (this.selectedCount > 0 && !this.selectionActive) {
            this.selectionActive = true;
            msg = this.homeHandler.obtainMessage(1, 3, this.selectedCount);
            this.homeHandler.sendMessage(msg);
        } else if (this.selectedCount <= 0 && this.selectionActive) {
            this.selectionActive = false;
            msg = this.homeHandler.obtainMessage(2);
            this.homeHandler.sendMessage(msg);
        } else {
            // Any other case, such as going from 1 to 2 checked rows, sends what=3 with the new
            // count; 0 checked with no active selection also lands here with count 0.
            msg = this.homeHandler.obtainMessage(3, 3, this.selectedCount);
            this.homeHandler.sendMessage(msg);
        }

    }

    /**
     * Restarts at page 1 and drops the selection state; without a user it shows the no-data view
     * instead of sending a request.
     */
    final void reloadData() {
        this.currentPage = 1;
        this.selectionActive = false;
        this.selectedCount = 0;
        if (this.userBean != null) {
            this.requestData(this.currentPage);
        } else {
            this.rlListRefresh.setVisibility(View.GONE);
            this.rvNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        MyTranslationInfo mInfo = this.adapter.getItem(position);
        // Only the status icon toggles a row's check; taps on other child views do nothing here.
        if (childView.getId() != R.id.item_recycle_content_ll_choice && childView.getId() == R.id.item_recycle_iv_status) {
            // The flag is flipped first and the count follows its new value, so checking adds 1
            // and unchecking subtracts 1.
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
        // Page, selection flag and count are reset so notifySelectState starts afresh once page 1
        // replaces the list.
        this.currentPage = 1;
        this.selectionActive = false;
        this.selectedCount = 0;
        if (this.userBean != null) {
            this.requestData(this.currentPage);
        } else {
            this.rlListRefresh.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When hasMore is false or no user is logged in, no request is sent and false is returned.
        // Otherwise the page is advanced before the request.
        if (this.hasMore && this.userBean != null) {
            ++this.currentPage;
            this.requestData(this.currentPage);

            return true;
        } else {
            this.rlListRefresh.endLoadingMore();
            return false;
        }
    }

    /**
     * Sends the user id, page and ticket to the recycle list endpoint; no rows value is included.
     */
    void requestData(int page) {
        HashMap params = new HashMap();
        params.put("userid", this.userBean.getId());
        params.put("page", page + "");
        params.put("ticket", this.userBean.getTicket());
        HttpHelper.post(params, new RecycleBinListCallback(this), ApiUrls.myRecycleListUrl, this.context);
    }

}
