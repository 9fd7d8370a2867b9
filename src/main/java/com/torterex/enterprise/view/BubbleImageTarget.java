/*
 * Glide target that stores a loaded bitmap on the view and sends message 1 to the view's handler,
 * where the bubble image is built and set; a null resource changes nothing.
 */
package com.torterex.enterprise.view;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BubbleImageTarget extends SimpleTarget<Bitmap> {
    final BubbleImageView view;

    BubbleImageTarget(BubbleImageView view) {
        this.view = view;
    }
    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        if(resource != null) {
            view.bubbleBitmap = resource;

            view.handler.sendEmptyMessage(1);
        }
    }

}
