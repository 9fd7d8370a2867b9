/*
 * Collects a feedback report about a file and posts it with the logged-in user's id and ticket.
 * The report holds a problem type from a drop-down list, a phone number, a free-text description,
 * a flag toggled between "1" and "0", and at most one photo. Views are bound in onCreate, while
 * the user, the photo adapter and the listeners are set up on the first onResume. Picking a photo
 * goes through a runtime-permission check and then the picker, whose result arrives in
 * onActivityResult and refills the grid. The confirm click validates the input and hands off to
 * submitFeedback, which picks a multipart or a plain post.
 */
package com.torterex.enterprise.activity.trans;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.mine.GesturesLoginActivity;
import com.torterex.enterprise.activity.mine.LoginActivity;
import com.torterex.enterprise.adapter.SinglePhotoGridAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogHelper;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.ToastUtil;
import com.torterex.enterprise.view.XCDropDownListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyFeedBackActivity extends AppCompatActivity {
    @BindView(R.id.app_title_right_tv)
    TextView appTitleName;
    @BindView(R.id.tv_problem)
    TextView problemTv;
    @BindView(R.id.ed_describe_problem)
    EditText problemEdDescribe;
    @BindView(R.id.grid_problem)
    GridView problemGrid;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.edPhone)
    EditText etPhone;
    @BindView(R.id.rl_select_time)
    LinearLayout llPermission;
    @BindView(R.id.peymentDropDownList_purse)
    XCDropDownListView dropDownListView;
    @BindView(R.id.tv_confirm)
    TextView send;
    /**
     * Reset and set again on every submit from the first selected path, so it never carries a
     * photo over from an earlier submit.
     */
    private File imageFile;
    Context context;

    SinglePhotoGridAdapter photoAdapter;

    private String questionType;
    private String qq;
    private String questionDesc;
    /**
     * Starts at "1" and flips between "1" and "0" on each tap of rl_select_time; it is sent as-is
     * in the request map.
     */
    private String permission = "1";
    /**
     * Read from the launching intent in initData; if the extra is absent it stays null and is put
     * into the map as null.
     */
    private String fileId;
    private UserBean user;
    private DialogHelper uploadHelper;
    @BindView(R.id.apply_tv_photo)
    TextView apply_tv_photo;
    @BindView(R.id.ivPermission)
    ImageView ivPermission;
    @BindView(R.id.view_content)
    RelativeLayout view_content;
    private View rootView;


    /**
     * 沉浸布局
     */
    protected com.gyf.barlibrary.ImmersionBar statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as content; ButterKnife.bind runs after
        // setContentView so the bound ids can be found.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_apply_feed_back, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        appTitleName.setText("反馈");
        problemTv.setText(Html.fromHtml("<font color='#FE4F27'>*</font> 选择问题"));
        tvPhone.setText(Html.fromHtml("<font color='#FE4F27'>*</font> 联系电话"));
    }

    /**
     * Created once with the activity when its fields are initialized.
     */
    Handler handler = new ApplyFeedBackHandler(this);

    /**
     * 153 is only the default; checkAndRequestPermissions overwrites it, and
     * onRequestPermissionsResult ignores replies carrying any other code.
     */
    private int permissionRequestCode = 153;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection untouched. Case 11 matches the fixed
        // code openPhotoPicker uses, and results for other codes, such as 1 from openLogin, are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    updatePhotos(data.getStringArrayListExtra("select_result"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Makes initData run only on the first onResume, so coming back from the picker or the
     * settings screen doesn't rebuild the adapter and empty the grid.
     */
    private boolean initialized = false;


    /**
     * Replaces the whole selection rather than appending. photoAdapter already exists here,
     * because the first onResume has to run before the picker can be started.
     */
    private void updatePhotos(ArrayList<String> photos) {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        selectedPaths.clear();
        selectedPaths.addAll(photos);
        photoAdapter.clear();
        photoAdapter.addPaths(selectedPaths);
    }


    ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Stops at the first entry that isn't granted; for example, {GRANTED, DENIED} returns false at
     * the second entry, and an empty array returns true.
     */
    private boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * Checks whether all given permissions are granted.
     *
     * @param permissions The given permissions to be checked.
     * @return Whether all given permissions are granted.
     */
    private boolean hasPermissions(final String[] permissions) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (final String permission : permissions) {
                if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Get all denied permissions.
     *
     * @param permissions The permissions required to be checked.
     * @return All denied permissions.
     */
    private List<String> getDeniedPermissions(final String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Builds the list that gets requested again; a permission counts as denied when it
            // isn't granted or when the system says a rationale should be shown.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private void initData() {
        context = this;
        statusBar = com.gyf.barlibrary.ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                .statusBarDarkFont(true)
                .init();
        // Null when no user is cached, in which case submitFeedback returns without sending
        // anything.
        user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        //得到上个页面传过来的fileId
        fileId = getIntent().getStringExtra("fileId");
        // 创建数据源
        ArrayList<String> items = new ArrayList<>();
        // The text of the chosen entry is what the confirm click reads back from the drop-down and
        // sends as questionType.
        items.add("未翻译");
        items.add("无法阅读（黑屏、出错等）");
        items.add("无法下载");
        items.add("未按选定语言翻译");
        items.add("乱码");
        items.add("下载格式不对");
        items.add("其他");
        dropDownListView.setItemsData(items);
        //初始化适配器
        photoAdapter = new SinglePhotoGridAdapter(this);
        problemGrid.setAdapter(photoAdapter);
        problemGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
        photoAdapter.setListener(new ApplyFeedBackItemRemoveListener(this));
        uploadHelper = new DialogHelper();
        uploadHelper.setCallback(new ApplyFeedBackDialogListener(this));
    }


    /**
     * tvPhone is registered here but has no case in the switch, so its clicks end without any
     * action.
     */
    @OnClick({R.id.app_title_rl_goback, R.id.tvPhone, R.id.tv_confirm, R.id.rl_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_rl_goback:
                finish();
                break;
            case R.id.rl_select_time:
                if (permission.equals("1")) {
                    permission = "0";
                    ivPermission.setImageResource(R.drawable.gouxuanshang);
                } else {
                    permission = "1";
                    ivPermission.setImageResource(R.drawable.gouxuan);
                }
                break;
            case R.id.tv_confirm:
                // Each input is captured into a field at click time, and submitFeedback reads
                // those fields rather than the views.
                questionType = dropDownListView.getTextView().getText().toString();
                qq = etPhone.getText().toString().trim();
                questionDesc = problemEdDescribe.getText().toString().trim();
                if (TextUtils.isEmpty(questionType)) {
                    ToastUtil.show(context, "请选择问题类型！");
                    return;
                }
                // The length is counted after trimming, so only 11 or 12 characters pass; for
                // example, 10 or 13 characters show the toast. The characters themselves are not
                // checked.
                if (TextUtils.isEmpty(qq) || qq.length() < 11 || qq.length() > 12) {
                    ToastUtil.show(context, "请填写正确的手机号码，以便我们联系您");
                    return;
                }
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // The request needs the user's id and ticket, so nothing is sent when no user is logged in.
        if (user == null) {
            return;
        }
        // Only the first path is sent. The picker runs in single-select mode. A photo removed
        // since an earlier submit is not sent again.
        imageFile = null;
        if (selectedPaths.size() > 0 && !TextUtils.isEmpty(selectedPaths.get(0))) {
            imageFile = new File(selectedPaths.get(0));
        }
        // A selected path that no longer exists on disk falls through to the plain post, which
        // sends no file.
        if (this.imageFile != null && imageFile.exists()) {
            // Both branches build the same keys. Only the call differs: postWithNamedFile sends
            // the photo along with the fields, and both replies go to ApplyFeedBackCallback.
            HashMap map = new HashMap<>();
            map.put("userid", user.getId());
            map.put("qq", this.qq);
            map.put("permission", this.permission);
            map.put("questionDesc", this.questionDesc);
            map.put("questionType", this.questionType);
            map.put("fileId", this.fileId);
            map.put("ticket", user.getTicket());
            HttpHelper.postWithNamedFile(map, imageFile, new ApplyFeedBackCallback(this), ApiUrls.insertFeedBackUrl, this);
        } else {
            HashMap map = new HashMap<>();
            map.put("userid", user.getId());
            map.put("qq", this.qq);
            map.put("permission", this.permission);
            map.put("questionDesc", this.questionDesc);
            map.put("questionType", this.questionType);
            map.put("fileId", this.fileId);
            map.put("ticket", user.getTicket());

            HttpHelper.post(map, new ApplyFeedBackCallback(this), ApiUrls.insertFeedBackUrl, this);
        }
    }

    private void showPermissionDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。" +
                        "如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new ApplyFeedBackCancelClickListener(this))
                .setPositiveButton("确定", new ApplyFeedBackConfirmClickListener(this))
                .show();
    }

    /**
     * Opens this app's details screen in the system settings through a "package:" URI, where
     * permissions can be granted by hand.
     */
    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * The code is stored first so that onRequestPermissionsResult recognises the reply. If every
     * permission is already held the picker opens at once; otherwise only the denied ones are
     * requested.
     */
    public void checkAndRequestPermissions(final String[] permissions, final int requestCode) {
        this.permissionRequestCode = requestCode;
        if (hasPermissions(permissions)) {
            //打开相册选择照片
            openPhotoPicker(this.permissionRequestCode);
        } else {
            final List<String> deniedPermissionList = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this,
                    deniedPermissionList.toArray(new String[deniedPermissionList.size()]),
                    this.permissionRequestCode);
        }
    }


    /**
     * The requestCode argument isn't used; the picker is always started with 11, the code
     * onActivityResult handles, in single-select mode with the camera option shown.
     */
    public void openPhotoPicker(int requestCode) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE); // 设置选择模式.
        intent.setShowCarema(true);
        startActivityForResult(intent, 11);
    }

    public void onPermissionDenied(int requestCode) {
        Log.d("", "获取权限失败=" + requestCode);
    }

    /**
     * Opens the gesture login when one is set, or else the regular login. REORDER_TO_FRONT brings
     * an existing instance forward instead of stacking a new one.
     */
    public void openLogin() {
        if (LoginUtils.isGestureSet()) {
            Intent gIntent = new Intent(context, GesturesLoginActivity.class);
            gIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(gIntent, 1);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 1);
        }
    }

    public void onPermissionDialogCancelled() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replies with another request code are passed to super and otherwise ignored.
        if (requestCode == permissionRequestCode) {
            if (allGranted(grantResults)) {
                openPhotoPicker(permissionRequestCode);
            } else {
                // On a refusal the code is logged, and the dialog then offers the way to the
                // settings screen.
                onPermissionDenied(permissionRequestCode);
                showPermissionDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call so the analytics library can measure the time
        // spent on this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // initData runs here rather than in onCreate, and the guard keeps it to the first resume
        // only.
        if (!initialized) {
            initData();
            initialized = true;
        }
    }

}
