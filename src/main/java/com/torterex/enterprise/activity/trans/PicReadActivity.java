/*
 * Shows a translated document as a horizontal, snapping list of page images loaded page by page
 * from the server. It also offers downloading the translation in a chosen format, sharing a
 * downloaded copy, jumping back to the first page and opening the feedback screen. initData runs
 * initPage once, which reads the intent extras, sets up the list and its scroll listener and, when
 * a user is logged in, posts the status and download-flag requests. Every server call goes through
 * HttpHelper with a callback object that is handed this activity. The package-visible methods
 * below that this class never calls itself stay reachable from those helpers in the same package.
 */
package com.torterex.enterprise.activity.trans;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.PicReadAdapter;
import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.bean.PicArrayInfo;
import com.torterex.enterprise.bean.PicReadInfo;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片浏览
 */

public class PicReadActivity extends BaseActivity implements View.OnClickListener, BGAOnRVItemClickListener {

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.read_tv_fanyi)
    TextView readTvFanyi;
    @BindView(R.id.rcv_horision)
    RecyclerView rcvHorision;
    @BindView(R.id.tv_totalpager)
    TextView tvTotalpager;
    @BindView(R.id.tv_currentpager)
    TextView tvCurrentpager;
    private String fromLanguage;
    private String toLanguage;
    String fileId;
    Dialog loadingDialog;
    /**
     * Set to -1 when the download icon is tapped, before the format check runs. showFormatDialog
     * picks its option labels from this value, and a value outside 0 to 4 leaves the first label
     * as the layout had it.
     */
    int fileType;//可选下载格式：0-PDF，1-Word，2-Excel，3-PPTx，4-PPTx（另可选PDF）
    /**
     * Set by changeTranslateType (2 from the first option row, 1 from the second) and sent as the
     * type parameter by downloadFile.
     */
    int translateType;//所选的下载格式
    /**
     * When 1, updateFileInfo shows extraHint and hides the hint layout. Any other value shows the
     * layout, and shows extraHint only when pointsFlag is 1.
     */
    int hintMode;
    String extraText;
    String extraHint;
    int retryCount = 0;
    String dialogMessage;//对话框提示信息
    Handler handler = new PicReadHandler(this);
    String pageTag;
    String fileName;
    ImageView ivOption1;
    ImageView ivOption2;
    File tempFile;//临时文件
    private String tempFileName;
    private String tempFilePath;
    /**
     * Request code passed to startActivityForResult for the share chooser and matched again in
     * onActivityResult.
     */
    private int shareRequestCode = 25;//分享请求码
    String downloadUrl;//下载地址
    int downloadStatus;//文件下载状态
    /**
     * shareFile reads only the first entry's local path and treats an empty list as nothing
     * downloaded. In that case the share button runs LoadHistoryTask first.
     */
    ArrayList<MyTranslationInfo> translationList = new ArrayList<>();//已下载的文件
    private TextView tvConfirm;
    private TextView tvFileName;
    private TextView tvFileSummary;
    private TextView tvHint;
    private LinearLayout layoutHint;
    Dialog formatDialog;//格式选择
    String fileTitle;
    String fileSummary;
    /**
     * Checked when the format dialog is confirmed: 1 shows a toast instead of downloading.
     */
    int pointsFlag;//为1表示积分不足
    int points;//下载扣除的积分数
    /**
     * Read from preferences under the key fileId + "pdf", and holds the text "never" when nothing
     * is stored.
     */
    String cachedUrl;//缓存的PDF地址
    File downloadFile;
    ArrayList<PicReadInfo> picReadList;
    /**
     * 分页翻译
     */
    int totalPages, currentPage = 1, lastPage;
    int pageNum;//翻页标识
    LinearLayoutManager layoutManager;
    PicReadAdapter adapter;
    String downloadFileName;
    String downloadFilePath;
    /**
     * Page images older than this many seconds, measured from their creattime in milliseconds, are
     * requested again by checkPageExpired.
     */
    int timeoutSeconds;//超时时间（秒）
    private ArrayList<PicReadInfo> cachedPages = new ArrayList<>();
    /**
     * Flat list of every round's pages in round order, rebuilt from scratch by showPages and
     * handed to the adapter.
     */
    private ArrayList<PicReadInfo> pageList = new ArrayList<>();
    /**
     * insertSortedRound keeps this in ascending round order and replaces an entry that has the
     * same round instead of adding a second one.
     */
    private ArrayList<PicArrayInfo> roundList = new ArrayList<>();
    String keyword = "";
    boolean isLoading;
    /**
     * Cleared by showPages once the adapter holds totalPages items; nothing in this class sets it
     * back to true.
     */
    boolean hasMore = true;//是否还有更多数据
    boolean isLoaded;
    /**
     * Cleared whenever the user picks a format option row in the dialog.
     */
    boolean shouldRequest = true;
    boolean isDownloading = false;
    int pdfFlag;
    /**
     * Guards initPage so a second initData call neither rebuilds the list nor resends the startup
     * requests.
     */
    boolean initialized = false;
    private RecyclerView.OnScrollListener scrollListener = new PicReadPageScrollListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_picture_temp;
    }

    @Override
    protected void initData() {
        if (!initialized) {
            initPage();
            initialized = true;
        }
    }

    /**
     * 请求存储权限
     */
    final void requestStoragePermission() {
        // Request code 0 makes onPermissionGranted start the file download.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Ask for one permission
        requestPermission(perms, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share chooser is started with shareRequestCode, so its return closes the loading
        // dialog whatever the result code.
        if (requestCode == shareRequestCode) {
            dismissLoading();
        }
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Dispatches on the request code used when asking: 0 comes from requestStoragePermission,
        // 1 from the upload button.
        switch (requestCode) {
            case 0:
                // Fetches downloadUrl with a Referer header and hands the response to
                // DownloadCallback, together with the download directory and the .tmp name built
                // in initPage. downloadUrl has to be set before this permission is granted.
                OkHttpUtils.get()
                        .url(downloadUrl)
                        .addHeader("Referer", "http://www.docreader.example")
                        .build().execute(new DownloadCallback(this, AppConstants.downloadDir, tempFileName));
                break;
            case 1:
                // The upload button leads to the feedback screen, which receives the document id
                // under the key fileId.
                Intent intent = new Intent(context, ApplyFeedBackActivity.class);
                intent.putExtra("fileId", fileId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        loadingDialog = DialogUtil.createLoadingDialog(context);
        // The document id arrives under the key fileid and is sent as tid in every request. It is
        // also the prefix of the preferences key read below.
        fileId = getIntent().getStringExtra("fileid");
        fileName = getIntent().getStringExtra("name");
        fromLanguage = getIntent().getStringExtra("fromLanguage");
        toLanguage = getIntent().getStringExtra("toLanguage");
        readTvFanyi.setText(fromLanguage + "-" + toLanguage);
        // The temporary file is the document name plus .tmp, appended directly to
        // AppConstants.downloadDir. That directory string therefore needs a trailing separator for
        // tempFilePath to land inside it.
        tempFileName = getIntent().getStringExtra("name") + ".tmp";
        tempFilePath = AppConstants.downloadDir + tempFileName;
        tempFile = new File(tempFilePath);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvHorision.setLayoutManager(layoutManager);
        rcvHorision.setItemAnimator(new DefaultItemAnimator());
        // LinearSnapHelper makes a fling settle with the closest page centred instead of stopping
        // between two pages.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rcvHorision);
        adapter = new PicReadAdapter(rcvHorision);
        adapter.setOnRVItemClickListener(this);
        rcvHorision.setAdapter(adapter);
        rcvHorision.addOnScrollListener(scrollListener);
        // Both startup requests need the user's id and ticket. Without a logged-in user the list
        // is still set up, but no request goes out from here.
        if (user != null) {
            requestTaskStatus();
            requestDownloadUrlFlag();
        }
        cachedUrl = PreferencesUtil.getString(this, fileId + "pdf", "never");
        // The download and share icons are shown only when the lowercased type contains one of
        // these substrings. For example "docx" and "xlsx" match through doc and xls, while "ppt"
        // matches none and leaves the icons as the layout set them.
        String filetype = getIntent().getStringExtra("filetype").toLowerCase();
        if (filetype.contains("doc") || filetype.contains("pdf") || filetype.contains("jpg") || filetype.contains("jpeg") || filetype.contains("bmp") || filetype.contains("png") || filetype.contains("xls")) {
            ivDownload.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询是否能下载
     */
    private void requestDownloadUrlFlag() {
        // Asks the enterprise download-status endpoint about this document for this user;
        // DownloadFlagCallback handles the reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        HttpHelper.post(params, new DownloadFlagCallback(this), ApiUrls.checkDownStatusEnterpriseUrl, this);
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // Shows the loading dialog before posting. The translateType chosen in the format dialog
        // selects the output format and is sent as text.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("type", "" + translateType);
        params.put("ticket", user.getTicket());
        HttpHelper.post(params, new PicDownUrlCallback(this), ApiUrls.downFileUrl, this);
    }


    /**
     * 初始化展示的页面
     */
    final void showPages() {
        // Rebuilds pageList from scratch on each call, so a round replaced in roundList does not
        // leave its old pages behind. For example, rounds holding 2 and 3 pages give a five-item
        // list.
        pageList.clear();
        for (int i = 0; i < roundList.size(); i++) {
            ArrayList<PicReadInfo> mUrlList = roundList.get(i).getmUrlList();
            for (int j = 0; j < mUrlList.size(); j++) {
                pageList.add(mUrlList.get(j));
            }
        }
        // Only the denominator is written here, as "/" + totalPages; tvCurrentpager holds the
        // current number.
        tvTotalpager.setText("/" + totalPages);
        adapter.setData(pageList);
        // Paging stops once adapter.getItemCount() reaches the server's total page count.
        if (adapter.getItemCount() >= totalPages) {
            hasMore = false;
        }
    }

    /**
     * 查询翻译状态
     */
    private void requestTaskStatus() {
        // The loading dialog opens before the status request; dismissLoading is the method that
        // closes it.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        HttpHelper.post(params, new TranslateStatusCallback(PicReadActivity.this), ApiUrls.fileStatusNewUrl, PicReadActivity.this);

    }

    /**
     * 提示确认框
     */
    final void showConfirmDialog() {
        // Shows dialogMessage, so that field must be set before the call. The dialog cannot be
        // cancelled, so one of the two buttons has to be pressed, and each button has its own
        // listener object.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("确定", new PicReadPayClickListener(this));
        builder.setNegativeButton("取消", new PicReadDismissListener(this));
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * 重试确认框
     */
    final void showRetryDialog() {
        // Same shape as the confirmation dialog, but with the retry and finish listeners on its
        // buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("确定", new PicReadMineHandlerListener(this));
        builder.setNegativeButton("取消", new PicReadFinishListener(this));
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * 确认扣除积分下载PDF格式译文
     */
    final void showDeductPointsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message embeds the points field, so points must hold the deduction before this
        // dialog is shown.
        builder.setMessage("确定扣除" + points + "个积分，下载PDF格式译文");
        builder.setPositiveButton("确定", new ReloadClickListener(this));
        builder.setNegativeButton("取消", new ExitClickListener(this));
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * 下载文档
     */
    final void requestDownloadUrl() {
        // Posts to the PDF address endpoint with PicStatusCallback. Unlike downloadFile, it sends
        // no type parameter.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        HttpHelper.post(params, new PicStatusCallback(PicReadActivity.this), ApiUrls.pdfUrl, PicReadActivity.this);
    }

    /**
     * 关闭加载框
     */
    final void dismissLoading() {
        // Checking isShowing lets this run any number of times, including after the dialog has
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (loadingDialog != null && loadingDialog.isShowing()) {//loading
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles clicks inside the format dialog, whose views register this activity as their
        // listener in showFormatDialog.
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With too few points the download is refused, but the dialog still closes in both
                // branches.
                if (pointsFlag == 1) {
                    ToastUtil.show(context, "积分不足");
                } else {
                    downloadFile();
                }
                formatDialog.dismiss();
                break;
            case R.id.tv_cancel:
                formatDialog.dismiss();
                break;
            case R.id.linearLayout1:
                shouldRequest = false;
                // The first option row selects type 2 and the second selects type 1.
                // changeTranslateType then posts that choice to the download-status endpoint.
                changeTranslateType(2);
                break;
            case R.id.linearLayout2:
                shouldRequest = false;
                changeTranslateType(1);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_download, R.id.iv_upload, R.id.iv_goTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (translationList.size() > 0) {//有文件不需要再次下载
                    shareFile();
                } else {//没有下载文件，先查找本地文件
                    LoadHistoryTask loadHistoryTask = new LoadHistoryTask(this);
                    loadHistoryTask.execute();
                }
                break;
            case R.id.iv_download:
                // fileType is reset before the format check. If nothing sets it again before
                // showFormatDialog runs, that dialog writes no option label.
                fileType = -1;
                requestConvert();
                break;


            case R.id.iv_upload:
                // Request code 1 routes the grant to the feedback screen in onPermissionGranted.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);


                break;
            case R.id.iv_goTop:
                rcvHorision.scrollToPosition(0);
                // The counter text is set to 1 here together with the jump to the first item.
                tvCurrentpager.setText("1");
                break;

        }
    }

    /**
     * 转化格式
     */
    private void requestConvert() {
        // Like the setup's requests, this one needs the user's id and ticket, so it is skipped
        // when no user is logged in.
        if (user == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        // FormatCallback receives the reply; the format dialog itself is built by
        // showFormatDialog.
        HttpHelper.post(params, new FormatCallback(this), ApiUrls.checkDocFormatUrl, this);
    }

    /**
     * 文件转化类型
     */
    final void showFormatDialog() {
        // A fresh layout is inflated on every call, while the Dialog is created once and reused.
        // The view fields found below therefore always refer to the latest content.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_format_file, null);
        if (formatDialog == null) {
            formatDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        formatDialog.setContentView(inflate);
        // Full width and bottom gravity are applied only when the dialog is not yet showing; an
        // already visible dialog just gets the new content.
        if (!formatDialog.isShowing()) {
            formatDialog.show();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = formatDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = Gravity.BOTTOM;
            formatDialog.getWindow().setAttributes(lp);
        }
        TextView tvOption1 = (TextView) inflate.findViewById(R.id.tv_option1);
        TextView tvOption2 = (TextView) inflate.findViewById(R.id.tv_option2);
        LinearLayout linearLayout1 = (LinearLayout) inflate.findViewById(R.id.linearLayout1);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.linearLayout2);
        ivOption1 = (ImageView) inflate.findViewById(R.id.iv_option1);
        ivOption2 = (ImageView) inflate.findViewById(R.id.iv_option2);
        tvFileName = (TextView) inflate.findViewById(R.id.tv_name);
        tvFileSummary = (TextView) inflate.findViewById(R.id.tv_summary);
        layoutHint = (LinearLayout) inflate.findViewById(R.id.layout_hint);
        tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
        tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        ivOption1.setImageResource(R.mipmap.popup_btn_choose_download_format_s);
        ivOption2.setImageResource(R.mipmap.popup_btn_choose_download_format_s1);
        // fileType 1 and 4 offer two rows, with PDF as the second. Every other value hides the
        // second row and leaves only the first one clickable.
        if (fileType == 1) {//doc
            linearLayout2.setVisibility(View.VISIBLE);
            tvOption1.setText("Word格式");
            tvOption2.setText("PDF格式");
            linearLayout1.setOnClickListener(this);
            linearLayout2.setOnClickListener(this);
        } else if (fileType == 4) {//ppt
            linearLayout2.setVisibility(View.VISIBLE);
            tvOption1.setText("PPTx格式");
            tvOption2.setText("PDF格式");
            linearLayout1.setOnClickListener(this);
            linearLayout2.setOnClickListener(this);
        } else {
            linearLayout1.setOnClickListener(this);
            linearLayout2.setVisibility(View.GONE);
            if (fileType == 0) {
                tvOption1.setText("PDF格式");
            } else if (fileType == 2) {
                tvOption1.setText("Excel格式");
            } else if (fileType == 3) {
                tvOption1.setText("PPTx格式");
            }
        }
        // updateFileInfo writes to the views just looked up, so it has to run after them.
        updateFileInfo();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * 更新文件信息
     */
    final void updateFileInfo() {
        // The name view receives fileSummary and the summary view receives fileTitle. Both fields
        // must be filled before the dialog is built.
        tvFileName.setText(fileSummary);
        tvFileSummary.setText(fileTitle);
        if (hintMode == 1) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(extraHint);
            layoutHint.setVisibility(View.GONE);
        } else {
            layoutHint.setVisibility(View.VISIBLE);
            if (pointsFlag == 1) {//积分不足
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(extraHint);
            } else {//积分充足
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 分享文件
     */
    final void shareFile() {
        if (translationList.size() > 0) {//有本地缓存文件
            // downloadStatus 0 is the only value that allows sharing. Any other value gets the
            // same not-downloaded toast as an empty list.
            if (downloadStatus == 0) {
                String absolutePath = translationList.get(0).getLocalpath();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                List<ResolveInfo> resolvedActivity = context.getPackageManager().queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!resolvedActivity.isEmpty()) {
                    List<Intent> targetShareIntents = new ArrayList<>();
                    for (ResolveInfo resInfo : resolvedActivity) {
                        Intent targetedShare = new Intent(Intent.ACTION_SEND);
                        targetedShare.setType("application/*");
                        ActivityInfo activityInfo = resInfo.activityInfo;
                        // This is the activity class name, which is compared with two hard-coded
                        // class names.
                        String className = activityInfo.name;
                        //"com.tencent.mm.ui.tools.ShareImgUI"、"com.tencent.mobileqq.activity.JumpActivity"
                        if (className.equals("com.tencent.mm.ui.tools.ShareImgUI") || className.equals("com.tencent.mobileqq.activity.JumpActivity")) {
                            File file = new File(absolutePath);
                            targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file));
                            targetedShare.putExtra(Intent.EXTRA_SUBJECT, "主题");
                            targetedShare.setPackage(activityInfo.packageName);
                            targetedShare.setClassName(activityInfo.packageName, resInfo.activityInfo.name);
                            targetShareIntents.add(targetedShare);
                        }
                    }
                    if (targetShareIntents.isEmpty()) {
                        Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The first targeted intent becomes the chooser's main entry and the rest are
                    // offered as initial intents. For example, two matches give one main intent
                    // plus one extra.
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "选择分享");
                    if (chooserIntent != null) {
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                        try {
                            startActivityForResult(chooserIntent, shareRequestCode);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                ToastUtil.show(context, "您还未下载本文档，请下载后再分享！");
            }
        } else {//没有下载文件
            ToastUtil.show(context, "您还未下载本文档，请下载后再分享！");
        }
    }

    /**
     * 加载本地文件到列表
     */
    ArrayList<MyTranslationInfo> collectLocalFiles(ArrayList<MyTranslationInfo> files, File translationFile) {
        // The array returned by listFiles is discarded and the passed-in list is returned. Results
        // reach the caller only through what PicReadFileFilter adds to files.
        translationFile.listFiles(new PicReadFileFilter(this, files));
        return files;
    }

    /**
     * 按轮次有序插入
     */
    void insertSortedRound(PicArrayInfo picArrayInfo) {
        int round = picArrayInfo.getRound();
        if (roundList.size() == 0) {
            roundList.add(picArrayInfo);
        } else {
            // Example with rounds [1,3]: inserting 2 finds 1 < 2 and a next round of 3 > 2, giving
            // [1,2,3]. Inserting 3 replaces the entry that has round 3. Inserting 5 passes both
            // entries and is appended after the last.
            for (int i = 0; i < roundList.size(); i++) {
                int currentRound = roundList.get(i).getRound();
                if (currentRound == round) {
                    roundList.remove(i);
                    roundList.add(i, picArrayInfo);
                    break;
                } else if (currentRound < round) {
                    if ((i + 1) < roundList.size()) {
                        int nextRound = roundList.get(i + 1).getRound();
                        if (nextRound > round) {
                            roundList.add(i + 1, picArrayInfo);
                            break;
                        }
                    } else {
                        roundList.add(picArrayInfo);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * 加载从服务器获取的页面数据
     *
     * @param page 页码
     */
    final void loadPage(int page) {
        // currentPage is updated before the request is sent, so it names the requested page even
        // if no reply arrives.
        currentPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("index", "" + page);
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());
        // Uses HttpHelper's timeout variant and sends the page index as text.
        HttpHelper.postWithTimeout(params, new PicReadDataCallback(PicReadActivity.this), ApiUrls.imgUrl, PicReadActivity.this);
    }

    /**
     * 检查当前页面是否过期
     * 如果过期，重新加载
     *
     * @param curPosition 当前位置
     */
    final void checkPageExpired(int curPosition) {
        // Both checks together keep getItem within range; an empty list or a position past the end
        // does nothing.
        if (adapter.getItemCount() > 0) {
            if ((adapter.getItemCount() > curPosition)) {

                PicReadInfo picReadInfo = adapter.getItem(curPosition);
                long creattime = picReadInfo.getCreattime();
                // remained is the item's age minus the timeout, in milliseconds. For example, with
                // timeoutSeconds 300, an item created 301000 ms ago gives 1000 and counts as
                // expired.
                long remained = System.currentTimeMillis() - creattime - (timeoutSeconds * 1000);
                int page = picReadInfo.getPage();
                if (remained > 0) {//表示已经过期
                    // lastPage stops repeated reloads of the same page while the user scrolls
                    // across it; a different expired page takes its place.
                    if (page != lastPage) {
                        lastPage = page;
                        loadPage(lastPage);
                    }
                }
            }
        }
    }

    /**
     * 切换下载格式
     */
    final void changeTranslateType(int type) {
        // translateType is stored before the request, so a later confirm in the dialog downloads
        // the chosen format.
        translateType = type;
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", fileId);
        params.put("userid", user.getId());
        params.put("type", "" + type);
        params.put("ticket", user.getTicket());
        HttpHelper.post(params, new PriceInfoCallback(this), ApiUrls.checkDownStatusUrl, this);
    }

}
