/*
 * Handles message code 1 by decoding the view's bubble resource and passing it with the view's
 * loaded bubbleBitmap to makeBubble, then displaying the result. Any other code is ignored.
 */
package com.torterex.enterprise.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class BubbleImageHandler extends Handler {
    final BubbleImageView view;

    BubbleImageHandler(BubbleImageView view) {
        this.view = view;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(),view.bubbleResId);
                bitmap = view.makeBubble(bitmap,view.bubbleBitmap);
                view.setImageBitmap(bitmap);
                break;

            default:
                break;
        }
    }
}
