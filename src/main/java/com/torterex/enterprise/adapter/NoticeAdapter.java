/*
 * Binds notice rows for the BGA AdapterView adapter. The constructor fixes the row layout, and
 * fillData copies each NoticeInfo's title, content and creation time into three text views of that
 * layout. The values are shown as the strings they arrive as, with no formatting or empty-value
 * handling.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.NoticeInfo;

public class NoticeAdapter extends cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter<NoticeInfo> {

    public NoticeAdapter(Context context) {
        super(context, R.layout.account_notice_recycler);
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, NoticeInfo item) {
    	String title = item.getTitle();
    	String content = item.getContent();
    	String time = item.getCreateTime();
        TextView noticeTitle = helper.getTextView(R.id.tran_find_contitle);
        TextView noticeContent = helper.getTextView(R.id.notice_content);
        TextView noticeTime = helper.getTextView(R.id.tran_find_date);
        noticeTitle.setText(title);
        noticeContent.setText(content);
        noticeTime.setText(time);
    }
}
