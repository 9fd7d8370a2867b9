/*
 * Base for the app's fragments. It inflates a layout once and reuses it, binds views and calls
 * initView on the first resume, rereads the cached user on every resume, and reports resume and
 * pause to MobclickAgent. With lazy loading on, onFirstVisible waits until onActivityCreated has
 * marked the fragment prepared and setUserVisibleHint has marked it visible, in either order; with
 * lazy loading off, it runs at once in onActivityCreated. It also wraps runtime permissions:
 * checkPermissions stores the code and asks only for missing entries, and the result goes to
 * onPermissionGranted, or to onPermissionDenied plus a dialog that leads to settings.
 */
package com.torterex.enterprise.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 当前 Fragment 渲染的视图 View
     */
    protected View rootView;
    /**
     * 当前 Fragment 是否处于可见状态标志
     */
    protected boolean isVisible;
    /**
     * 标志位 标志已经初始化完成
     */
    protected boolean isPrepared;
    /**
     * Created by initImmersionBar and destroyed in onDestroy. An override must call super first so
     * that this is set before it chains more settings, as FeedBackFragment does.
     */
    protected com.gyf.barlibrary.ImmersionBar mImmersionBar;

    /**
     * The Activity passed to onAttach, null before attach; it is used for intents, dialogs,
     * permission checks and analytics.
     */
    public Context context;
    /**
     * Reread from DataCache on each onResume, so it is null whenever no user is cached; subclasses
     * test it before sending requests.
     */
    public UserBean userBean;

    /**
     * @return 当前 Fragment 绑定的视图布局
     */
    protected abstract int getLayoutId();

    /**
     * 首次恢复时在绑定视图之后调用，用于初始化界面
     */
    protected abstract void initView();

    /**
     * Default code 0x99 (153). checkPermissions overwrites it with the code it requests.
     */
    private int requestCode = 0x99;//请求码

    /**
     * 首次可见且已初始化完成时触发
     */
    protected void onFirstVisible(){

    }

    /**
     * 变为不可见时触发
     */
    protected void onInvisible(){

    }

    protected void onVisible() {
        this.lazyLoadIfReady();
    }

    /**
     * Fires onFirstVisible only when both flags are true, then clears both so it cannot fire again
     * for this instance; later visible hints find isPrepared false and skip that block.
     */
    private void lazyLoadIfReady() {
        if (this.isVisible && this.isPrepared) {
            this.isPrepared = false;
            this.isVisible = false;
            this.onFirstVisible();
        }

        // Checked after the block above, which clears isVisible when onFirstVisible fires. So this
        // runs on a later visible hint, once onActivityCreated has set immersionEnabled.
        if (this.isVisible && this.immersionEnabled && this.isImmersionEnabled()) {
            this.initImmersionBar();
        }
    }

    /**
     * Set to true only on the lazy path in onActivityCreated.
     */
    protected boolean immersionEnabled;

    /**
     * Hook for subclasses to turn off the immersion bar on both the lazy and the direct path.
     */
    protected boolean isImmersionEnabled() {
        return true;
    }


    protected void initImmersionBar() {
        // 设置共同沉浸式样式
        mImmersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        mImmersionBar.navigationBarWithKitkatEnable(false).init();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.isLazyLoad()) {
            this.isPrepared = true;
            this.immersionEnabled = true;
            this.lazyLoadIfReady();
        } else {
            this.onFirstVisible();
            if (this.isImmersionEnabled()) {
                this.initImmersionBar();
            }
        }
    }

    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility comes from getUserVisibleHint(), not from the isVisibleToUser argument.
        if (this.getUserVisibleHint()) {
            this.isVisible = true;
            this.onVisible();
        } else {
            this.isVisible = false;
            this.onInvisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 为了多次加载 Fragment 时优化数据加载
        if (rootView != null) {
            // A reused view may still sit in the container it was first added to, and a View can
            // have only one parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        return rootView;
    }


    private boolean bound = false;

    @Override
    public void onResume() {
        super.onResume();
        userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        // bound limits initView to one call per instance, although onResume runs on every return;
        // rootView must already exist from onCreateView.
        if(!bound) {
            ButterKnife.bind(this, rootView);
            bound = true;
            initView();
        }
        // Paired with MobclickAgent.onPause in onPause(), using the same context.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * 跳转登录页面
     */
    public void gotoLogin() {
        // Both branches start their login screen for a result with request code 1, bringing an
        // existing instance to the front instead of stacking a new one.
        if(LoginUtils.isGestureLoginEnabled()){
            Intent gesturesLoginIntent = new Intent(context, GesturesLoginActivity.class);
            gesturesLoginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivityForResult(gesturesLoginIntent,1);
        }else{
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivityForResult(loginIntent,1);
        }

    }



    @Override
    public void onDestroy() {
        // The activity from getActivity() is popped from ActivityStack before super.onDestroy() runs.
        ActivityStack.getInstance().pop(getActivity());
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    Unbinder unbinder;




    /**
     * Example: checkPermissions({CAMERA}, 5) with CAMERA already granted calls
     * onPermissionGranted(5) at once, with no system prompt. Otherwise only the missing entries
     * are requested under code 5.
     */
    public void checkPermissions( String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        if (hasPermissions(permissions)) {
            onPermissionGranted(this.requestCode);
        }
        else {
            List<String> deniedPermissions = filterDeniedPermissions(permissions);
            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), this.requestCode);
        }
    }

    /**
     * An empty results array leaves allGranted true, so it counts as granted.
     */
    private boolean isAllGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    private boolean hasPermissions( String[] permissions) {
        boolean hasAllPermissions = true;
        // Below Android M the loop is skipped and true is returned without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermissions = false;
                    break;
                }
            }
        }
        return hasAllPermissions;
    }

    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if ((ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) || (shouldShowRequestPermissionRationale(permission))) {
                list.add(permission);
            }
        }
        return list;
    }

    public void onPermissionGranted(int resultCode) {
        Log.d(tag, "获取权限成功=" + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A fragment gets the results of its own requests alone, made through checkPermissions or
        // straight through requestPermissions, so the code of the result is the requested one.
        if (isAllGranted(grantResults)) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new EmptyDialogClickListener(this))
                .setPositiveButton("确定", new BaseFragmentDialogClickListener(this))
                .show();
    }

    void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app's own entry.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private final String tag = "MPermissions";

    public void onPermissionDenied(int resultCode) {
        Log.d(tag, "获取权限失败=" + resultCode);
    }
}
