/*
 * A NestedScrollView that, on every touch, decides whether the parent may intercept: the parent
 * may take the gesture only at the top or bottom edge, so an outer scroller continues once this
 * one runs out.
 */
package com.elranix.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 嵌套滚动
 */
public class InnerNestedScrollView extends NestedScrollView {

    public InnerNestedScrollView(Context context) {
        super(context);
    }

    public InnerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int scrollY = getScrollY();
        // Assumes at least one child, as NestedScrollView's single content view. Example: with a
        // child 1000 tall, a view 400 tall and scrollY 600, 1000 <= 1000 means the view is at the
        // bottom.
        int innerH = getChildAt(0).getHeight();
        int scrollViewMeasurHeight = getHeight();
        // 只有既不在顶部也未到底部时，才禁止父布局拦截触摸事件
        if (scrollY == 0 || innerH <= scrollY + scrollViewMeasurHeight) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }
}
