/*
 * Shows the about screen: it supplies its layout id, writes the app version into the version label
 * in initData, and routes its three buttons through one click handler that closes the screen or
 * opens the contact or feature-introduction page.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.App;
import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.activity.mine.about.IntroduceFunctionActivity;
import com.torterex.enterprise.activity.mine.about.UserContactActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView appTitleName;

    @BindView(R.id.about_tv_version)
    TextView aboutTvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initData() {
        // The label is the fixed prefix 版本V followed directly by App.versionName, with no space
        // between them.
        aboutTvVersion.setText("版本V" + App.versionName);
    }

    @OnClick({R.id.back_btn, R.id.about_btn_contact, R.id.about_btn_introduce})
    public void onViewClicked(View view) {
        // Only the three ids in the OnClick annotation are wired to this method; the empty default
        // ignores any other id.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.about_btn_contact:
                startActivity(new Intent(context, UserContactActivity.class));
                break;

            case R.id.about_btn_introduce:
                startActivity(new Intent(context, IntroduceFunctionActivity.class));
                break;

            default:
        }
    }
}
