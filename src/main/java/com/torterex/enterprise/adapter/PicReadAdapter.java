package com.torterex.enterprise.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.s;
import cn.bingoogolapple.androidcommon.adapter.v;

import com.github.chrisbanes.photoview.PhotoView;
import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.PicReadInfo;

/**
 * 图片阅读适配器
 */
public class PicReadAdapter extends s<PicReadInfo> {

	public PicReadAdapter(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	public int b(int position) {
		// Every position uses the same item layout.
		return R.layout.photo_view_pager_item;
	}

	@Override
	protected void a(v helper, int position, PicReadInfo item) {
		PhotoView photoView = (PhotoView) helper.d(R.id.iv_photo);
		// Every image request carries a Referer header naming the site.
		com.bumptech.glide.load.b.e glideUrl = new com.bumptech.glide.load.b.e(item.getUrl(), new com.bumptech.glide.load.b.n().a("Referer", "http://www.translate.example").a());
		// PicReadImageListener is attached to each load.
		com.bumptech.glide.h.b(b).a(glideUrl).b().a(new PicReadImageListener(this)).a(photoView);
	}
}
