/*
 * Shows one feedback thread, picked by the feedId intent extra, and lets the signed-in user add
 * text or a photo and mark the thread solved. The first resume builds the list and posts the list
 * and status requests, each handing this activity to a callback object. sendMessage and
 * uploadImage first append a local entry stamped with the current time to feedDetailList, redraw
 * through refreshList, then post to the insert endpoint. Photos come from the camera (request code
 * 2) or the picker (request code 1, after a permission check) and go to Luban compression with
 * FeedBackDetailImageCallback as listener.
 */
package com.torterex.enterprise.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.torterex.enterprise.R;
import com.torterex.enterprise.adapter.FeedBackDetailAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.FeedBackDetailInfo;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.ImageFileUtils;
import com.torterex.enterprise.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 反馈详情页
 */

public class FeedBackDetailActivity extends AppCompatActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_myfeeddetail)
    RecyclerView rvMyfeeddetail;
    @BindView(R.id.rl_list_refresh)
    BGARefreshLayout rlListRefresh;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.helper)
    TextView helper;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_writearea)
    LinearLayout llWritearea;
    @BindView(R.id.ll_camer)
    LinearLayout llCamer;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_feed)
    LinearLayout llFeed;
    @BindView(R.id.iv_paizhao)
    ImageView iv_paizhao;
    /**
     * Set in initView; goToLogin uses it, so it stays null until the first resume.
     */
    Context context;
    /**
     * refreshList and the input clicks post what=3 messages here after a short delay.
     */
    Handler handler = new FeedBackDetailHandler(this);
    /**
     * Reloaded from DataCache on every resume; when null, the requests are skipped.
     */
    private UserBean user;
    private LinearLayoutManager layoutManager;
    /**
     * Server entries plus local ones appended by sendMessage and uploadImage; in this class it is
     * cleared only when a pull-to-refresh starts.
     */
    ArrayList<FeedBackDetailInfo> feedDetailList = new ArrayList<FeedBackDetailInfo>();
    private com.gyf.barlibrary.ImmersionBar immersionBar;
    private View rootView;
    private FeedBackDetailAdapter adapter;
    /**
     * Set by takePhoto; onActivityResult compresses it on success or deletes it on cancel.
     */
    private File photoFile;//相机拍照用
    private String feedId;
    /**
     * checkPermissions overwrites this (the album button passes 0), and onRequestPermissionsResult
     * ignores results carrying any other code.
     */
    private int requestCode = 153;// 相机权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(this).inflate(R.layout.do_feedback_detail_activity, null);
        setContentView(rootView);
        // Must follow setContentView, since the bound ids are looked up in the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        MobclickAgent.onResume(this);
        // The screen is set up and the thread loaded on the first resume only: coming back from
        // the camera, the picker or the background keeps the thread (a pull reloads it).
        if (adapter == null) {
            initView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        context = this;
        /**
         * 沉浸式状态栏
         */
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarColor(R.color.immersion_bar_bg)
                .statusBarDarkFont(true)
                .init();

        // Binding in onCreate made helper clickable when its listener was set; this turns clicks
        // off again until the status arrives.
        helper.setClickable(false);
        // observeLayout then watches llFeed for layout passes and hands llCamer to its listener.
        llWritearea.setVisibility(View.VISIBLE);
        llCamer.setVisibility(View.VISIBLE);
        observeLayout(llFeed, llCamer);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvMyfeeddetail.setLayoutManager(layoutManager);
        //创建适配器
        adapter = new FeedBackDetailAdapter(rvMyfeeddetail);
        adapter.setOnItemChildClickListener(this);
        //设置下拉刷新
        rlListRefresh.setDelegate(this);
        //设置下拉刷新样式
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder holder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, false);
        rlListRefresh.setRefreshViewHolder(holder);

        rvMyfeeddetail.setAdapter(adapter);
        etMsg.setOnKeyListener(keyListener);
        // The list, status and solved requests send this as id; a missing extra leaves it null.
        feedId = getIntent().getStringExtra("feedId");
        if (user != null) {
            loadDetailList();
            loadFeedDetail();
        }
    }

    /**
     * Pushes feedDetailList into the adapter, stops both refresh indicators and shows the empty
     * label instead of the list when there are no items. A non-empty list also posts what=3 after
     * 250 ms. With more than four entries the layout stacks from the end, so five messages sit
     * against the bottom; nothing here turns stacking back off.
     */
    final void refreshList() {
        adapter.setData(feedDetailList);
        // Reassigning the same adapter makes the RecyclerView drop its item views and bind every
        // entry again.
        rvMyfeeddetail.setAdapter(adapter);
        rlListRefresh.endRefreshing();
        rlListRefresh.endLoadingMore();
        if (adapter.getItemCount() <= 0) {
            rlListRefresh.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.GONE);
            rlListRefresh.setVisibility(View.VISIBLE);
        }
        if (feedDetailList.size() > 0) {
            handler.sendEmptyMessageDelayed(3, 250L);
        }
        if (feedDetailList.size() > 4) {
            layoutManager.setStackFromEnd(true);
        }
    }

    // 获取反馈详情状态
    private void loadFeedDetail() {
        // Needs a non-null user; its only caller, initView, checks that first.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", user.getId());
        map.put("id", feedId);
        map.put("ticket", user.getTicket());
        HttpHelper.post(map, new FeedBackDetailStatusCallback(this), ApiUrls.feedBackStatusUrl, this);
    }

    // 问题解决了
    private void markSolved() {
        if (user == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", user.getId());
        map.put("id", feedId);
        map.put("ticket", user.getTicket());
        // Same userid, id and ticket body as the list and status requests, sent to the solved
        // endpoint.
        HttpHelper.post(map, new FeedBackDetailResolvedCallback(this), ApiUrls.feedBackSolvedUrl, this);
    }

    // 获取反馈详情列表
    private void loadDetailList() {
        if (user == null) {
            // Still redraws, so a pull-to-refresh with no user ends its spinner and shows the
            // empty label.
            refreshList();
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", user.getId());
        map.put("id", feedId);
        map.put("ticket", user.getTicket());
        HttpHelper.post(map, new FeedBackDetailListCallback(this), ApiUrls.feedBackDetailUrl, this);
    }

    // 输入界面发送消息
    final void sendMessage() {
        // Trimmed first, so input of only spaces is treated as empty and nothing is added or sent.
        String s = etMsg.getText().toString().trim();
        if (!TextUtils.isEmpty(s) && user != null) {
            // The entry holds just the text and a local time in yyyy-MM-dd HH:mm:ss form, and
            // shows before the server has it.
            FeedBackDetailInfo info = new FeedBackDetailInfo();
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = formatter.format(date);
            info.setQuestionDesc(s);
            info.setCreateDate(format);
            feedDetailList.add(info);
            refreshList();
            etMsg.setText("");
            // The new entry was just added, so index 0 exists; when the thread was empty, index 0
            // is that new entry.
            int quesId = feedDetailList.get(0).getId();// 反馈Id
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userid", user.getId());
            map.put("questionDesc", s);
            map.put("quesId", quesId + "");
            map.put("ticket", user.getTicket());
            HttpHelper.post(map, new FeedBackDetailCallback(this), ApiUrls.insertFeedBackUrl, FeedBackDetailActivity.this);
        }
    }

    // 拍摄照片
    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // resolveActivity is null when no app can take the picture, which leads to the toast.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The file exists before the camera starts and its file URI goes in as EXTRA_OUTPUT,
            // so the camera writes into photoFile and answers under request code 2.
            photoFile = ImageFileUtils.createImageFile(getApplicationContext());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, 2);
        } else {
            Toast.makeText(getApplicationContext(), "没找到摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    // 压缩照片
    private void compressImage(final File file) {
        // launch starts compression; FeedBackDetailImageCallback, holding this activity, receives
        // the listener events.
        top.zibin.luban.Luban.with(this)
                .load(file)
                .setCompressListener(new FeedBackDetailImageCallback(this))
                .launch();
    }

    // 上传图片
    void uploadImage(String path) {
        if (user == null) {
            return;
        }
        // Mirrors sendMessage: the local entry's image URL is the local path, and the file goes
        // out with postWithNamedFile to the same insert endpoint with the index-0 entry's id as
        // quesId.
        FeedBackDetailInfo info = new FeedBackDetailInfo();
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = formatter.format(date);
        info.setImageUrl(path);
        info.setCreateDate(format);
        feedDetailList.add(info);
        refreshList();
        int quesId = feedDetailList.get(0).getId();
        File file = new File(path);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", user.getId());
        map.put("quesId", quesId + "");
        map.put("ticket", user.getTicket());
        HttpHelper.postWithNamedFile(map, file, new FeedBackDetailCallback(this), ApiUrls.insertFeedBackUrl, this);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the reload replace the thread rather than add to it; locally
        // appended entries are dropped as well.
        feedDetailList.clear();
        loadDetailList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false means nothing more is loading, so pulling up does nothing.
        return false;
    }

    @OnClick({R.id.back_btn, R.id.et_msg, R.id.iv_send, R.id.iv_album, R.id.iv_paizhao, R.id.helper})
    public void onViewClicked(View view) {
        // et_msg and iv_send both only post what=3 after 200 ms; the album goes through the
        // permission check with code 0, while the camera starts without one.
        switch (view.getId()) {
            case R.id.back_btn://返回键
                finish();
                break;
            case R.id.et_msg:// 点击输入框
                handler.sendEmptyMessageDelayed(3, 200);
                break;
            case R.id.iv_send:
                handler.sendEmptyMessageDelayed(3, 200);
                break;
            case R.id.iv_album:// 从相册中选择
                checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                break;
            case R.id.iv_paizhao:// 拍摄图片
                takePhoto();
                break;
            case R.id.helper:// 已解决
                // 请求接口
                markSolved();
                break;
            default:
        }
    }

    public void checkPermissions(String[] permissions, final int requestCode) {
        // Stored so the permission result can be matched and the gallery opened with the same
        // code.
        this.requestCode = requestCode;
        if (hasPermissions(permissions)) {
            openGallery(this.requestCode);
        } else {
            // Only permissions not yet granted, or ones the system wants explained, are requested.
            List<String> deniedPermissions = getDeniedPermissions(permissions);
            // 权限请求 本Activity或则Fragment
            android.support.v4.app.ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), this.requestCode);
        }
    }

    /**
     * Stops at the first missing one; with the album's three permissions, lacking only
     * READ_EXTERNAL_STORAGE already gives false.
     */
    private boolean hasPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Return once PERMISSION_GRANTED is not granted.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        // Up to below api 23, all permissions granted.
        return true;
    }

    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // An empty grantResults array, as delivered when a request is interrupted, counts as
            // all granted and opens the gallery.
            if (allPermissionsGranted(grantResults)) {
                openGallery(this.requestCode);
            } else {
                logPermissionDenied(this.requestCode);
                showPermissionDialog();
            }
        }
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        // Both buttons get listener objects that hold this activity.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new FeedBackDetailCancelListener(this))
                .setPositiveButton("确定", new FeedBackDetailConfirmListener(this))
                .show();
    }

    public void onNoOp() {

    }

    final void openAppSettings() {
        // A package: URI with this action opens this app's own page in the system settings.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void logPermissionDenied(int requestCode) {
        Log.d("", "获取权限失败=" + requestCode);
    }

    public void goToLogin() {
        // Gesture login when LoginUtils reports it enabled, password login otherwise; both answer
        // under request code 1.
        if (LoginUtils.isGestureLoginEnabled()) {
            Intent intent = new Intent(context, GesturesLoginActivity.class);
            // REORDER_TO_FRONT brings an existing login activity forward instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 1);
        } else {
            final Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 1);
        }
    }

    public void openGallery(final int requestCode) {
        // Single selection with a camera tile; the picker always answers under request code 1, the
        // same code goToLogin uses.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (photoFile != null) {
                    // The media-scanner broadcast lets gallery apps see the new photo.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getAbsolutePath())));
                    compressImage(new File(photoFile.getAbsolutePath()));
                }
            } else {
                // On cancel the file made for the capture is removed.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
            }
        } else if (requestCode == 1) {
            if (data != null) {
                // The picker returns the chosen paths under select_result; in single mode only the
                // first is used.
                List<String> photos = data.getStringArrayListExtra("select_result");
                compressImage(new File(photos.get(0)));
            }
        }
    }

    /**
     * 监听布局变化
     */
    public void observeLayout(final View root, final View targetView) {
        // The listener holds the activity and both views and is not removed here, so it runs on
        // every layout pass of root.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new FeedBackDetailLayoutListener(this, root, targetView));
    }

    /**
     * Field initialisers run before onCreate, so this is ready when initView attaches it to the
     * input.
     */
    private View.OnKeyListener keyListener = new FeedBackDetailKeyListener(this);

}
