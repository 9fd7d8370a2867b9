/*
 * Glide request listener attached to each image load made by PicReadAdapter.
 */
package com.torterex.enterprise.adapter;

class PicReadImageListener implements com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

	final PicReadAdapter adapter;

	PicReadImageListener(PicReadAdapter picreadadapter) {
		adapter = picreadadapter;
	}

	public boolean onException(Exception exception, com.bumptech.glide.load.model.GlideUrl model,
			com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
		// Returning false leaves the failure to Glide's target, so its own failure handling still
		// runs.
		return false;
	}

	public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
			com.bumptech.glide.load.model.GlideUrl model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
			boolean isFromMemoryCache, boolean isFirstResource) {
		// Returning false lets Glide put the loaded drawable into the PhotoView itself.
		return false;
	}
}
