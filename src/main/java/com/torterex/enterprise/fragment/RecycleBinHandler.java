/*
 * Message dispatcher for RecycleBinFragment: the list and delete callbacks post result codes here,
 * and the history screen posts refresh requests through HandlerRegistry. Codes 0 and 3 to 5
 * forward to fragment methods, and codes 1, 2 and 6 end the refresh state and show a toast. Code 7
 * applies a finished delete or restore to the adapter and notifies other screens, and code 8
 * rereads the cached user and reloads. Code 7 reads the fragment's selectedList, adapter and
 * isRestoring, so those must describe the operation just sent.
 */
package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class RecycleBinHandler extends Handler {
    final RecycleBinFragment fragment;

    RecycleBinHandler(RecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.updateList();
                return;
            case 1:
                fragment.rlListRefresh.endRefreshing();
                fragment.rlListRefresh.endLoadingMore();
                ToastUtil.show(fragment.context, "网络异常请稍后再试");
                return;
            case 2:
                fragment.rlListRefresh.endRefreshing();
                fragment.rlListRefresh.endLoadingMore();
                ToastUtil.show(fragment.context, "解析异常");
                return;
            case 3:
                fragment.showDeleteDialog();
                return;
            case 4:
                fragment.clearSelection();
                return;
            case 5:
                fragment.restoreSelected();
                return;
            case 6:
                // obj must be a String, the server msg sent by the list or delete callback. A pull,
                // a load-more or the loading dialog of a delete or restore ends here.
                fragment.rlListRefresh.endRefreshing();
                fragment.rlListRefresh.endLoadingMore();
                LoadingDialogUtil.dismissLoading();
                String errorMsg = (String) msg.obj;
                ToastUtil.show(fragment.context, errorMsg);
                if ("登录过期,请重新登录".equals(errorMsg)) {
                    PreferencesUtil.putBoolean(fragment.context, "Identification", false);
                    fragment.gotoLogin();
                    return;
                }
                return;
            case 7:
                int j;
                // Each selected item is removed from the adapter one at a time; selectedList
                // itself is not cleared here.
                for (j = 0; j < fragment.selectedList.size(); j++) {
                    MyTranslationInfo myTranslationInfo = (MyTranslationInfo) fragment.selectedList.get(j);
                    fragment.adapter.removeItem(myTranslationInfo);
                }
                // selectedCount is zeroed before notifySelectState runs, so the selection UI
                // reports nothing selected.
                fragment.selectedCount = 0;
                LoadingDialogUtil.dismissLoading();
                // Page 1 is requested again so the list is rebuilt from the server after the local
                // removal.
                fragment.requestData(1);
                fragment.notifySelectState();
                // The count after local removal decides which view shows: zero rows hides the
                // refresh list and shows the no-data view.
                if (fragment.adapter.getItemCount() <= 0) {
                    fragment.rlListRefresh.setVisibility(View.GONE);
                    fragment.rvNodata.setVisibility(View.VISIBLE);
                } else {
                    fragment.rlListRefresh.setVisibility(View.VISIBLE);
                    fragment.rvNodata.setVisibility(View.GONE);
                }
                // isRestoring separates a restore from a permanent delete, since both finish
                // through code 7. A restore also sends 7 to the history handler, which reloads,
                // and 10 to the mine handler, each only when that handler is registered.
                if (fragment.isRestoring) {
                    ToastUtil.show(fragment.context, "恢复成功");
                    Handler handlerTransHistory = HandlerRegistry.getInstance().getHandler("HandlerId_TransHistoryFragment");
                    if (handlerTransHistory != null) {
                        handlerTransHistory.sendEmptyMessage(7);
                    }
                    Handler handlerMine = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
                    if (handlerMine != null) {
                        handlerMine.sendEmptyMessage(10);
                        return;
                    }
                    return;
                }
                ToastUtil.show(fragment.context, "彻底删除成功");
                return;
            case 8:
                // Code 8 arrives from the history screen after a delete there; the user is reread
                // from DataCache before reloadData, so the reload uses the current account.
                fragment.userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
                fragment.reloadData();
                return;
            default:
                return;
        }
    }
}
