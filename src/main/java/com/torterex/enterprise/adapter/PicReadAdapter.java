/*
 * Shows images in a RecyclerView, one PhotoView page per PicReadInfo. Each image is loaded through
 * Glide with a listener attached.
 */
package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.github.chrisbanes.photoview.PhotoView;
import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.PicReadInfo;

/**
 * 图片阅读适配器
 */
public class PicReadAdapter extends BGARecyclerViewAdapter<PicReadInfo> {

	public PicReadAdapter(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	public int getItemViewType(int position) {
		// Every position returns the page layout id as its view type, since the constructor names
		// no layout.
		return R.layout.photo_view_pager_item;
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, PicReadInfo item) {
		PhotoView photoView = (PhotoView) helper.getImageView(R.id.iv_photo);
		// Each request goes through a GlideUrl carrying a fixed Referer header. The image is
		// scaled with fitCenter into the page's PhotoView, and the listener only observes the
		// load.
		com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(item.getUrl(), new com.bumptech.glide.load.model.LazyHeaders.Builder().addHeader("Referer", "http://www.translate.example").build());
		com.bumptech.glide.Glide.with(mContext).load(glideUrl).fitCenter().listener(new PicReadImageListener(this)).into(photoView);
	}
}
