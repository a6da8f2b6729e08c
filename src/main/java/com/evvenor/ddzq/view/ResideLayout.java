/*
 * Lays the menu and the content on top of each other at the left edge and reveals the menu by
 * sliding the content right through translationX. mOpen is the only state: openPane and closePane
 * set it and animate, onLayout reapplies it without animation, and touch handling uses it to turn
 * any touch on the shifted content into a close.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 侧滑菜单布局：第一个子View是菜单（在左侧，占宽度的70%），第二个是内容；
 * 打开时内容向右滑开露出菜单，点击露在外面的内容即关闭
 */
public class ResideLayout extends ViewGroup {
    /**
     * Fraction of the layout's width given to the menu and used as the slide distance.
     */
    private static final float MENU_RATIO = 0.7f;
    private boolean mOpen = false;

    public ResideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openPane() {
        mOpen = true;
        slide();
    }

    public void closePane() {
        mOpen = false;
        slide();
    }

    public boolean isOpen() {
        return mOpen;
    }

    /**
     * Needs both children; with fewer than two it does nothing, though mOpen is still updated.
     */
    private void slide() {
        if (getChildCount() < 2) {
            return;
        }
        View content = getChildAt(1);
        // Animates over 250 ms; the content slides by the menu width when open and returns to 0
        // when closed.
        content.animate().translationX(mOpen ? getMenuWidth() : 0).setDuration(250).start();
    }

    private int getMenuWidth() {
        // Based on measured width, so it is 0 before the first measure; at 1080 px wide the menu
        // is 756 px.
        return (int) (getMeasuredWidth() * MENU_RATIO);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            int childWidth = i == 0 ? (int) (width * MENU_RATIO) : width;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Both children start at the left edge; the content covers the menu until it is
            // translated.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            // Reapplies the offset without animation so a relayout keeps the pane in its current
            // open or closed position.
            getChildAt(1).setTranslationX(mOpen ? getMenuWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 菜单打开时，点到内容区域的触摸只用来关闭菜单
        return mOpen && ev.getX() > getMenuWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The close happens on finger up; while open, the whole gesture is consumed, and while
        // closed, false lets the event pass back up.
        if (mOpen && event.getAction() == MotionEvent.ACTION_UP) {
            closePane();
        }
        return mOpen;
    }
}
