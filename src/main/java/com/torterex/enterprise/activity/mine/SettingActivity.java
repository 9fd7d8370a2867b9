/*
 * Settings screen that shows the app cache size and a download switch, with rows for clearing the
 * cache, logging out and going back. initData shows the size of getCacheDir and restores the
 * switch from the "downloadSwitch" preference. Clicks toggle that preference, clear the cache, or
 * open a logout confirmation dialog wired to SettingHandler. The result of clearing the cache
 * reaches the handler one second later.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.FileCacheUtil;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;

import java.io.File;

public class SettingActivity extends BaseActivity {


    /**
     * Receives the cache result codes 1 and 2 sent from onViewClicked and is also handed to the
     * logout dialog.
     */
    private Handler handler = new SettingHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        appTitleName.setText("设置");
        refreshCacheAndSwitch();
    }

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.interent_checkbox)
    CheckBox interentCheckbox;
    @BindView(R.id.ll_interent)
    LinearLayout llInterent;
    Dialog logoutDialog;
    /**
     * Mirrors the saved "downloadSwitch" value; clicks flip it and write it back, so the checkbox
     * and the preference stay in step.
     */
    private boolean interentEnabled;

    // 显示缓存大小并刷新下载开关状态
    private void refreshCacheAndSwitch() {
        File file = new File(getCacheDir().getPath());

        // A failure to measure the folder is only logged, and the size text stays as the layout
        // set it.
        try {
            tvCache.setText(FileCacheUtil.getFormattedFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }

        interentEnabled = PreferencesUtil.getBoolean(this, "downloadSwitch", false);
        if (interentEnabled){
            interentCheckbox.setChecked(interentEnabled);
        }else{
            interentCheckbox.setChecked(interentEnabled);
        }

    }


    // 清除已保存的登录信息和安全设置
    final void clearSavedLogin() {
        PreferencesUtil.putString(context, "SharedPreferences_user", "");
        DataCache.getInstance().setValue(AppConstants.userKeyName, null);
        LoginUtils.setGestureEnabled(false);
        LoginUtils.setFingerprintEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.ll_exit, R.id.rl_cache, R.id.ll_interent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_exit:
                logoutDialog = DialogUtil.createMessageDialog(SettingActivity.this, handler, "确定退出登陆？");
                logoutDialog.show();
                break;
            case R.id.rl_cache:
                // The cache is cleared synchronously on the calling thread; only the result is
                // delayed, so the handler receives 1 on success or 2 on failure 1000 ms later.
                final Message message = new Message();
                LoadingDialogUtil.showLoading(SettingActivity.this, "清理中....");
                try {
                    FileCacheUtil.clearCache(getApplicationContext());
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 2;
                }
                handler.sendMessageDelayed(message, 1000);
                break;
            case R.id.ll_interent:

                // Flips the in-memory flag and the checkbox together and then persists them, so a
                // later refreshCacheAndSwitch shows the same state.
                if (interentEnabled){
                    interentEnabled = false;
                    interentCheckbox.setChecked(false);
                }else{
                    interentEnabled = true;
                    interentCheckbox.setChecked(true);
                }
                PreferencesUtil.putBoolean(this, "downloadSwitch", interentEnabled);

                break;
        }
    }
}
