/*
 * Binds translated-file rows in a RecyclerView. Each MyTranslationInfo supplies a title, a type
 * icon chosen from its document type and a checked state. Two child ids are registered for
 * item-child clicks.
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

/**
 * 文件翻译列表适配器
 */
public class TranslationListAdapter extends BGARecyclerViewAdapter<MyTranslationInfo> {

	public TranslationListAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_translate_list);
	}
	
	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, MyTranslationInfo item) {
		String postfix = item.getDocType();
		boolean isCheck = item.isChecked();
		ImageView docType = helper.getImageView(R.id.comment_icon);
		ImageView checkButton = helper.getImageView(R.id.checkButton);
		TextView text = helper.getTextView(R.id.tran_find_contitle);
		TextView date = helper.getTextView(R.id.tran_find_date);
		text.setText(item.getTitle());
		// The date view is always hidden but still filled, so making it visible would show the
		// time already set.
		date.setVisibility(View.GONE);
		date.setText(item.getTime());
		// Order matters: pdf is checked first, a substring match on doc also covers docx, then xls
		// and ppt follow. A null or unknown type gets the image icon. For example, "XLSX"
		// lowercases to xlsx and gets the excel icon.
		if(postfix!=null&&postfix.toLowerCase().contains("pdf")){
			docType.setBackgroundResource(R.drawable.pdf);
		}else{
			if(postfix!=null&&postfix.toLowerCase().contains("doc")){
				docType.setBackgroundResource(R.drawable.word);
			}else if(postfix!=null&&postfix.toLowerCase().contains("xls")){
				docType.setBackgroundResource(R.drawable.excel);
			}else if(postfix!=null&&postfix.toLowerCase().contains("ppt")){
				docType.setBackgroundResource(R.drawable.ppt);
			}else{
				docType.setBackgroundResource(R.drawable.image);
			}
		}
		// Setting the icon on every bind keeps a recycled row from showing an old checked state.
		if(isCheck){
			checkButton.setImageResource(R.drawable.select_ico);
		}else{
			checkButton.setImageResource(R.drawable.close_ico);
		}
	}
	
	@Override
	public void setItemChildListener(BGAViewHolderHelper helper, int position) {
		helper.setItemChildClickListener(R.id.item_recycle_content_ll_choice);
		helper.setItemChildClickListener(R.id.item_recycle_iv_status);
	}
}
