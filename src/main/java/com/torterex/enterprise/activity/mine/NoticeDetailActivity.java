/*
 * Shows one notice. initData sets the title and reads the noticeId extra from the launching
 * intent. When user is present, it posts userid, id and ticket to the notice-detail URL with a
 * NoticeDetailCallback built on this activity. The handler is also built with this activity, and
 * sits alongside the three text views and three string fields.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torterex.enterprise.R;
import com.torterex.enterprise.activity.BaseActivity;
import com.torterex.enterprise.api.ApiUrls;
import com.torterex.enterprise.api.HttpHelper;

import java.util.HashMap;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.app_title_name)
    TextView appTitleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    String noticeTitle;
    String noticeTime;
    String noticeContent;
    private String noticeId;
    Handler handler = new NoticeDetailHandler(this);

    private void loadNotice() {

        Intent intent = getIntent();

        // Null when the intent has no noticeId extra; the value is posted as read.
        noticeId = intent.getStringExtra("noticeId");
        // When user is null no request is made, so the detail views keep their layout contents.
        if (user == null) {
            return;

        }
        requestNoticeDetail();
    }

    /**
     * Uses user fields directly, so it is reached only after the null check in loadNotice.
     */
    private void requestNoticeDetail() {
        HashMap params = new HashMap<>();
        params.put("userid", user.getId());
        params.put("id", noticeId);
        params.put("ticket", user.getTicket());

        HttpHelper.post(params, new NoticeDetailCallback(this), ApiUrls.noticeDetailUrl, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yw_activity_notice_detail;

    }

    @Override
    protected void initData() {
        appTitleName.setText("详情");
        loadNotice();

    }

    @OnClick(R.id.app_back)
    public void onViewClicked() {
        finish();
    }
}
