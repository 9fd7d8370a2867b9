/*
 * Security-settings screen with checkboxes for gesture and fingerprint login. initData sets the
 * title and syncs both checkboxes from LoginUtils. Tapping the fingerprint row toggles that
 * setting directly. Tapping the gesture row starts SettingPatternPswActivity or
 * ClosePatternPswActivity for a result. Request code 1 on return re-syncs the checkboxes, so they
 * reflect whatever those screens saved.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.utils.CustomToastUtil;
import com.torterex.enterprise.utils.DialogHelper;
import com.torterex.enterprise.utils.LoginUtils;

public class SafeActivity extends BaseActivity {

    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.fingerprint_checkbox)
    CheckBox fingerprintCheckbox;
    @BindView(R.id.gesture_checkbox)
    CheckBox gestureCheckbox;
    @BindView(R.id.ll_fingerprint)
    LinearLayout llFingerprint;
    @BindView(R.id.ll_gesture)
    LinearLayout llGesture;
    /**
     * Created anew on each refreshSwitches call; the fingerprint row uses it to check for a sensor
     * and enrolled fingerprints.
     */
    private com.wei.android.lib.fingerprintidentify.FingerprintIdentify authHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initData() {
        appTitleName.setText("安全中心");
        refreshSwitches();
    }

    // 根据已保存的设置刷新手势和指纹开关
    private void refreshSwitches() {
        // Because the helper is created here, onViewClicked can use it only after initData has
        // run.
        authHelper = new com.wei.android.lib.fingerprintidentify.FingerprintIdentify(this);

        if (LoginUtils.isGestureEnabled()) {
            gestureCheckbox.setChecked(true);
        } else {
            gestureCheckbox.setChecked(false);
        }

        if (LoginUtils.isFingerprintEnabled()) {
            fingerprintCheckbox.setChecked(true);
        } else {
            fingerprintCheckbox.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pattern screens use request code 1, so any return refreshes the switches, whatever
        // resultCode is.
        if (requestCode == 1) {
            refreshSwitches();
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_fingerprint, R.id.ll_gesture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_fingerprint:
                // There are three outcomes: no sensor, no enrolled fingerprint, or a toggle.
                // Enabling shows the fingerprint dialog and then saves true; disabling saves false
                // at once.
                if (authHelper.isHardwareEnable()) {
                    // 先判断是否已录过指纹
                    if (authHelper.isFingerprintEnable()) {
                        if (LoginUtils.isFingerprintEnabled()) {
                            fingerprintCheckbox.setChecked(false);
                            CustomToastUtil.show(this, "指纹验证功能已取消");
                            LoginUtils.setFingerprintEnabled(false);
                        }else{
                            fingerprintCheckbox.setChecked(true);
                            DialogHelper.createFingerprintDialog(SafeActivity.this).show();
                            LoginUtils.setFingerprintEnabled(true);
                        }
                    } else {
                        CustomToastUtil.show(this, "请先去录入指纹");
                    }
                } else {
                    CustomToastUtil.show(this, "您的手机不支持指纹");
                }
                break;
            case R.id.ll_gesture:

                // When gesture login is off this opens the setup screen; when it is on it opens
                // the close screen with gestureFlg 1. The checkbox is not changed here, and
                // onActivityResult updates it later.
                if (!LoginUtils.isGestureEnabled()){
                    startActivityForResult(new Intent(this, SettingPatternPswActivity.class), 1);
                }else{
                    Intent intent = new Intent(this, ClosePatternPswActivity.class);
                    intent.putExtra("gestureFlg", 1);
                    startActivityForResult(intent, 1);
                }

                break;
        }
    }
}
