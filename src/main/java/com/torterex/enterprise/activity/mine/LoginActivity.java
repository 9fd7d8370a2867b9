/*
 * Password login screen. Unlike the other screens it extends AppCompatActivity directly, so it
 * inflates its layout, binds views and sets up the status bar itself, and reports pause and resume
 * to Umeng analytics. When the "Identification" preference is false and DataCache holds a user, it
 * shows a non-cancelable prompt and starts fingerprint identification. The login button validates
 * the phone and password, hashes the password with MD5 and posts it with a source value to the
 * login endpoint. Results go to LoginCallback, and messages go to LoginHandler.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DeviceUtils;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.Md5Util;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.StringUtils;
import com.torterex.enterprise.utils.ToastUtil;
import com.torterex.enterprise.utils.UserParser;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.login)
    TextView login;

    protected com.gyf.barlibrary.ImmersionBar immersionBar;
    /**
     * contentView is the inflated layout; rootView is its login_root view, watched for layout
     * changes.
     */
    private View contentView, rootView;
    /**
     * Assigned in initViews; toasts and preference reads use it, so it is null before that method
     * runs.
     */
    Context context;
    Dialog loadingDialog;

    private com.wei.android.lib.fingerprintidentify.FingerprintIdentify fingerprintIdentify;

    private boolean identified;
    Dialog tipDialog;

    String phone;
    String password;
    private UserBean savedUser;
    UserBean loggedUser;

    private final int msgUnregistered = 1;
    private final int msgLoggedIn = 2;
    private final int msgLoginRefused = 3;
    private final int msgNetworkError = 4;

    Handler handler = new LoginHandler(this);
    String message = "";

    public LoginActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        setContentView(contentView);
        // Binding must follow setContentView, because it searches the content view. It must also
        // precede initViews, which uses ivBack and login.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initViews() {
        ivBack.setImageResource(R.mipmap.guanbi);

        loadingDialog = DialogUtil.createLoadingDialog(LoginActivity.this);

        rootView = findViewById(R.id.login_root);
        // Set before the preference read below, which needs a Context.
        context = this;

        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true).init();

        // Every layout pass of rootView reaches KeyboardScrollListener, with login as the target
        // view.
        observeLayout(rootView, login);

        identified = PreferencesUtil.getBoolean(context, "Identification", false);

        // The prompt depends on the user held in DataCache, not on any credentials kept in
        // preferences.
        savedUser = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);

        if (!identified) {
            if (savedUser != null) {

                fingerprintIdentify = new com.wei.android.lib.fingerprintidentify.FingerprintIdentify(this);

                if (LoginUtils.isSupported()) {
                    tipDialog = new Dialog(LoginActivity.this, R.style.AlertDialogStyle);
                    tipDialog.setContentView(R.layout.setting_dialog);
                    // Back presses cannot dismiss the prompt; LoginDismissListener on the confirm
                    // button closes it.
                    tipDialog.setCancelable(false);
                    // Safe to look up before show, because setContentView has already inflated the
                    // dialog's layout.
                    TextView ok_btn = (TextView) tipDialog.findViewById(R.id.alertCerain);
                    tipDialog.show();
                    ok_btn.setOnClickListener(new LoginDismissListener(this));
                    if (tipDialog.isShowing()) {
                        startFingerprintIdentify();
                    }
                }
            }
        }
    }

    public void observeLayout(View root, View targetView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this, root, targetView));
    }

    private void startFingerprintIdentify() {
        // Starts identification with 4 as the first argument; outcomes are delivered to
        // LoginVerifyCallback.
        fingerprintIdentify.startIdentify(4, new LoginVerifyCallback(this));
    }

    @OnClick({R.id.iv_back, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login:
                // Checks run in order: empty phone, empty password, phone format, then password
                // length. Only the first failing check shows a toast.
                phone = loginPhone.getText().toString();
                password = edPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "手机号为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(context, "密码为空");
                } else if (phone.length() == 11 && UserParser.isValidPhone(phone)) {
                    // A 5-character password is rejected here; 6 or more goes on to be hashed.
                    if (password.length() < 6) {
                        ToastUtil.show(context, "请输入不少于6位的密码");
                    } else {
                        // Only Md5Util's digest of the password is sent, not the typed text.
                        loginWithCredentials(phone, Md5Util.md5(password));
                    }
                } else {
                    ToastUtil.show(context, "请输入正确的手机号码");
                }
                break;

        }
    }

    void loginWithCredentials(String username, String password) {
        if (loadingDialog != null) {
            // Message 8 is posted only when the loading dialog was created.
            handler.sendEmptyMessage(8);
        }
        String deviceId = DeviceUtils.getDeviceId(context);
        // The source sent is the linkedme preference if one is stored. Otherwise it is the device
        // ID, or "Android" when the ID is empty.
        String defaultSource = StringUtils.isEmpty(deviceId) ? "Android" : deviceId;
        String linkedmeid = PreferencesUtil.getString(this, AppConstants.linkedmeSourceKey, defaultSource);

        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("source", linkedmeid);

        HttpHelper.post(params, new LoginCallback(this), ApiUrls.loginUrl, this);
    }
}
