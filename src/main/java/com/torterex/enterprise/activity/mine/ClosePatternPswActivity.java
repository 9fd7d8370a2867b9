/*
 * Screen with a title and a ChaosGestureView1 that reports back to this activity. The view's
 * callback turns the pattern login off, stores an empty string under ChaosGestureView.PATTERN_KEY,
 * shows a toast and closes with RESULT_OK. This lets the screen that started it tell that the
 * pattern was closed.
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
import com.torterex.enterprise.view.ChaosGestureView1;
import com.torterex.enterprise.view.GestureView1Bean;
import com.torterex.enterprise.view.GestureView1Listener;

import java.util.List;

/**
 * Closes the login pattern once the stored pattern is drawn: the switch goes off and the pattern
 * is dropped.
 */
public class ClosePatternPswActivity extends BaseActivity implements GestureView1Listener {

    @BindView(R.id.title_tv)
    TextView appTitleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_pattern_psw;
    }

    @Override
    protected void initData() {
        appTitleName.setText("关闭手势密码");
        ((ChaosGestureView1) findViewById(R.id.gesture_view)).setGestureCallBack(this);
    }

    /**
     * Acts on every callback whatever its arguments, so which draws trigger it depends on when
     * ChaosGestureView1 calls back.
     */
    @Override
    public void onGesturesChanged(int status, List<GestureView1Bean> list, boolean isDrawing) {
        LoginUtils.setGestureEnabled(false);
        PreferencesUtil.putString(this, ChaosGestureView.PATTERN_KEY, "");
        CustomToastUtil.show(this, "手势密码已关闭");
        // setResult comes before finish, so RESULT_OK reaches the starting screen; leaving through
        // the back button finishes without a result.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        finish();
    }
}
