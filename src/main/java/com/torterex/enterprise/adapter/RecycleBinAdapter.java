/*
 * Binds recycle-bin rows in a RecyclerView. Each MyTranslationInfo supplies a title, a creation
 * date, a countdown to clearing, a type icon and a checked state. Two child views are registered
 * for item-child clicks so the host can react to taps on the choice area and the status icon.
 */
package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.MyTranslationInfo;

/**
 * 回收站文件列表适配器
 */
public class RecycleBinAdapter extends BGARecyclerViewAdapter<MyTranslationInfo> {

	public RecycleBinAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_recycle_bin);
	}
	
	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, MyTranslationInfo item) {
		String postfix = item.getDocType();
		String passDay = item.getRemainDays();
		boolean isCheck = item.isChecked();
		ImageView icon = helper.getImageView(R.id.comment_icon);
		ImageView checkButton = helper.getImageView(R.id.checkButton);
		TextView fileName = helper.getTextView(R.id.tran_find_contitle);
		TextView date = helper.getTextView(R.id.tran_find_date);
		TextView days = helper.getTextView(R.id.tran_percent_text);
		fileName.setText(item.getTitle());
		date.setText(item.getCreatdate());
		// getRemainDays must not return null, since equals is called on it. "0" shows the
		// clear-today text, and any other value is shown as a number of days; for example, "3"
		// gives 3天后清除.
		if(passDay.equals("0")){
			days.setText("今天清除");	
		}else{
			days.setText(passDay + "天后清除");	
		}
		// Checks run in order on the lower-cased type: pdf, then doc (so docx also matches), then
		// xls, then ppt. A null or any other type falls back to the image icon.
		if(postfix!=null&&postfix.toLowerCase().contains("pdf")){
			icon.setBackgroundResource(R.drawable.pdf);
		}else{
			if(postfix!=null&&postfix.toLowerCase().contains("doc")){
				icon.setBackgroundResource(R.drawable.word);
			}else if(postfix!=null&&postfix.toLowerCase().contains("xls")){
				icon.setBackgroundResource(R.drawable.excel);
			}else if(postfix!=null&&postfix.toLowerCase().contains("ppt")){
				icon.setBackgroundResource(R.drawable.ppt);
			}else{
				icon.setBackgroundResource(R.drawable.image);
			}
		}
		if(isCheck){
			checkButton.setImageResource(R.drawable.select_ico);
		}else{
			checkButton.setImageResource(R.drawable.close_ico);
		}
	}
	
	@Override
	public void setItemChildListener(BGAViewHolderHelper helper, int position) {
		// Only these two ids fire item-child clicks for this adapter.
		helper.setItemChildClickListener(R.id.item_recycle_content_ll_choice);
		helper.setItemChildClickListener(R.id.item_recycle_iv_status);
	}
}
