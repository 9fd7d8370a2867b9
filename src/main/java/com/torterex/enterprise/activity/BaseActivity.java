/*
 * Gives every screen the same start-up order: layout, view binding, cached user, a push onto
 * ActivityStack, then the subclass's initData, so initData can use the bound views and the user.
 * Screens are popped from the stack on destroy, and analytics resume and pause with them.
 * Permission requests go through requestAppPermissions and end either in onPermissionGranted or in
 * a dialog whose buttons call onPermissionDialogCancelled or openAppSettings. startLogin picks the
 * login screen from the pattern setting.
 */
package com.torterex.enterprise.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torterex.enterprise.activity.mine.GesturesLoginActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.ActivityStack;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类: sets the layout, binds the views, reads the cached user, then calls initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    /**
     * The cached user when the screen was created; null when nobody is logged in.
     */
    public UserBean user;

    /**
     * Holds the request code of the latest requestAppPermissions call; results that carry any
     * other code are ignored.
     */
    private int requestCode = 0x99;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        // Read at creation; if the cache changes later, this field keeps the old value unless it
        // is assigned again.
        user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        ActivityStack.getInstance().push(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    /**
     * Opens the login screen, as BaseFragment.gotoLogin does: the pattern one when the login
     * pattern is on, else the password one; the result comes back under request code 1.
     */
    public void startLogin() {
        Intent intent = new Intent(this, LoginUtils.isGestureLoginEnabled() ? GesturesLoginActivity.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /**
     * Asks only for the permissions not yet granted. Below Android M nothing counts as missing, so
     * onPermissionGranted runs at once. Example: asking for camera and storage with camera already
     * granted requests storage alone.
     */
    public void requestAppPermissions(String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onPermissionGranted(requestCode);
        } else {
            requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public void requestPermission(String[] permissions, int requestCode) {
        requestAppPermissions(permissions, requestCode);
    }

    /**
     * Subclasses override this to act once every requested permission is held. It runs either
     * straight from requestAppPermissions or after the system result arrives.
     */
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.requestCode) {
            return;
        }
        // One refused permission is enough: the dialog is shown once and onPermissionGranted is
        // skipped.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setTitle("提示信息")
                        .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                        .setNegativeButton("取消", new BaseActivityCancelListener(this))
                        .setPositiveButton("确定", new BaseActivitySettingsListener(this))
                        .show();
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    /**
     * The permission prompt was closed without going to the settings.
     */
    void onPermissionDialogCancelled() {
    }

    /**
     * Opens this app's system details page, where the user can grant the refused permissions.
     */
    void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
