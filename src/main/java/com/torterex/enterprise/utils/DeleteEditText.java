/*
 * An AppCompatEditText whose right-hand compound drawable acts as a clear button. The drawable is
 * captured at construction and starts hidden. A focus listener sets the focused flag and shows it
 * only while the field has focus and text, and a touch released over its area empties the field. A
 * text watcher given this view is registered too.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DeleteEditText extends AppCompatEditText {

    /**
     * Right drawable captured in init; if the layout set none it is null, and showing the icon
     * then leaves the slot empty.
     */
    private Drawable clearDrawable;
    //判断是否获得焦点
    boolean focused = false;

    public DeleteEditText(Context context) {
        super(context);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight
        clearDrawable = getCompoundDrawables()[2];
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(new DeleteEditTextWatcher(this));
        //设置焦点改变的监听
        setOnFocusChangeListener(new DeleteEditTextFocusListener(this));
        //默认设置隐藏图标
        setClearIconVisible(false);
    }

    /**
     * 通过传入的bool值来设置图标的可见性
     *
     * @param visible
     */
    final void setClearIconVisible(boolean visible) {
        // Left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 由于我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only the horizontal position is tested, between the drawable's left edge and the
                // inner edge of the right padding. Example: width 400, total right padding 60 and
                // right padding 10 means x between 340 and 390 clears the text. With the icon
                // hidden the two paddings are equal and no x matches.
                boolean tappedX = event.getX() > (getWidth()
                        - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight());
                if (tappedX) {
                    setText("");
                }
                break;
            default:
                break;
        }
        // The event still goes to the superclass, so normal cursor and focus handling runs.
        return super.onTouchEvent(event);
    }
}
