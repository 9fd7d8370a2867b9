/*
 * Message dispatcher for TransHistoryFragment. The list and delete callbacks post result codes
 * here, and other screens post reload requests through HandlerRegistry. Codes 0, 3 and 4 forward
 * to fragment methods, and codes 1, 2 and 6 end the refresh state and show a toast. Code 5 applies
 * a finished delete and tells the recycle bin and mine screens, while 7 and 8 reread login state
 * and reload. Code 5 reads selectedList and adapter, so both must still hold the deleted items
 * when it arrives.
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
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class TransHistoryHandler extends Handler {
    final TransHistoryFragment fragment;

    TransHistoryHandler(TransHistoryFragment transHistoryFragment) {
        this.fragment = transHistoryFragment;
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
                // Removes each selected item from the adapter; the cast needs selectedList to hold
                // only MyTranslationInfo.
                for (int i = 0; i < fragment.selectedList.size(); i++) {
                    fragment.adapter.removeItem((MyTranslationInfo) fragment.selectedList.get(i));
                }
                // The count is zeroed before notifySelectState, so the selection UI shows none
                // selected.
                fragment.selectedCount = 0;
                fragment.notifySelectState();
                // Page 1 is requested and reloadData runs right after it; the empty check below
                // uses the adapter count left by the local removal.
                fragment.requestData(1);
                fragment.reloadData();
                if (fragment.adapter.getItemCount() <= 0){
                    fragment.rlListRefresh.setVisibility(View.GONE);
                    fragment.rvNodata.setVisibility(View.VISIBLE);
                } else {
                    fragment.rlListRefresh.setVisibility(View.VISIBLE);
                    fragment.rvNodata.setVisibility(View.GONE);
                }
                ToastUtil.show(fragment.context, "删除成功");
                // Deleted history items are sent to the recycle bin, which reloads on 8; the mine
                // screen gets 10. Each is sent only if that handler is registered.
                Handler handlerRecycleBin = HandlerRegistry.getInstance().getHandler("HandlerId_RecycleBinFragment");
                if (handlerRecycleBin != null) {
                    handlerRecycleBin.sendEmptyMessage(8);
                }
                Handler handlerMine = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
                if (handlerMine != null) {
                    handlerMine.sendEmptyMessage(10);
                    return;
                }
                return;
            case 6:
                fragment.rlListRefresh.endRefreshing();
                fragment.rlListRefresh.endLoadingMore();
                // obj must be a String, the server msg sent by the list or delete callback;
                // matching the fixed text clears Identification and calls gotoLogin.
                String errorMsg = (String) msg.obj;
                ToastUtil.show(fragment.context, errorMsg);
                if ("登录过期,请重新登录".equals(errorMsg)) {
                    PreferencesUtil.putBoolean(fragment.context, "Identification", false);
                    fragment.gotoLogin();
                    return;
                }
                return;
            case 7:
                // Codes 7 and 8 do the same work; 7 is what the recycle bin sends after a restore.
                // Login flag and user are reread before reloadData, so the reload follows the
                // current account.
                fragment.isIdentified = PreferencesUtil.getBoolean(fragment.context, "Identification", false);
                fragment.userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
                fragment.reloadData();
                return;
            case 8:
                fragment.isIdentified = PreferencesUtil.getBoolean(fragment.context, "Identification", false);
                fragment.userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
                fragment.reloadData();
                return;
            default:
                return;
        }
    }
}
