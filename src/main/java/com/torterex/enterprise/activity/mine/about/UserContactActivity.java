/*
 * Displays the activity_user_contact layout with the title set to 用户协议 (user agreement). The back
 * row, wired by UserContactActivity_ViewBinding through UserContactClickListener, finishes the
 * activity.
 */
package com.torterex.enterprise.activity.mine.about;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;

public class UserContactActivity extends BaseActivity {

    @BindView(R.id.app_title_name)
    TextView appTitleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_contact;
    }

    @Override
    protected void initData() {
        appTitleName.setText("用户协议");
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
