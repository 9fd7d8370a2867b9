package com.torterex.enterprise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.NoticeInfo;

public class NoticeAdapter extends cn.bingoogolapple.androidcommon.adapter.b<NoticeInfo> {

    public NoticeAdapter(Context context) {
        super(context, R.layout.account_notice_recycler);
    }

    @Override
    protected void a(cn.bingoogolapple.androidcommon.adapter.v helper, int position, NoticeInfo item) {
    	String title = item.getTitle();
    	String content = item.getContent();
    	String time = item.getCreateTime();
        TextView noticeTitle = helper.e(R.id.tran_find_contitle);
        TextView noticeContent = helper.e(R.id.notice_content);
        TextView noticeTime = helper.e(R.id.tran_find_date);
        noticeTitle.setText(title);
        noticeContent.setText(content);
        noticeTime.setText(time);
    }
}
