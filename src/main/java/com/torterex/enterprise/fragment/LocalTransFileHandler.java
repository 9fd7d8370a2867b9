/*
 * Dispatches integer message codes posted to this handler onto the owning fragment. Codes 0 and 3
 * to 5 call the fragment's list, delete-dialog, selection and share actions, codes 1, 2 and 6 show
 * a toast, and code 11 may start a reload of local files; unmatched codes are ignored.
 */
package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.ToastUtil;

class LocalTransFileHandler extends Handler {

    /**
     * Fragment whose methods and fields every case uses; set once in the constructor.
     */
    final LocalTransFileFragment fragment;

    LocalTransFileHandler(LocalTransFileFragment localTransFileFragment) {
        fragment = localTransFileFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.showTranslationList();
                break;
            case 1:
                ToastUtil.show(fragment.context, "网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(fragment.context, "解析异常");
                break;
            case 3:
                fragment.showDeleteDialog();
                break;
            case 4:
                fragment.clearSelection();
                break;
            case 5:
                fragment.shareSelected();
                break;
            case 6:
                // Code 6 expects msg.obj to be the String to show; any other type throws
                // ClassCastException here.
                String info = (String) msg.obj;
                ToastUtil.show(fragment.context, info);
                break;
            case 11:
                // reload the local files when the list is empty and not in selection mode
                int count = fragment.adapter.getItemCount();
                if (!fragment.selectionMode && count == 0) {
                    new LoadLocalFilesTask(fragment).execute();
                }
                break;
        }
    }
}
