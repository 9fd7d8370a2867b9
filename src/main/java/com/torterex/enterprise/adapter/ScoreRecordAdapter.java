/*
 * Binds score history rows. Type "0" is a points gain, "5" is an experience gain, and any other
 * type is a points deduction; each is shown with its sign, amount and colour. The info text
 * decides the title and whether a validity hint appears under it.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.MyScoreInfo;

public class ScoreRecordAdapter extends
		cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter<MyScoreInfo> {

	public ScoreRecordAdapter(Context context) {
		super(context, R.layout.item_score_record);
	}

	@Override
	protected void fillData(
			cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper,
			int position, MyScoreInfo item) {
		// The concatenation turns a null info into the text "null", so none of the contains checks
		// below sees null.
		String acInf = "" + item.getInfo();
		String time = item.getCreatetime();
		String type = item.getType();
		int score = item.getScore();
		TextView acTitle = helper.getTextView(R.id.score_info_tv);
		TextView date = helper.getTextView(R.id.tran_find_date);
		TextView status = helper.getTextView(R.id.status_text);
		TextView hint = helper.getTextView(R.id.hint_txt);
		date.setText(time);
		if ("0".equals(type)) {
			status.setText("+" + score + "积分");
			status.setTextColor(mContext.getResources().getColor(
	                R.color.logo_bule_green));		
			// Info naming 红包雨限时积分 goes to the else branch, which fixes the title and shows 24点前有效.
			// Otherwise the code checks, in this order, permanent rain points, the event's
			// temporary points, and then any other temporary or limited points.
			if(!acInf.contains("红包雨限时积分")&&!acInf.contains("红包雨获得翻倍限时积分")){
			if (acInf.contains("红包雨永久积分")||acInf.contains("红包雨获得翻倍永久积分")) {
				acTitle.setText("红包雨永久积分");
				hint.setVisibility(View.GONE);
			} else {
				if(acInf.contains("活动临时积分")){
					acTitle.setText("夏不为利，免费一夏");
					hint.setVisibility(View.VISIBLE);
					hint.setText("24点前有效");
				}else{
				acTitle.setText(acInf);
				// For example, info "每日临时积分" keeps its text as the title and shows 当日24点前有效.
				if(acInf.contains("临时积分")||acInf.contains("限时积分")){
					hint.setVisibility(View.VISIBLE);
					hint.setText("当日24点前有效");
				}else{
				hint.setVisibility(View.GONE);
				}
				}
			}
			}else{
				hint.setVisibility(View.VISIBLE);
				acTitle.setText("红包雨限时积分");
				hint.setText("24点前有效");
			}
		} else if ("5".equals(type)) {
			status.setText("+" + score + "经验值");
			status.setTextColor(mContext.getResources().getColor(
	                R.color.logo_bule_green));
			acTitle.setText(acInf);
			hint.setVisibility(View.GONE);
		} else {
			status.setText("-" + score + "积分");
			status.setTextColor(mContext.getResources().getColor(
	                R.color.account_orange));
			// Company deductions make the hint visible but empty it.
			if(acInf.contains("从企业扣除")){
				hint.setVisibility(View.VISIBLE);
				hint.setText("");
				acTitle.setText(acInf);	
			}else{
			// Deductions from temporary or limited points show the 限时积分中扣除 hint; all other
			// deductions hide it.
			if(acInf.contains("临时积分扣除")||acInf.contains("限时积分扣除")){
				hint.setVisibility(View.VISIBLE);
				hint.setText("限时积分中扣除");
				acTitle.setText(acInf);	
			}else{
				acTitle.setText(acInf);	
				hint.setVisibility(View.GONE);				
			}
			}
			
		}

	}
}
