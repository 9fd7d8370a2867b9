/*
 * Glide bitmap transformation that redraws each loaded image with rounded corners. The constructor
 * turns the radius from dp into pixels once. transform draws the source through a clamped
 * BitmapShader onto an ARGB_8888 bitmap, taken from Glide's pool or newly allocated. getId puts
 * the rounded radius into Glide's cache key.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Class RoundedCornersTransformation
 * 
 * @description: 圆角图片类
 */
public class RoundedCornersTransformation extends BitmapTransformation {
	
	/**
	 * Each instance keeps its own radius, and its cache key carries it.
	 */
	private float radius;
	
	public RoundedCornersTransformation( Context context, int radius ) {
		super( context );
		// Uses the system display density; for example, radius 8 at density 3.0 gives 24 px.
		this.radius = Resources.getSystem().getDisplayMetrics().density * radius;

	}
	
	private Bitmap applyRoundCorners( BitmapPool pool, Bitmap source ) {
		Bitmap cornersMask = null;
		if ( source == null ) {
			return cornersMask;
		}

		// A pooled bitmap of the same size avoids a new allocation; when the pool has none, a new
		// one is created.
		cornersMask = pool.get( source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888 );
		if ( cornersMask == null ) {
			cornersMask = Bitmap.createBitmap( source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888 );
		}
		Canvas canvas = new Canvas( cornersMask );
		Paint paint = new Paint();
		paint.setShader( new BitmapShader( source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );
		paint.setAntiAlias( true );
		canvas.drawRoundRect( new RectF( 0, 0, source.getWidth(), source.getHeight() ), radius, radius, paint );
		return cornersMask;
	}
	
	@Override
	protected Bitmap transform( BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight ) {
		return applyRoundCorners( pool, toTransform );
	}
	
	@Override
	public String getId() {
		// The radius is rounded, so for example both 23.6 and 24.4 px give the class name followed
		// by 24.
		return getClass().getName() + Math.round( radius );
	}
}
