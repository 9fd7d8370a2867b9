package com.torterex.enterprise.adapter;

class PicReadImageListener implements com.bumptech.glide.request.c<com.bumptech.glide.load.b.e, com.bumptech.glide.load.resource.a.b> {

	final PicReadAdapter adapter;

	PicReadImageListener(PicReadAdapter picreadadapter) {
		adapter = picreadadapter;
	}

	/**
	 * Both callbacks only return false and do nothing else; the load result is not handled here.
	 */
	public boolean a(Exception exception, com.bumptech.glide.load.b.e string,
			com.bumptech.glide.request.b.k<com.bumptech.glide.load.resource.a.b> istarget, boolean flag) {
		return false;
	}

	public boolean a(com.bumptech.glide.load.resource.a.b anim,
			com.bumptech.glide.load.b.e string, com.bumptech.glide.request.b.k<com.bumptech.glide.load.resource.a.b> istarget,
			boolean flag, boolean flag1) {
		return false;
	}
}
