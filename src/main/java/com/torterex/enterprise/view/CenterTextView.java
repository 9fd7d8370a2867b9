/*
 * TextView that draws its own text as a centered StaticLayout in place of the default rendering.
 * onSizeChanged rebuilds the paint and layout from the current text, size, color and width. onDraw
 * only draws that cached layout, so a text change is not shown until the size changes again.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Class CenterTextView
 * 
 * @description: 继承TextView，实现文字的居中显示
 */
public class CenterTextView extends AppCompatTextView {

	private TextPaint paint;

	private StaticLayout layout;

	public CenterTextView(Context context) {
		super(context);
	}

	public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void buildLayout() {

		// 获取并配置画笔
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(getTextSize());
		paint.setColor(getCurrentTextColor());

		// 创建文本
		layout = new StaticLayout(getText(), paint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
	}


	@Override
	protected void onDraw(Canvas canvas) {

		// This depends on onSizeChanged having run first, since the layout is only built there;
		// super.onDraw is not called.
		layout.draw(canvas);

	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		buildLayout();

	}

}
