/*
 * Both touch paths check slide before ViewPager's own handling, so turning it off stops swipes
 * while setCurrentItem still changes pages.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (setSlide(false)) while a list is in selection mode.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean slide = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False leaves every touch to the child pages.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit: when it is off, ViewPager never sees the event.
        return slide && super.onTouchEvent(ev);
    }
}
