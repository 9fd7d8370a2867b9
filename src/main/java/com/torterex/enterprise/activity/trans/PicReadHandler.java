/*
 * Maps each integer message code to UI and state changes on PicReadActivity: page loading, error
 * toasts, login expiry and a document download. Many cases hide the loading dialog and clear
 * isLoaded, and several failure cases reset lastPage to -1. The download runs as a chain of codes.
 * Code 8 checks for a cached copy, 10 derives the target file, 11 moves the finished temp file
 * into place and 12 reports failure. Codes 13 and 14 drive the format-choice dialog.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.MediaScanner;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

import java.io.File;

import com.torterex.enterprise.R;

class PicReadHandler extends Handler {

    final PicReadActivity activity;

    PicReadHandler(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // A network failure during a page load clears isLoaded, so the scroll listener may
            // request pages again.
            case 0:
                activity.isLoaded = false;
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                activity.lastPage = -1;
                activity.dismissLoading();
                break;
            // Reloads the page held in currentPage with the loading dialog visible.
            case 1:
                activity.loadingDialog.show();
                activity.loadPage(activity.currentPage);
                break;
            case 2:
                activity.dismissLoading();
                ToastUtil.show(activity.context, activity.dialogMessage);
                break;
            // Hides the loading dialog before the retry dialog appears, so the two are not shown
            // together.
            case 3:
                activity.dismissLoading();
                activity.showRetryDialog();
                break;
            // Successful load: the pages are shown, then isLoaded is cleared so further loads may
            // start.
            case 4:
                activity.showPages();
                activity.isLoaded = false;
                activity.dismissLoading();
                break;
            // Uses pageTag as the toast text and resets paging state the same way as case 0.
            case 5:
                ToastUtil.show(activity.context, activity.pageTag);
                activity.lastPage = -1;
                activity.isLoaded = false;
                activity.dismissLoading();
                break;
            // Only the fixed login-expired text also clears the stored Identification flag and
            // opens login; any other server message is only shown.
            case 6:
                activity.dismissLoading();
                String errorMsg = (String) msg.obj;
                ToastUtil.show(activity.context, errorMsg);
                if ("登录过期,请重新登录".equals(errorMsg)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.startLogin();
                }
                break;
            // Works like case 6 without the login check, and also resets lastPage and isLoaded.
            case 7:
                activity.dismissLoading();
                String message = (String) msg.obj;
                ToastUtil.show(activity.context, message);
                activity.lastPage = -1;
                activity.isLoaded = false;
                break;
            case 8:
                if (activity.keyword.equals(activity.cachedUrl)) { // 两次pdf路径相同，表示已缓存
                    if (activity.downloadFile.exists()) { // 如果文件存在
                        activity.dismissLoading();
                        ToastUtil.show(activity.context, "您已下载该文档，请前往文件管理器DocVault文件夹查看");
                    } else {
                        activity.requestDownloadUrl();
                    }
                } else { // 路径不同则记录新路径
                    // The key is fileId with "pdf" appended; for example, fileId 42 is stored
                    // under "42pdf".
                    PreferencesUtil.putString(activity.context, activity.fileId + "pdf", activity.keyword + "");
                    activity.requestDownloadUrl();
                }
                break;
            // Hides loading before asking the user to accept the points deduction.
            case 9:
                activity.dismissLoading();
                activity.showDeductPointsDialog();
                break;
            case 10:
                if (activity.downloadUrl != null) {
                    // The extension comes from the URL part before "?Expires". For example,
                    // ".../a.docx?Expires=..." gives ".docx", and the file is saved as the "name"
                    // extra plus ".docx" under AppConstants.downloadDir.
                    int end = activity.downloadUrl.indexOf("?Expires");
                    String temp = activity.downloadUrl.substring(0, end);
                    String suffix = temp.substring(temp.lastIndexOf("."));
                    activity.downloadFileName = activity.getIntent().getStringExtra("name") + suffix;
                    activity.downloadFilePath = AppConstants.downloadDir + activity.downloadFileName;
                    activity.downloadFile = new File(activity.downloadFilePath);
                    // downloadFile must be set before the permission request, because code 8 checks
                    // it and code 11 renames tempFile onto it.
                    activity.requestStoragePermission();
                }
                break;
            case 11:
                // Code 8 treats an existing file at downloadFile as already downloaded, so this
                // rename is what marks the download as complete. A failed rename is a failed
                // download (12).
                if (!activity.tempFile.renameTo(activity.downloadFile)) {
                    sendEmptyMessage(12);
                    break;
                }
                activity.dismissLoading();
                new MediaScanner(activity.context, activity.downloadFile);
                ToastUtil.show(activity.context, "下载该文档成功，请前往文件管理器DocVault文件夹查看");
                Handler mineHandler = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
                if (mineHandler != null) {
                    mineHandler.sendEmptyMessage(10);
                }
                break;
            // Also sent by case 11 when the rename fails.
            case 12:
                ToastUtil.show(activity.context, "下载失败，请稍后重试");
                activity.dismissLoading();
                break;
            case 13:
                activity.showFormatDialog();
                break;

            case 14:
                if (activity.translateType == 2) {
                    // The two option icons swap between translateType 2 and any other value.
                    activity.ivOption1.setImageResource(R.mipmap.popup_btn_choose_download_format_s);
                    activity.ivOption2.setImageResource(R.mipmap.popup_btn_choose_download_format_s1);
                } else {
                    activity.ivOption2.setImageResource(R.mipmap.popup_btn_choose_download_format_s);
                    activity.ivOption1.setImageResource(R.mipmap.popup_btn_choose_download_format_s1);
                }
                // File info is refreshed before the dialog is shown, so the dialog opens with
                // current values.
                activity.updateFileInfo();
                activity.formatDialog.show();
                break;
            // Unlike case 0, this network error leaves isLoaded and lastPage untouched.
            case 15:
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                activity.dismissLoading();
                break;
            // Loads page 1 without showing the loading dialog, unlike case 1.
            case 16:
                activity.loadPage(1);
                break;

        }
    }
}
