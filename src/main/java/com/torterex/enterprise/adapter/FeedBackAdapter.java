/*
 * Fills each feed_back_item_layout row of a list with one FeedBackInfo, setting its question type,
 * description and creation date as text on three views.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.FeedBackInfo;

public class FeedBackAdapter extends BGAAdapterViewAdapter<FeedBackInfo> {
    /**
     * The BGA base class inflates this layout for each row and calls fillData with that row's
     * item.
     */
    public FeedBackAdapter(Context context) {
        super(context, R.layout.feed_back_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, FeedBackInfo feedBackInfo) {
        String questionType = feedBackInfo.getQuestionType();
        String questionDesc = feedBackInfo.getQuestionDesc();
        String createDate = feedBackInfo.getCreateDate();

        viewHolder.getTextView(R.id.txt_question).setText(questionType);
        viewHolder.getTextView(R.id.tv_question_desc).setText(questionDesc);
        viewHolder.getTextView(R.id.tv_date).setText(createDate);
    }

}
