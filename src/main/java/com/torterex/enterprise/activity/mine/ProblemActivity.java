/*
 * Collects a feedback report made of a contact field, a problem description and up to nine photos,
 * and posts it to the suggestion endpoint. A permission grant with code 0 opens a multi-select
 * photo picker, and its result replaces both photoPaths and the grid adapter's contents.
 * Submitting checks both fields, shows the loading dialog, and then sends either a file upload or
 * a plain post depending on whether photoPaths holds any path. initViews builds the dialog,
 * adapter and listeners once, guarded by viewsInitialized.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.adapter.GridAdapter;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.LogHelper;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.problem_tv_qq)
    TextView problemTvQq;
    @BindView(R.id.problem_ed_qq)
    EditText problemEdQq;
    @BindView(R.id.problem_tv_describe)
    TextView problemTvDescribe;
    @BindView(R.id.problem_ed_describe)
    EditText problemEdDescribe;
    @BindView(R.id.problem_grid)
    GridView problemGrid;

    GridAdapter adapter;
    Dialog dialog;

    String submitStatus;
    Handler handler = new ProblemSubmitHandler(this);

    private ArrayList<String> selectedPhotos = new ArrayList<>();

    /**
     * Each edit text gets its own EditTouchListener, built with the activity and that field.
     */
    private void setEditTextTouchListener(EditText editText) {
        editText.setOnTouchListener(new EditTouchListener(this, editText));
    }

    /**
     * Checks the contact field before the description, so an empty contact field is the one
     * reported when both are empty. A request is sent only when both hold text, and
     * ProblemSubmitCallback receives the answer.
     */
    private void submitProblem(String qq, String describe) {
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.show(this, "输入QQ内容为空");
        } else if (TextUtils.isEmpty(describe)) {
            ToastUtil.show(this, "输入问题为空");
        } else {
            // The dialog stays null until initViews has run; the isShowing check skips show when
            // it is already visible from an earlier submit.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

            // Both branches send the same fields, with type "1" and an empty mailbox; only the
            // transport differs, multipart with the photo files versus a plain post.
            if (photoPaths.size() > 0) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userid", user.getId());
                params.put("suggestContent", describe);
                params.put("mailbox", "");
                params.put("qq", qq);
                params.put("type", "1");
                params.put("ticket", user.getTicket());

                HttpHelper.postWithFiles(params, photoPaths, new ProblemSubmitCallback(this), ApiUrls.insertSuggestUrl, this);
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userid", user.getId());
                params.put("suggestContent", describe);
                params.put("mailbox", "");
                params.put("qq", qq);
                params.put("type", "1");
                params.put("ticket", user.getTicket());

                HttpHelper.post(params, new ProblemSubmitCallback(this),
                        ApiUrls.insertSuggestUrl, this);
            }
        }
    }

    /**
     * Paths of the currently chosen photos; handed back to the picker so it can mark them, and
     * replaced as a whole by setPhotos.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Keeps initViews from running a second time if initData is called again.
     */
    private boolean viewsInitialized = false;

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            // Opens the picker under request code 11, the code onActivityResult looks for, with
            // camera shots, multiple selection and a total of nine allowed.
            case 0:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);

                //是否显示拍摄图片
                intent.setShowCarema(true);
                intent.setMaxTotal(9);//最大9张
                intent.setSelectedPaths(photoPaths);//已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, 11);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initData() {
        appTitleName.setText("意见反馈");
        // The colored asterisk before each label marks the field as required, matching the two
        // checks in submitProblem.
        problemTvQq.setText(Html.fromHtml("<font color='#FE4F27'>*</font> QQ"));
        problemTvDescribe.setText(Html.fromHtml("<font color='#FE4F27'>*</font> 描述问题"));

        if (!viewsInitialized) {
            initViews();
            viewsInitialized = true;
        }
    }

    private void initViews() {
        dialog = DialogUtil.createLoadingDialog(this);
        setEditTextTouchListener(problemEdQq);
        setEditTextTouchListener(problemEdDescribe);

        adapter = new GridAdapter(this);
        problemGrid.setAdapter(adapter);
        problemGrid.setOnItemClickListener(new ProblemImageClickListener(this));
        adapter.setListener(new ProblemImageRemoveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码等于-1就认为是成功了
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // The picker returns the whole selection under "select_result", which replaces
                    // the earlier one.
                    setPhotos(data.getStringArrayListExtra("select_result"));
                    LogHelper.logError(data.getStringArrayListExtra("select_result") + "");
                    break;
            }
        }
    }

    /**
     * Clears and refills photoPaths instead of appending, so photos deselected in the picker
     * disappear. The adapter is cleared and refilled from the same list, and the null check
     * recreates the list if it was ever set to null.
     */
    private void setPhotos(ArrayList<String> photos) {
        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        }
        photoPaths.clear();
        photoPaths.addAll(photos);
        adapter.clear();
        adapter.addPaths(photoPaths);
    }

    @OnClick({R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // 提交问题
                submitProblem(problemEdQq.getText().toString(), problemEdDescribe.getText().toString());
                break;
            default:
                break;
        }
    }
}
