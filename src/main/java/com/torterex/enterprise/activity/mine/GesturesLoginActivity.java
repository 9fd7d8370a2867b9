/*
 * Offers a quick re-login screen for a user the base activity already holds. It shows that user's
 * avatar and name, listens to the gesture view, and may open a non-cancelable prompt while
 * fingerprint identification runs. Any gesture callback replays the username and password stored
 * in preferences against the login endpoint. The response goes to LoginResponseCallback, and
 * messages go through the Handler. Setup runs once from initData, and only when the
 * "Identification" preference is false and a user is present. A separate button hands off to the
 * password LoginActivity and closes this screen.
 */
package com.torterex.enterprise.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.api.HttpHelper;
import com.torterex.enterprise.utils.DeviceUtils;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.StringUtils;
import com.torterex.enterprise.view.ChaosGestureView1;
import com.torterex.enterprise.view.GestureView1Bean;
import com.torterex.enterprise.view.GestureView1Listener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class GesturesLoginActivity extends BaseActivity implements GestureView1Listener {

    @BindView(R.id.gestlogin_img)
    CircleImageView gestloginImg;
    @BindView(R.id.gesture1)
    ChaosGestureView1 gesture1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gesture_tv)
    TextView gestureTv;

    Dialog tipDialog;
    private com.wei.android.lib.fingerprintidentify.FingerprintIdentify fingerprintIdentify;

    private boolean identified;

    String savedUsername;
    String savedPassword;
    String d_PWD_LOGIN_CHECK;
    String message = "";

    private final int msgUnregistered = 1;
    private final int msgLoggedIn = 2;
    private final int msgLoginRefused = 3;
    private final int msgNetworkError = 4;

    /**
     * Handler bound to this activity; loginWithCredentials posts to it before every request.
     */
    Handler handler = new LoginResultHandler(this);

    public GesturesLoginActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gestures_login;
    }

    @Override
    protected void initData() {
        ivBack.setImageResource(R.mipmap.guanbi);
        initGestureLogin();
    }

    private void initGestureLogin() {
        // Everything below depends on this flag being false and a user being present, including
        // registering the gesture callback. With the flag true, the gesture view never reports
        // back to this activity.
        identified = PreferencesUtil.getBoolean(context, "Identification", false);
        if (!identified) {
            if (user != null) {

                // Credentials are read once here and reused for every gesture attempt; a missing
                // key yields the default empty string.
                savedUsername = PreferencesUtil.getString(context, AppConstants.loginUserNameKey, "");//用户名
                savedPassword = PreferencesUtil.getString(context, AppConstants.loginPasswordKey, "");//秘密

                String userName = user.getUsername();
                String nickname = user.getNickname();

                Glide.with(context).load(user.getHead_img()).asBitmap().centerCrop().placeholder(R.mipmap.head).into(gestloginImg);
                // Falls back to the username when the nickname is empty, so a nickname of "" shows
                // the username instead.
                if (StringUtils.isEmpty(nickname)) {
                    gestureTv.setText(userName);
                } else {
                    gestureTv.setText(nickname);
                }

                fingerprintIdentify = new com.wei.android.lib.fingerprintidentify.FingerprintIdentify(this);
                gesture1.setGestureCallBack(this);
                gesture1.reset();

                // The prompt and fingerprint identification only start on devices LoginUtils
                // reports as supported; elsewhere only the gesture path remains.
                if (LoginUtils.isSupported()) {
                    tipDialog = new Dialog(GesturesLoginActivity.this, R.style.AlertDialogStyle);
                    tipDialog.setContentView(R.layout.setting_dialog);
                    // Back presses cannot dismiss the prompt; only the confirm button's
                    // DismissDialogClickListener closes it.
                    tipDialog.setCancelable(false);

                    tipDialog.show();
                    TextView ok_btn = (TextView) tipDialog.findViewById(R.id.alertCerain);

                    ok_btn.setOnClickListener(new DismissDialogClickListener(this));
                    // Identification starts only once the dialog is actually showing.
                    if (tipDialog.isShowing()) {
                        startFingerprintIdentify();
                    }
                }
            }
        }
    }

    private void startFingerprintIdentify() {
        // Starts identification with 4 as the first argument; every outcome is delivered to
        // VerifyCallbackListener, which receives this activity.
        fingerprintIdentify.startIdentify(4, new VerifyCallbackListener(this));
    }

    @Override
    public void onGesturesChanged(int status, List<GestureView1Bean> list, boolean isDrawing) {
        loginWithCredentials(savedUsername, savedPassword);
    }

    void loginWithCredentials(String username, String password) {
        // Message 8 is posted before the request is built, so the handler reacts before any
        // network result can arrive.
        handler.sendEmptyMessage(8);

        String deviceId = DeviceUtils.getDeviceId(context);
        // The source sent is the linkedme preference if one is stored. Otherwise it is the device
        // ID, or "Android" when no ID is available.
        String defaultSource = StringUtils.isEmpty(deviceId) ? "Android" : deviceId;
        String linkedmeid = PreferencesUtil.getString(this, AppConstants.linkedmeSourceKey, defaultSource);

        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("source", linkedmeid);

        HttpHelper.post(params, new LoginResponseCallback(this), ApiUrls.loginUrl, this);
    }

    @OnClick({R.id.iv_back, R.id.gesturelogin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the password form and finishes this screen, so pressing back there does not
            // return here.
            case R.id.gesturelogin_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
