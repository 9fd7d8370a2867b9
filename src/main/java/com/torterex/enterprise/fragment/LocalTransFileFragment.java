/*
 * Lists translated documents stored on the device in a pull-to-refresh list, and lets the user
 * check items to delete or share them. Setup runs once from initView: it registers this fragment's
 * handler in HandlerRegistry and starts LoadLocalFilesTask, whose results reach the screen through
 * showTranslationList. Each toggle of an item's status icon adjusts checkedCount, then
 * notifySelectionChanged sends a message to the home screen's handler, so that handler must be
 * registered before setup looks it up. clearSelection, deleteSelected, showDeleteDialog and
 * shareSelected are package-private so other classes in this package can call them, and
 * shareSelected needs exactly one checked item.
 */
package com.torterex.enterprise.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.adapter.TranslationListAdapter;
import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.MediaScanner;
import com.torterex.enterprise.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-child click listener and refresh delegate, so the adapter and the refresh
 * layout call back into this instance.
 */
public class LocalTransFileFragment extends BaseFragment implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.lv_mytrans)
    RecyclerView lvMytrans;
    @BindView(R.id.rv_nodata)
    RelativeLayout rvNodata;
    /**
     * Holds the dialog from the most recent showDeleteDialog call; each call replaces it.
     */
    Dialog deleteDialog;
    TranslationListAdapter adapter;
    /**
     * showTranslationList copies this list into the adapter; no method of this class adds to it.
     */
    ArrayList<MyTranslationInfo> translationList;
    /**
     * Registered under HandlerId_LocalTransFileFragment in lazyLoadedData so other screens can
     * send this fragment messages.
     */
    private Handler localHandler;
    /**
     * Looked up once in lazyLoadedData; notifySelectionChanged sends to it with no null check.
     */
    private Handler homeHandler;
    /**
     * Number of checked items as counted by toggles; clearSelection and deleteSelected reset it to
     * zero.
     */
    private int checkedCount;
    /**
     * Set on first setup so a later initView does not register the handler again or build a second
     * adapter.
     */
    private boolean isPrepared_Local;
    /**
     * True while the home screen has been told a selection exists; notifySelectionChanged uses it
     * to send the enter and leave messages once per transition.
     */
    boolean selectionMode;
    /**
     * Assigned only here, at 1, so showTranslationList empties the adapter on every load.
     */
    private int pageIndex;
    /**
     * Scratch list for deleteSelected, cleared at the start of each call.
     */
    private ArrayList selectedList;

    public LocalTransFileFragment() {
        translationList = new ArrayList();
        localHandler = new LocalTransFileHandler(this);
        checkedCount = 0;
        isPrepared_Local = false;
        selectionMode = false;
        pageIndex = 1;
        selectedList = new ArrayList();
    }

    /**
     * Package-level static bridge to the private getFileExsit for other classes in this package;
     * it returns the same list it was given.
     */
    static ArrayList collectDocuments(LocalTransFileFragment fragment, ArrayList list, File file) {
        return fragment.getFileExsit(list, file);
    }

    /**
     * The array from listFiles is discarded, so entries reach arrayList only through
     * LocalFileFilter, which is handed the list. If file is not a readable directory, listFiles
     * returns null and the list comes back unchanged.
     */
    private ArrayList<MyTranslationInfo> getFileExsit(ArrayList<MyTranslationInfo> arrayList, File file) {
        file.listFiles(new LocalFileFilter(this, arrayList));
        return arrayList;
    }

    private void lazyLoadedData() {
        // Set first so any later initView call skips this whole setup.
        isPrepared_Local = true;
        HandlerRegistry.getInstance().putHandler("HandlerId_LocalTransFileFragment", localHandler);
        homeHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");
        // VERTICAL with reverse false gives a plain top-to-bottom list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lvMytrans.setLayoutManager(linearLayoutManager);
        lvMytrans.setItemAnimator(new DefaultItemAnimator());
        // The adapter and its click listener are in place before the load task starts, so the
        // loaded results have a list to fill.
        adapter = new TranslationListAdapter(lvMytrans);
        adapter.setOnItemChildClickListener(this);
        rlListRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(context, false);
        rlListRefresh.setRefreshViewHolder(refreshViewHolder);
        lvMytrans.setAdapter(adapter);
        // Loads in the background; pull-to-refresh starts the same task again.
        new LoadLocalFilesTask(this).execute(new Void[0]);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true without starting any load; only showTranslationList calls endLoadingMore.
        return true;
    }

    /**
     * Only clicks on the status icon toggle the item. checkedCount moves by one per toggle, so it
     * matches the number of checked items only while every toggle passes through here.
     */
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        MyTranslationInfo item = adapter.getItem(position);
        if (view.getId() != R.id.item_recycle_content_ll_choice && view.getId() == R.id.item_recycle_iv_status) {
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChangedWrapper();
            if (item.isChecked()) {
                checkedCount++;
            } else {
                checkedCount--;
            }
            // Example: checking a first item moves checkedCount from 0 to 1 and, with
            // selectionMode false, sends the enter-selection message.
            notifySelectionChanged();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the whole directory listing rather than fetching a further page.
        new LoadLocalFilesTask(this).execute(new Void[0]);
    }

    /**
     * Runs after a load; with pageIndex 1 the adapter is emptied first, so a reload replaces the
     * rows instead of adding duplicates.
     */
    final void showTranslationList() {
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addMoreData(translationList);
        adapter.notifyDataSetChangedWrapper();
        // Ends both the refresh indicator and the load-more indicator, whichever one started the
        // load.
        rlListRefresh.endRefreshing();
        rlListRefresh.endLoadingMore();
        // Chooses between the list and the empty-state view by the row count; for example, 0 rows
        // hides the refresh layout and shows rvNodata.
        if (adapter.getItemCount() <= 0) {
            rlListRefresh.setVisibility(View.GONE);
            rvNodata.setVisibility(View.VISIBLE);
        } else {
            rlListRefresh.setVisibility(View.VISIBLE);
            rvNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks every row and resets the count, but sends nothing to the home handler, so callers
     * must update the home screen themselves.
     */
    final void clearSelection() {
        selectionMode = false;
        checkedCount = 0;
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            MyTranslationInfo item = adapter.getData().get(i);
            if (item.isChecked()) {
                item.setChecked(false);
            }
        }
        adapter.notifyDataSetChangedWrapper();
    }

    /**
     * Works in two passes: checked rows are collected first and removed afterwards, so removals
     * never shift the indices the first loop walks.
     */
    final void deleteSelected() {
        selectedList.clear();
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            MyTranslationInfo item = adapter.getData().get(i);
            if (item.isChecked()) {
                File file = new File(item.getLocalpath());
                // A row whose file is already gone is still removed from the list.
                if (file.exists()) {
                    file.delete();
                }
                selectedList.add(item);
                // MediaScanner is built with each checked file after the delete step, whether or
                // not the file existed.
                new MediaScanner(context, file);
            }
        }
        for (int i = 0; i < selectedList.size(); i++) {
            adapter.removeItem((MyTranslationInfo) selectedList.get(i));
        }
        // With selectionMode true this sends message 2 and leaves selection mode; if it was
        // already false, the else branch sends message 3 with a count of 0. The toast shows
        // whatever delete returned.
        checkedCount = 0;
        notifySelectionChanged();
        ToastUtil.show(context, "删除成功");
    }

    final void showDeleteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CircleDialog);
        View dialogView = View.inflate(context, R.layout.dialog_delete1, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        ((TextView) dialogView.findViewById(R.id.dialog_delete_tv_desc)).setText("删除后重新下载不扣积分");
        dialogView.findViewById(R.id.dialog_delete_tv_sure).setOnClickListener(new LocalTransDialogClickListener(this));
        dialogView.findViewById(R.id.dialog_delete_tv_cancel).setOnClickListener(new DismissDialogClickListener(this));
        // Stored before show, so the field refers to the visible dialog while its buttons can be
        // pressed.
        deleteDialog = dialogBuilder.create();
        deleteDialog.show();
    }

    // Reports the current selection state to the home screen
    private void notifySelectionChanged() {
        // Trace: going from 0 to 1 checked with selectionMode false sends what 1, arg1 2, arg2 1
        // and enters selection mode. Going from 1 to 2 sends what 3 with arg2 2, and going from 1
        // to 0 sends what 2 and leaves selection mode.
        if (checkedCount > 0 && !selectionMode) {
            selectionMode = true;
            Message msg = homeHandler.obtainMessage(1, 2, checkedCount);
            homeHandler.sendMessage(msg);
        } else if (checkedCount <= 0 && selectionMode) {
            selectionMode = false;
            Message msg = homeHandler.obtainMessage(2);
            homeHandler.sendMessage(msg);
        } else {
            Message msg = homeHandler.obtainMessage(3, 2, checkedCount);
            homeHandler.sendMessage(msg);
        }
    }

    final void shareSelected() {
        // Shares only when exactly one item is checked; any other count, including 0, shows the
        // one-document toast.
        if (checkedCount == 1) {
            String path = null;
            int size = adapter.getData().size();
            for (int i = 0; i < size; i++) {
                // Takes the first checked row, and the loop stops there.
                MyTranslationInfo item = adapter.getData().get(i);
                if (item.isChecked()) {
                    path = item.getLocalpath();
                    break;
                }
            }
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!resInfo.isEmpty()) {
                List targetedShareIntents = new ArrayList<>();
                for (ResolveInfo info : resInfo) {
                    Intent targeted = new Intent("android.intent.action.SEND");
                    targeted.setType("application/*");
                    ActivityInfo activityInfo = info.activityInfo;
                    String activityName = activityInfo.name;
                    // Only WeChat and QQ are offered as share targets
                    if (!activityName.equals("com.tencent.mm.ui.tools.ShareImgUI")
                            && !activityName.equals("com.tencent.mobileqq.activity.JumpActivity")) {
                        continue;
                    }
                    File file = new File(path);
                    targeted.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file));
                    targeted.putExtra("android.intent.extra.SUBJECT", "主题");
                    targeted.setPackage(activityInfo.packageName);
                    // setClassName pins the intent to that exact activity, not just the package.
                    targeted.setClassName(activityInfo.packageName, info.activityInfo.name);
                    targetedShareIntents.add(targeted);
                }
                if (targetedShareIntents.isEmpty()) {
                    Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first targeted intent becomes the chooser's base and the rest are added as
                // extra initial intents; with one target, the extra array is empty.
                Intent chooserIntent = Intent.createChooser((Intent) targetedShareIntents.remove(0), "选择分享");
                if (chooserIntent != null) {
                    chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS",
                            (Parcelable[]) targetedShareIntents.toArray(new Parcelable[0]));
                    try {
                        startActivity(chooserIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Reached when no app answers the text/plain query; the method then ends with no
            // message.
            return;
        }
        ToastUtil.show(context, "一次只可分享一个文档");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_trans_file;
    }

    @Override
    protected void initView() {
        // initView may run more than once; the flag keeps setup to the first call.
        if (!isPrepared_Local) {
            lazyLoadedData();
        }
    }
}
