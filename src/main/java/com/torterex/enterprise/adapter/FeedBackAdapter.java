package com.torterex.enterprise.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.b;
import cn.bingoogolapple.androidcommon.adapter.v;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.FeedBackInfo;

/**
 * One row per FeedBackInfo using feed_back_item_layout, showing type, description and date. Every
 * row is bound the same way, with no conditions.
 */
public class FeedBackAdapter extends b<FeedBackInfo> {
    public FeedBackAdapter(Context context) {
        super(context, R.layout.feed_back_item_layout);
    }

    @Override
    protected void a(v viewHolder, int position, FeedBackInfo feedBackInfo) {
        String questionType = feedBackInfo.getQuestionType();
        String questionDesc = feedBackInfo.getQuestionDesc();
        String createDate = feedBackInfo.getCreateDate();

        viewHolder.e(R.id.txt_question).setText(questionType);
        viewHolder.e(R.id.tv_question_desc).setText(questionDesc);
        viewHolder.e(R.id.tv_date).setText(createDate);
    }

}
