/*
 * Shows a feedback thread in a RecyclerView. It holds an opening question, rows that carry a
 * result text or result image, and later questions with neither. The user's head image is shown
 * beside the later questions. getItemViewType and fillData apply the same tests, so each row is
 * bound against the views of the layout it was given.
 */
package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.FeedBackDetailInfo;
import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.view.BubbleImageView;
import com.bumptech.glide.Glide;

/**
 * Three row kinds, chosen in getItemViewType(position). Type 0 uses item_replay_reason. Otherwise a row with
 * reply text or a reply image uses item_customer_reply, and one with neither uses
 * item_append_question.
 */
public class FeedBackDetailAdapter extends BGARecyclerViewAdapter<FeedBackDetailInfo> {

    /**
     * User taken from DataCache under AppConstants.userKeyName when the adapter is built. Its head
     * image is loaded beside follow-up question bubbles, and the cache is not read again
     * afterwards.
     */
    private UserBean user;

    public FeedBackDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // The cast expects the value cached under that key to be a UserBean.
        user = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, FeedBackDetailInfo feedBackDetailInfo) {
        // These branches must match getItemViewType(position), so that every view looked up here exists in the
        // layout chosen for the row.
        if (getItem(position).getType() == 0) {// 首次显示
            // Opening question row. The description and the image are both optional.
            String questionType = feedBackDetailInfo.getQuestionType();
            String questionDesc = feedBackDetailInfo.getQuestionDesc();
            String createDate = feedBackDetailInfo.getCreateDate();
            String imgUrl = feedBackDetailInfo.getImageUrl();

            viewHolder.getTextView(R.id.txt_question).setText(questionType);
            viewHolder.getTextView(R.id.tv_date).setText(createDate);
            if (!TextUtils.isEmpty(questionDesc)) {
                viewHolder.getTextView(R.id.tv_question_desc).setText(questionDesc);
            }
            ImageView imageView = viewHolder.getImageView(R.id.iv_send_img);
            // The image view is switched both ways, so a recycled row never keeps an image from
            // another item.
            if (!TextUtils.isEmpty(imgUrl)) {
                imageView.setVisibility(View.VISIBLE);
                // Glide loads the URL as a center-cropped bitmap and shows the loading icon until
                // the image arrives.
                Glide.with(mContext).load(imgUrl).asBitmap().centerCrop().placeholder(R.mipmap.ic_loading).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            // 追加信息
            if (!TextUtils.isEmpty(getItem(position).getQuestionResult()) || !TextUtils.isEmpty(getItem(position).getImageResule())) {
                // Reply row. Either field may be empty but not both, because getItemViewType sends
                // rows with both empty to item_append_question.
                String replyContent = feedBackDetailInfo.getQuestionResult();
                String imgReply = feedBackDetailInfo.getImageResule();
                String createDate = feedBackDetailInfo.getCreateDate();

                viewHolder.getTextView(R.id.tv_date).setText(createDate);

                TextView textView = viewHolder.getTextView(R.id.tv_reply_content);
                // Hides the text bubble when only an image reply exists, and the image bubble when
                // only text exists; a recycled row shows again the bubble it hid.
                if (TextUtils.isEmpty(replyContent)) {
                    viewHolder.getView(R.id.rl_reply_text).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.rl_reply_text).setVisibility(View.VISIBLE);
                    textView.setText(replyContent);
                }

                // iv_send_img is cast to BubbleImageView, so item_customer_reply must declare that
                // view with this class. The reply image is passed to loadBubbleImage with
                // bubble_right and the loading icon.
                BubbleImageView bubbleImageView = (BubbleImageView) viewHolder.getImageView(R.id.iv_send_img);
                if (TextUtils.isEmpty(imgReply)) {
                    viewHolder.getView(R.id.rl_reply_img).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.rl_reply_img).setVisibility(View.VISIBLE);
                    bubbleImageView.loadBubbleImage(imgReply, R.drawable.bubble_right, R.mipmap.ic_loading);
                }
            } else {
                // 追加提问信息
                String question = feedBackDetailInfo.getQuestionDesc();
                // Follow-up question row. The text and the image are each optional, and each part
                // that is shown gets the user's head image beside it.
                String img = feedBackDetailInfo.getImageUrl();
                String createDate = feedBackDetailInfo.getCreateDate();

                viewHolder.getTextView(R.id.tv_date).setText(createDate);

                TextView textView = viewHolder.getTextView(R.id.tv_question);
                ImageView contentHead = (ImageView) viewHolder.getView(R.id.civ_content);

                // Visibility is set both ways for recycled rows. The head image in civ_content is
                // loaded only when the text bubble is shown.
                if (!TextUtils.isEmpty(question)) {
                    viewHolder.getView(R.id.rl_reply_text).setVisibility(View.VISIBLE);
                    textView.setText(question);
                    //加载头像
                    Glide.with(mContext).load(user.getHead_img()).asBitmap().centerCrop().placeholder(R.mipmap.ic_perfect).into(contentHead);
                } else {
                    viewHolder.getView(R.id.rl_reply_text).setVisibility(View.GONE);
                }

                // As in the reply row, item_append_question must declare iv_send_img as a
                // BubbleImageView for this cast.
                BubbleImageView bubbleImageView = (BubbleImageView) viewHolder.getImageView(R.id.iv_send_img);
                ImageView imgHead = viewHolder.getImageView(R.id.biv_img_head);
                if (!TextUtils.isEmpty(img)) {
                    viewHolder.getView(R.id.rl_reply_img).setVisibility(View.VISIBLE);
                    bubbleImageView.loadBubbleImage(img, R.drawable.bubble_right, R.mipmap.ic_loading);
                    // The head image beside the image bubble uses its own view, biv_img_head, and
                    // is loaded only when an image is present.
                    Glide.with(mContext).load(user.getHead_img()).asBitmap().centerCrop().placeholder(R.mipmap.ic_perfect).into(imgHead);
                } else {
                    viewHolder.getView(R.id.rl_reply_img).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Left empty; all binding happens in fillData.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolder, int position) {

    }

    /**
     * Returns the layout resource id itself as the view type, and the BGA base adapter inflates
     * that layout for the row. Example: type 1 with empty questionResult and imageResule gives
     * item_append_question, while type 1 with only imageResule set gives item_customer_reply.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getType() == 0) {
            return R.layout.item_replay_reason;
        } else {
            // A follow-up question needs both fields empty. A single non-empty field makes the row
            // a reply, matching the || test in fillData.
            if (TextUtils.isEmpty(getItem(position).getQuestionResult()) && TextUtils.isEmpty(getItem(position).getImageResule())) {
                return R.layout.item_append_question;
            } else {
                return R.layout.item_customer_reply;
            }
        }
    }

}
