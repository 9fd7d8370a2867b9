/*
 * Changes the account password. initData creates the loading dialog and adds a text watcher to
 * each of the three password fields. The clear icons empty their matching field, and back closes
 * the screen. A submit click reads the old, new and repeated passwords and rejects empty,
 * mismatched or short input with a toast. Otherwise it calls submitPassword, which posts MD5
 * hashes of both passwords with userid and ticket to the update-password URL. The callback, the
 * handler and the watchers are all built with this activity.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.Md5Util;
import com.torterex.enterprise.utils.ToastUtil;

import java.util.HashMap;

public class PasswordActivity extends BaseActivity {
    private final int minLength = 4;
    Handler handler = new PasswordHandler(this);
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.iv_del3)
    ImageView ivDel3;
    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.et_oldpassword)
    EditText etOldpassword;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.et_newpassword2)
    EditText etNewpassword2;
    /**
     * Written by the submit click and read by submitPassword, so newPassword and oldPassword hold
     * only the last submitted values.
     */
    String newPassword;
    private String oldPassword;
    String resultMessage;
    /**
     * Created once in initViews; submitPassword shows it only if it is not null.
     */
    Dialog loadingDialog;

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        addTextWatchers();

    }

    /**
     * Each field gets its own watcher type, each built with this activity.
     */
    private void addTextWatchers() {
        etOldpassword.addTextChangedListener(new OldPasswordWatcher(this));
        etNewpassword.addTextChangedListener(new NewPasswordWatcher(this));
        etNewpassword2.addTextChangedListener(new ConfirmPasswordWatcher(this));
    }

    /**
     * Shows the dialog if it was created, then posts both passwords through Md5Util.md5
     * together with userid and ticket. Depends on onViewClicked having set oldPassword and
     * newPassword first.
     */
    private void submitPassword() {
        if (loadingDialog != null) {
            loadingDialog.show();

        }
        HashMap params = new HashMap<>();
        // The new hash goes under nPsw and the old one under Psw; both come from the values read
        // in the latest submit click.
        params.put("nPsw", Md5Util.md5(newPassword));
        params.put("Psw", Md5Util.md5(oldPassword));
        params.put("userid", user.getId());
        params.put("ticket", user.getTicket());

        HttpHelper.post(params,new PasswordCallback(this), ApiUrls.updatePswUrl, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.yw_activity_password;

    }

    @Override
    protected void initData() {
        initViews();

    }


    @OnClick({R.id.app_back, R.id.iv_del, R.id.iv_del2, R.id.iv_del3, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.app_back:
                finish();
                break;
            case R.id.iv_del:
                // setText on an EditText notifies its text watchers, so clearing triggers that
                // field's watcher as typing would.
                etOldpassword.setText("");

                break;
            case R.id.iv_del2:
                etNewpassword.setText("");
                break;
            case R.id.iv_del3:
                etNewpassword2.setText("");
                break;
            case R.id.submit:
                oldPassword = etOldpassword.getText().toString();
                newPassword = etNewpassword.getText().toString();
                String repeatedPassword = etNewpassword2.getText().toString();

                // Checks run in order: empty, then mismatch, then length. The first failure shows
                // its toast and stops. For example, old "abc" with new and repeat "abcdef" passes
                // the first two checks and is refused at the length check.
                if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(repeatedPassword)) {
                    ToastUtil.show(context, "密码填写不完整，请正确填写");
                    break;

                }

                // Compared before length, so new "abc" with repeat "abd" gets the mismatch toast
                // rather than the length one.
                if (!newPassword.equals(repeatedPassword)) {
                    ToastUtil.show(context, "2次输入新密码不同，请确保密码正确");
                    break;
                }
                // Each value must have at least 6 characters; "abcde" (5) is refused, while
                // "abcdef" reaches submitPassword.
                if (oldPassword.length() < 6 || newPassword.length() < 6 || repeatedPassword.length() < 6) {
                    ToastUtil.show(context, "请输入6至16位的密码");
                    break;
                }
                submitPassword();

                break;
        }

    }


}
