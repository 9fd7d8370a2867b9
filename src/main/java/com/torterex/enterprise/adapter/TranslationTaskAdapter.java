/*
 * Binds translation task rows. Besides the title, date and type icon, it turns the task's state,
 * queue rank, percent and download flag into a coloured status line. A warning image is shown only
 * for the failed state. Only the delete area is registered for item-child clicks.
 */
package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.MyTranslationInfo;

public class TranslationTaskAdapter extends BGARecyclerViewAdapter<MyTranslationInfo> {

	public TranslationTaskAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_translate_task);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position,
			MyTranslationInfo item) {
		String postfix = item.getDocType();
		ImageView icon = helper.getImageView(R.id.comment_icon);
		ImageView warning = helper.getImageView(R.id.warning_img);
		TextView fileName = helper.getTextView(R.id.tran_find_contitle);
		TextView date = helper.getTextView(R.id.tran_find_date);
		TextView percent = helper.getTextView(R.id.tran_percent_text);
		fileName.setText(item.getTitle());
		date.setText(item.getCreatdate());
		// A null percent is shown as 0, which gives "翻译中  0%".
		String per = item.getPercent();
		if (per == null) {
			per = "0";
		}
		int state = item.getStatue();
		int ranking = item.getRank();
		item.getBreakpoint();
		int isDown=item.getIsDownload();
		// State 0 is queued. A rank other than 1 or -1 shows the queue place; for example, rank 3
		// gives 排队中(第3位). Rank 1 or -1 shows the percent instead.
		if (state == 0) {
			warning.setVisibility(View.GONE);
			// 排队
			if (ranking != 1&&ranking!=-1) {						
				percent.setTextColor(mContext.getResources().getColor(
	                R.color.account_orange));
				percent.setText("排队中(第" +ranking + "位)");
			} else {
				//排队第一位显示百分比
				percent.setTextColor(mContext.getResources().getColor(
	                R.color.account_orange));				
				percent.setText("翻译中  " + per + "%");			
			}
			
		}else if(state==1){	
			// In state 1, download flag 3 counts as finished and shows 翻译成功 in green; any other
			// flag still shows progress.
			if(isDown==3){
				warning.setVisibility(View.GONE);
				percent.setTextColor(mContext.getResources().getColor(
	                R.color.share_green));
				percent.setText("翻译成功");
			}else{
			warning.setVisibility(View.GONE);
			percent.setTextColor(mContext.getResources().getColor(
	                R.color.account_orange));
			percent.setText("翻译中  " + per + "%");
			}
		}else {
			//翻译失败
			warning.setVisibility(View.VISIBLE);
			// Any state other than 0 or 1 is shown as failed, in red, with the warning image.
			percent.setTextColor(mContext.getResources().getColor(
	                R.color.account_red));
			percent.setText("翻译失败");
		}
		// Picks the icon from the lower-cased document type by substring, in the order pdf, doc,
		// xls, ppt; a null or any other type gets the image icon.
		if (postfix != null && postfix.toLowerCase().contains("pdf")) {
			icon.setBackgroundResource(R.drawable.pdf);
		} else {
			if (postfix != null && postfix.toLowerCase().contains("doc")) {
				icon.setBackgroundResource(R.drawable.word);
			} else if (postfix != null && postfix.toLowerCase().contains("xls")) {
				icon.setBackgroundResource(R.drawable.excel);
			} else if (postfix != null && postfix.toLowerCase().contains("ppt")) {
				icon.setBackgroundResource(R.drawable.ppt);
			} else {
				icon.setBackgroundResource(R.drawable.image);
			}
		}
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper helper, int position) {
		helper.setItemChildClickListener(R.id.delete_item_ll);
	}
}
