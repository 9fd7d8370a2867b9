/*
 * Home screen fragment that keeps a searchable list of document and image entries, lets the user
 * pick source and target languages, and submits a chosen file for translation. Once storage
 * permission is granted under request code 0, file loading and a version check start, and
 * updateFileList swaps the loading view for the list when entries arrive. Submitting checks
 * filePath and shows a confirmation dialog. onConfirm then uploads with the current language
 * codes, or sends the user to login. Language picks and the login result come back through
 * onActivityResult, and other screens are reached through Handlers kept in HandlerRegistry under
 * string keys.
 */
package com.torterex.enterprise.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.LanguageActivity;
import com.torterex.enterprise.adapter.FileListAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.FileInfo;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogCallback;
import com.torterex.enterprise.utils.DialogHelper;
import com.torterex.enterprise.utils.FileUtils;
import com.torterex.enterprise.utils.HandlerRegistry;
import com.torterex.enterprise.utils.LoadingDialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DialogCallback so confirmation reaches onConfirm; the class also holds the update
 * dialog, download and APK install steps.
 */
public class HomeFragment extends BaseFragment implements DialogCallback {

    @BindView(R.id.homeInput)
    EditText homeInput;
    @BindView(R.id.homeLvFile)
    ListView homeLvFile;
    @BindView(R.id.homeRlListRefresh)
    BGARefreshLayout homeRlListRefresh;
    @BindView(R.id.homeRlSubmit)
    RelativeLayout homeRlSubmit;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.llHomeTitle)
    RelativeLayout llHomeTitle;
    @BindView(R.id.homeRlLoading)
    LinearLayout homeRlLoading;
    @BindView(R.id.btSubmit)
    TextView btSubmit;
    @BindView(R.id.HomeTv)
    TextView HomeTv;
    @BindView(R.id.home_title_tv_cancel)
    TextView home_title_tv_cancel;

    private String fromLang = "zh";// 默认源语言为中文
    private String toLang = "en";// 默认目标语言为英文
    Handler mainHandler; //总框架handler

    // 文件相关属性
    private final int REQUEST_FROM = 3;
    /**
     * Request codes for LanguageActivity, checked in onActivityResult to decide which label and
     * code to replace; they must differ from 1 and pickRequestCode or two branches would run for
     * one result.
     */
    private final int REQUEST_TO = 2;
    /**
     * Rows currently shown; filterFiles and updateFileList keep it equal to what the adapter
     * holds.
     */
    List<FileInfo> displayFiles = new ArrayList<FileInfo>();
    FileListAdapter fileAdapter;
    /**
     * Full set that filterFiles searches; scanFiles and loadImages only append to it, so repeated
     * loads can add the same file twice.
     */
    List<FileInfo> allDocFiles; // 存储不同来源的文件
    /**
     * Filled by loadDocuments; filterFiles reads only allDocFiles, so entries here are not
     * searched.
     */
    List<FileInfo> mediaFiles;

    //微信，qq文件夹下的路径
    String qqFileDir = Environment.getExternalStorageDirectory() + "/tencent/QQfile_recv/";
    /**
     * Both paths are plain strings built from the external storage root when the fragment is
     * constructed.
     */
    String wechatFileDir = Environment.getExternalStorageDirectory() + "/tencent/MicroMsg/Download/";

    /**
     * File to translate; the submit click rejects null or empty, and uploadFile opens it directly.
     */
    String filePath;
    /**
     * Registered in HandlerRegistry by initHome so other components can message this fragment;
     * onDestroy drops its pending what=1 messages.
     */
    Handler fragmentHandler = new HomeHandler(this);
    /**
     * Mirrors the "Identification" preference; read again in initHome and after the login result
     * under request code 1.
     */
    boolean isLoggedIn;
    /**
     * Request code for the unknown-app-sources settings screen opened from installApk.
     */
    public static int REQUEST_UNKNOWN_SOURCE = 50;
    String uploadStatus;
    /**
     * Used as the body text of the overwrite dialog.
     */
    String uploadMessage;
    int transId;
    File apkFile;
    NotificationManager notificationManager;
    Notification notification;
    RemoteViews notificationView;

    /**
     * -1 means no task, and uploadFile then leaves out the oid parameter.
     */
    int orderId = -1; //任务id

    /**
     * A result for this code with resultCode 2 makes onActivityResult send message 12 to the home
     * activity handler.
     */
    int pickRequestCode = 25;

    /**
     * Both source lists are created here so the scan and query methods can append before any view
     * exists.
     */
    public HomeFragment() {
        allDocFiles = new ArrayList<>();
        mediaFiles = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ADJUST_NOTHING keeps the window from resizing when the keyboard opens over the search
        // field.
        mImmersionBar.keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING).navigationBarWithKitkatEnable(false).init();
    }

    @Override
    protected void initView() {
        initHome();
        // Request code 0 sends the grant to onPermissionGranted, which starts file loading and the
        // version check; the HomeTv click repeats this request to retry.
        requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        homeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, including deleting down to empty text, which restores
                // the full list.
                filterFiles(homeInput.getText().toString());
            }
        });
    }

    private void initHome() {
        isLoggedIn = PreferencesUtil.getBoolean(context, "Identification", false);
        // Registers this fragment's handler first; the activity handler fetched next can be null
        // if nothing is registered under its key yet.
        HandlerRegistry.getInstance().putHandler("HandlerId_HomeFragment", fragmentHandler);
        mainHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");

        new DialogHelper().setCallback(this);

        llHomeTitle.setVisibility(View.VISIBLE);
        // Starts with the loading view shown and the list hidden; updateFileList switches them
        // only when at least one entry arrives.
        homeRlLoading.setVisibility(View.VISIBLE);
        homeRlListRefresh.setVisibility(View.GONE);
        // Replaces the list made at field initialisation, dropping any earlier contents.
        displayFiles = new ArrayList<FileInfo>();
        fileAdapter = new FileListAdapter(context);
        homeLvFile.setAdapter(fileAdapter);
        fileAdapter.setOnFileClickListener(new FileItemSelectListener(this));
        // Login is required both when the preference flag is false and when no userBean is
        // present.
        if (!isLoggedIn) {
            gotoLogin();
        } else {
            if (userBean == null) {
                gotoLogin();
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            case 0:
                // Code 0 is the storage request from initView and HomeTv; any other code does
                // nothing here.
                loadFiles();
                checkUpdate();
                break;
        }
    }

    private void loadFiles() {
        LoadFilesTask loadFileTask = new LoadFilesTask(this);
        loadFileTask.execute();

    }

    @OnClick({R.id.homeInput, R.id.tvFrom, R.id.ivChange, R.id.tvTo, R.id.HomeTv, R.id.home_title_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeInput:
                // Only shows the cursor; typing is handled by the TextWatcher.
                homeInput.setCursorVisible(true);
                break;
            case R.id.tvFrom:
                Intent intentfrom = new Intent(getActivity(), LanguageActivity.class);
                // Extra "1" marks a source-language pick and "2" a target pick; the results return
                // under REQUEST_FROM and REQUEST_TO.
                intentfrom.putExtra("language", "1");
                startActivityForResult(intentfrom, REQUEST_FROM);
                break;
            case R.id.ivChange:
                swapLanguages();
                break;
            case R.id.tvTo:
                Intent intentTo = new Intent(getActivity(), LanguageActivity.class);
                intentTo.putExtra("language", "2");
                startActivityForResult(intentTo, REQUEST_TO);
                break;
            case R.id.home_title_tv_cancel:
                home_title_tv_cancel.setVisibility(View.GONE);
                // Looks the activity handler up again rather than using the field, and sends
                // message 12 only if one is registered.
                Handler mainHandler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");
                if (mainHandler != null) {
                    mainHandler.sendEmptyMessage(12);
                }

                break;
            case R.id.HomeTv:
                // Retry path: same permissions and code as initView, so a grant reloads files and
                // checks the version again.
                requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                break;
        }
    }

    /**
     * Matching is a case-sensitive substring test on the file name, so "rep" matches "report.pdf"
     * but not "Report.pdf". Every entry shown has its selection flag cleared, so an earlier pick
     * is not carried across filtering.
     */
    private void filterFiles(String condition) {
        displayFiles.clear();

        if (allDocFiles != null && allDocFiles.size() > 0) {
            if (condition.length() > 0) {
                for (int i = 0; i < allDocFiles.size(); i++) {
                    FileInfo fileInfo = allDocFiles.get(i);
                    if (fileInfo.getFileName().contains(condition)) {
                        fileInfo.setBeChoosen(false);
                        displayFiles.add(fileInfo);
                    }
                }
                // The adapter is cleared before adding so it holds exactly the filtered entries.
                fileAdapter.clearFiles();
                fileAdapter.addFiles(displayFiles);
            } else {
                fileAdapter.clearFiles();
                displayFiles.clear();
                for (int i = 0; i < allDocFiles.size(); i++) {
                    allDocFiles.get(i).setBeChoosen(false);
                }
                displayFiles.addAll(allDocFiles);
                fileAdapter.addFiles(displayFiles);
            }
        }
    }

    /**
     * Walks dir depth-first and appends each file ending in one of seven office or PDF extensions
     * to allDocFiles. endsWith is case-sensitive, so "a.PDF" is skipped. listFiles gives null for
     * unreadable paths or non-directories, which ends that branch quietly.
     */
    public void scanFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                scanFiles(file);
            } else {
                if (file.getName().endsWith(".doc") || file.getName().endsWith(".docx")
                        || file.getName().endsWith(".xls") || file.getName().endsWith(".xlsx")
                        || file.getName().endsWith(".ppt") || file.getName().endsWith(".pptx")
                        || file.getName().endsWith(".pdf")) {
                    FileInfo info = FileUtils.buildFileInfo(new File(file.getAbsolutePath()));
                    allDocFiles.add(info);
                }
            }
        }
    }

    /**
     * Queries MediaStore for external files whose path ends in one of the same seven extensions,
     * reads only the DATA path of each row, and stores the results in mediaFiles.
     */
    public void loadDocuments() {
        String[] projection = new String[]
                {
                        MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.DATA
                };
        String selection = "(_data LIKE '%.doc' or _data LIKE '%.docx') or (_data LIKE '%.xls' or _data LIKE '%.xlsx') or (_data LIKE '%.ppt' or _data LIKE '%.pptx') or (_data LIKE '%.pdf')";//_data文档的绝对路径，即文件名：_data LIKE '%.doc' or _data LIKE '%.docx'
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"), projection, selection, null, null);

        // A null cursor leaves mediaFiles unchanged.
        if (cursor != null) {
            // The column index is resolved once before the loop; the OrThrow lookup fails if DATA
            // is not in the projection.
            int columnIndexOrThrow_DATA = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            while ((cursor.moveToNext())) {
                String path = cursor.getString(columnIndexOrThrow_DATA);
                FileInfo info = FileUtils.buildFileInfo(new File(path));

                mediaFiles.add(info);
            }
            cursor.close();
        }


    }

    public void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME};

        // Rows come newest first by DATE_MODIFIED, and each becomes an entry in allDocFiles, so
        // images are searched along with documents.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + "  desc");
        // No media provider gives a null cursor, as loadDocuments allows: no images then.
        if (cursor == null) {
            return;
        }
        while ((cursor.moveToNext())) {
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));

            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            FileInfo info = FileUtils.buildFileInfo(new File(path));
            allDocFiles.add(info);

        }
        cursor.close();
    }

    /**
     * Replaces both displayFiles and the adapter contents with fileList. With an empty list the
     * loading view stays up and HomeTv becomes a retry prompt; clicking it requests permissions
     * again and reloads.
     */
    void updateFileList(List<FileInfo> fileList) {
        this.displayFiles.clear();
        this.fileAdapter.clearFiles();

        this.displayFiles.addAll(fileList);
        this.fileAdapter.addFiles(fileList);
        if (displayFiles.size() > 0) {
            homeRlLoading.setVisibility(View.GONE);
            homeRlListRefresh.setVisibility(View.VISIBLE);
        } else {
            HomeTv.setText("暂无文件,点击刷新");
        }
    }

    /**
     * 检测版本更新
     */
    private void checkUpdate() {
        // Sends the current version name and mobile type "2"; HomeStatusCallback receives the
        // reply with this fragment.
        Map<String, String> params = new HashMap<>();
        params.put("tokenVersion", ApiUrls.versionName);
        params.put("mobiletype", "2");
        HttpHelper.post(params, new HomeStatusCallback(this), ApiUrls.queryVersionUrl, context);
    }

    /**
     * Posts an ongoing notification, which the user cannot swipe away, with a custom view showing
     * a progress bar at 0 of 100. The layout id doubles as the notification id, so a later notify
     * with the same id updates it in place.
     */
    final void showUpdateNotification() {
        notification = new Notification(R.drawable.pig4, "翻译狗版本更新", System.currentTimeMillis());
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationView = new RemoteViews(context.getPackageName(),
                R.layout.noti_layout);
        notificationView.setTextViewText(R.id.tv_title, "翻译狗版本更新");
        notificationView.setTextViewText(R.id.tv_progress, "0%");
        notificationView.setProgressBar(R.id.pb_progress, 100, 0, false);
        notification.contentView = notificationView;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.noti_layout, notification);
    }

    /**
     * Whichever branch runs, codes and labels are exchanged together: from zh and to en become
     * from en and to zh, and the two label texts swap so they keep matching the codes.
     */
    private void swapLanguages() {
        //互换前，如果有一个是中文或者英文，交换两个选项
        if (fromLang.equals("zh") || fromLang.equals("en")) {
            String tmp = fromLang;
            fromLang = toLang;
            toLang = tmp;
            String ct = tvFrom.getText().toString();
            String et = tvTo.getText().toString();
            tvFrom.setText(et);
            tvTo.setText(ct);

        } else {
            if (toLang.equals("zh") || toLang.equals("en")) {
                String tmp = fromLang;
                fromLang = toLang;
                toLang = tmp;
                String ct = tvFrom.getText().toString();
                String et = tvTo.getText().toString();
                tvFrom.setText(et);
                tvTo.setText(ct);

            } else {
                String tmp = fromLang;
                fromLang = toLang;
                toLang = tmp;
                String ct = tvFrom.getText().toString();
                String et = tvTo.getText().toString();
                tvFrom.setText(et);
                tvTo.setText(ct);


            }
        }


    }

    private void openUnknownSourcesSettings() {
        // Opens the per-app install-unknown-apps settings screen; the result returns under
        // REQUEST_UNKNOWN_SOURCE.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_UNKNOWN_SOURCE);
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Dismisses first so the dialog closes whichever path follows. Upload needs both the login
        // flag and a cached userBean; if either is missing, the user goes to login.
        dialog.dismiss();
        if (!isLoggedIn) {
            gotoLogin();
        } else if (userBean != null) {
            uploadFile();
        } else {
            gotoLogin();
        }
    }

    /**
     * Sends the file at filePath with user id, ticket and the current language codes. The caller
     * must make sure userBean and filePath are non-null, as onConfirm and the submit click do. oid
     * is added only for a real task, so orderId 42 sends "42".
     */
    final void uploadFile() {
        // The loading dialog is shown before the request; TransStatusCallback receives the outcome
        // with this fragment.
        LoadingDialogUtil.showLoading(context, "加载中....");

        File uploadFile = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("userid", userBean.getId());
        params.put("from", fromLang);
        params.put("to", toLang);
        params.put("ticket", userBean.getTicket());
        if (orderId != -1) {
            params.put("oid", orderId + "");
        }
        HttpHelper.postWithFile(params, uploadFile, new TransStatusCallback(this),
                ApiUrls.uploadTranslate2Url, getActivity());

    }

    /**
     * Shows uploadMessage with overwrite and cancel buttons. It is not cancelable, so the user
     * must press one of the two.
     */
    final void showOverwriteDialog() {

        AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
        alert.setMessage(uploadMessage);
        alert.setPositiveButton("覆盖", new OverwriteDialogListener(this));
        alert.setNegativeButton("取消", new AlertDismissListener(this));
        alert.setCancelable(false);
        alert.create().show();

    }

    /**
     * Takes the user from DataCache; records are fetched only when a user is cached.
     */
    final void loadUserInfo() {

        userBean = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
        if (userBean != null) {
            loadUserRecords();
        }
    }

    private void loadUserRecords() {

        Map<String, String> params = new HashMap<>();
        params.put("userid", userBean.getId());
        params.put("ticket", userBean.getTicket());
        HttpHelper.post(params, new UserInfoCallback(this), ApiUrls.userInfoUrl, context);
    }

    /**
     * Level 3 forces the update: there is no cancel button, and back cannot close the dialog. Any
     * other level, such as 1, adds a cancel button and allows normal dismissal.
     */
    void showUpdateDialog(int screenLevel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("发现新版本，是否立即更新？").setPositiveButton("立即更新", new ConfirmUpdateDialogListener(this, screenLevel));
        if (screenLevel != 3) {
            builder.setNegativeButton("取消更新", new DialogDismissListener(this));
        }
        if (screenLevel == 3) {
            builder.setCancelable(false);
        }
        builder.create().show();
    }

    void downloadUpdate(int screenLevel) {
        // Shows a horizontal progress dialog starting at 0 and hands it, with its listener, to a
        // DownloadThread started here. At level 3 the dialog cannot be closed by touch or back.
        ProgressDialog dialog = new ProgressDialog(context);
        DownloadProgressListener listener = new DownloadProgressListener(this, dialog);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        if (screenLevel == 3) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.setTitle("正在下载");
        dialog.setMessage("请稍候...");
        dialog.setProgress(0);
        dialog.show();
        DownloadThread downloadThread = new DownloadThread(this, dialog, listener);
        downloadThread.start();
    }

    /**
     * A null file does nothing. On Android 7 and later a content URI with read permission is used.
     * On earlier versions a file URI with NEW_TASK is used.
     */
    public void installApk(File filePathName) {
        if (filePathName != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context,
                            context.getPackageName() + ".fileProvider", filePathName);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android 8 and later without install permission, the user is sent to
                        // settings and this call returns without installing, so installApk has to
                        // be called again afterwards.
                        if (!context.getPackageManager().canRequestPackageInstalls()) {
                            // 跳转到允许安装页面
                            openUnknownSourcesSettings();
                            return;
                        }
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(filePathName),
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Starts the installer only if some activity can handle the intent, avoiding an
                // activity-not-found error.
                List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(
                        intent, 0);
                if (resInfo.size() > 0) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                // Any failure, such as a file outside the FileProvider's configured paths, is only
                // logged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is handled as the login result. If the preference now says logged in, user info
        // is loaded, and the trans and mine fragment handlers each get message 10 if registered.
        if (requestCode == 1) {
            isLoggedIn = PreferencesUtil.getBoolean(context, "Identification", false);
            if (isLoggedIn) {
                loadUserInfo();
                Handler transHandler = HandlerRegistry.getInstance().getHandler("HandlerId_TransFragment");
                if (transHandler != null) {
                    transHandler.sendEmptyMessage(10);
                }
                Handler mineHandler = HandlerRegistry.getInstance().getHandler("HandlerId_MineFragment");
                if (mineHandler != null) {
                    mineHandler.sendEmptyMessage(10);
                }

            }
        }

        if (requestCode == REQUEST_FROM) {//选择源语言后返回
            // The "name" extra has the form "label@code", so "English@en" sets code en and shows
            // label English.
            fromLang = data.getStringExtra("name").split("@")[1];
            tvFrom.setText(data.getStringExtra("name").split("@")[0]);

        } else if (requestCode == REQUEST_TO) {
            toLang = data.getStringExtra("name").split("@")[1];
            tvTo.setText(data.getStringExtra("name").split("@")[0]);

        }
        // Runs for every request code: if the two labels compare equal, a toast is shown and both
        // sides reset to the default zh/en pair and labels.
        if (tvFrom.getText().equals(tvTo.getText())) {

            ToastUtil.show(this.getActivity(), "目标语言不能和源语言相同哦");
            fromLang = "zh";
            toLang = "en";

            tvFrom.setText("中文");
            tvTo.setText("英语");

        }
        if (requestCode == pickRequestCode && resultCode == 2) {

            Handler handler = HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity");
            if (handler != null) {
                handler.sendEmptyMessage(12);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only what=1 messages are removed from the fragment handler's queue.
        fragmentHandler.removeMessages(1);
    }

    @OnClick(R.id.btSubmit)
    public void onViewClicked() {

        if (filePath == null || TextUtils.isEmpty(filePath)) {
            ToastUtil.show(context, "请重新选择要翻译的文档");
            return;
        }
        String fromLabel = tvFrom.getText().toString();
        String toLabel = tvTo.getText().toString();

        DialogHelper.createTranslationDialog(context, fromLabel, toLabel).show();

    }
}
