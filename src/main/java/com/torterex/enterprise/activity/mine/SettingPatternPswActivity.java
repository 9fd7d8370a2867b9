/*
 * Lets the user draw a new gesture password: initData registers this activity as the
 * ChaosGestureView callback, and the view then reports each drawing step through onGesturesChanged
 * as a status code. The activity turns those codes into toasts and, on confirmation, stores the
 * pattern and hands RESULT_OK back to its caller.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.utils.CustomToastUtil;
import com.torterex.enterprise.utils.LoginUtils;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.view.ChaosGestureView;
import com.torterex.enterprise.view.GestureBean;
import com.torterex.enterprise.view.GestureListener;

import java.util.List;

/**
 * Sets the login pattern: drawn twice, then kept and the pattern switch turned on.
 */
public class SettingPatternPswActivity extends BaseActivity implements GestureListener {

    @BindView(R.id.app_title_name)
    TextView appTitleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pattern_psw;
    }

    @Override
    protected void initData() {
        appTitleName.setText("设置手势密码");
        ((ChaosGestureView) findViewById(R.id.gesture_view)).setGestureCallBack(this);
    }

    @Override
    public void onGesturesChanged(int status, List<GestureBean> list, boolean isDrawing) {
        // Statuses not listed fall through with no effect, and isDrawing is never read.
        switch (status) {
            case ChaosGestureView.STATUS_TOO_SHORT:
                CustomToastUtil.show(this, "至少连接4个点，请重新绘制");
                break;
            case ChaosGestureView.STATUS_FIRST:
                CustomToastUtil.show(this, "请再次绘制解锁图案");
                break;
            case ChaosGestureView.STATUS_MISMATCH:
                CustomToastUtil.show(this, "与上次绘制不一致，请重新绘制");
                break;
            case ChaosGestureView.STATUS_CONFIRMED:
                // Saved as the list's toString text under PATTERN_KEY, before the gesture switch
                // is turned on.
                PreferencesUtil.putString(this, ChaosGestureView.PATTERN_KEY, list.toString());
                LoginUtils.setGestureEnabled(true);
                CustomToastUtil.show(this, "手势密码设置成功");
                // The result is set before finish so the caller sees RESULT_OK; leaving by the
                // back control sets none, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
