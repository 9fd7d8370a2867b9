/*
 * Opens the feedback detail screen for a tapped list row. It looks up the row's FeedBackInfo in
 * the fragment's adapter by position and passes its id as the "feedId" extra.
 */
package com.torterex.enterprise.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torterex.enterprise.activity.mine.FeedBackDetailActivity;
import com.torterex.enterprise.bean.FeedBackInfo;

class FeedBackItemClickListener implements AdapterView.OnItemClickListener {
	final FeedBackFragment feedBackFragment;
 FeedBackItemClickListener(FeedBackFragment feedBackFragment){
	 this.feedBackFragment=feedBackFragment;
 }
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		FeedBackInfo feedBackInfo= feedBackFragment.adapter.getItem(position);
		// The numeric id is sent as text, so the receiving screen has to read this extra as a
		// String.
		String feedId=""+feedBackInfo.getId();
		Intent intent=new Intent(feedBackFragment.context,FeedBackDetailActivity.class);
		intent.putExtra("feedId",feedId);
		feedBackFragment.startActivity(intent);
	}
}
