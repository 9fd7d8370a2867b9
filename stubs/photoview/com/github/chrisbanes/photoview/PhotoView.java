/*
 * Stand-in for chrisbanes' PhotoView 2 (not served): the page reader shows each page in one. Here
 * it is a plain ImageView that fits the picture into the view, without zooming.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    /**
     * Only the layout constructor exists here; the library also has PhotoView(Context).
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
