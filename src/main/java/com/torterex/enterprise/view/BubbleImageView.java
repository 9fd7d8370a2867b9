package com.torterex.enterprise.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

/**
 * 选择背景
 */
public class BubbleImageView extends AppCompatImageView {

	@SuppressLint("HandlerLeak") Handler handler = new BubbleImageHandler(this);

	/**
	 * 背景图Bitmap
	 */
	Bitmap bubbleBitmap;

	public BubbleImageView(Context context) {
		super(context);
		this.context = context;

	}
	private Context context;

	public BubbleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	int bubbleResId;

	public BubbleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay(); //为获取屏幕宽、高
		return display.getWidth();
	}

	public int getScreenHeight(Context context) {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay(); //为获取屏幕宽、高

		return display.getHeight();
	}

	/**
	 * 气泡图片背景宽度 = 屏宽/3
	 * 此值限制图片的最大宽度
	 *
	 * @return
	 */
	public int getBubbleWidth() {
		// Integer division. For example, a 1080 px wide screen gives 360.
		return getScreenWidth(context) / 3;

	}

	/**
	 * 气泡图片背景高度 = 屏高/4
	 * 此值限制图片的最大高度
	 *
	 * @return
	 */
	public int getBubbleHeight() {
		// For example, a 1920 px high screen gives 480.
		return getScreenHeight(context) / 4;
	}

	/**
	 * 设置本地图片
	 *
	 * @param bitmap   要加载的Bitmap对象
	 * @param bubbleId 背景图id
	 */
	@SuppressWarnings("deprecation")
	public void setLocalImageBitmap(final Bitmap bitmap, int bubbleId) {

		// bubbleId must name a nine-patch drawable, so that the decoded bitmap carries a chunk.
		Bitmap bubble = BitmapFactory.decodeResource(getResources(), bubbleId);
		Bitmap result = makeBubble(bubble, bitmap);
		setImageBitmap(result);
	}


	public Bitmap makeBubble(Bitmap bubble, Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		//根据图片长宽调整比例
		double ratio = width * 1.0 / height;
		int toWidth = 100;
		int toHeight = 100;
		// A zero-height bitmap falls back to 100x100. The ratio above is then infinite or NaN but
		// is never used.
		if (height != 0) {
			ratio = width * 1.0 / height;
			// Wide or square images fill the bubble width. For example, 800x400 with a 360 wide
			// bubble gives 360x180. Tall images fill the bubble height instead. The other side is
			// at least 1 px, so a very thin image still makes a bitmap.
			if (width >= height) {
				toWidth = getBubbleWidth();
				toHeight = Math.max(1, (int) (toWidth / ratio));
			} else {
				toHeight = getBubbleHeight();
				toWidth = Math.max(1, (int) (toHeight * ratio));
			}
		}


		Bitmap result = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();

		Rect drawRect = new Rect(0, 0, toWidth, toHeight);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		//绘制九宫格图
		NinePatch patch = new NinePatch(bubble, bubble.getNinePatchChunk(), null);
		patch.draw(canvas, drawRect);
		// SRC_IN keeps the photo only where the bubble left opaque pixels, so the bubble must be
		// drawn first.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, drawRect, paint);
		return result;


	}

	/**
	 * 加载网络图片
	 *
	 * @param url      要加载Url图片地址
	 * @param bubbleId 背景图id
	 * @param placeholderId 先显示的图片资源id
	 */
	public void loadBubbleImage(String url, int bubbleId, int placeholderId) {

		// placeholderId is shown as a placeholder until Glide delivers the bitmap.
		setImageResource(placeholderId);

		bubbleResId = bubbleId;

		Glide.with(context)
				.load(url)
				.asBitmap()
				.into(new BubbleImageTarget(this));

	}

}
