/*
 * Stacks two full-size pages vertically and moves between them by changing this layout's own
 * scrollY. onInterceptTouchEvent and onTouchEvent share the gesture state: startDragIfNeeded only
 * takes over a vertical drag when the page under the finger cannot scroll further in that
 * direction. Until then, children keep the touch. While dragging, scrollY follows the finger,
 * clamped to the two pages. release() picks a page by how far the drag went and animates scrollY
 * to it. mPage records the resting page, and layout snaps back to it whenever no drag or animation
 * is running.
 */
package com.evvenor.ddzq.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的布局：第一个子 View 是上页，第二个是下页，每页都占满整个布局。
 * 上页内容到底后继续上拉超过一段距离松手，翻到下页；下页内容在顶部时下拉超过这段距离松手，回到上页。
 * 第一次翻到下页时回调 ShowNextPageNotifier.onDragNext()。
 */
public class DragLayout extends ViewGroup {

    /** 翻页需要拖动的距离（dp），页面较矮时最多半页 */
    private static final int DRAG_THRESHOLD_DP = 80;
    /**
     * Animation length in milliseconds.
     */
    private static final int ANIM_DURATION = 250;

    /** 当前页：0 上页，1 下页 */
    private int mPage;
    /**
     * Ensures onDragNext fires only the first time the lower page is reached in this layout's
     * life.
     */
    private boolean mNextPageShown;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private int mTouchSlop;
    private int mThreshold;
    private ObjectAnimator mAnimator;
    private ShowNextPageNotifier mNextPageListener;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Converts dp to pixels: at density 2.0 the drag threshold is 160 px.
        mThreshold = (int) (DRAG_THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    public void setNextPageListener(ShowNextPageNotifier listener) {
        this.mNextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i covers the range from i × height to (i + 1) × height, so the lower page sits
            // one full height below the top one.
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        // Skipped during a drag or animation so layout passes don't jump the scroll position
        // mid-motion.
        if (!mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            scrollTo(0, mPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                break;
            default:
                break;
        }
        // Once a drag starts, children get a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 接收这次按下，由本布局接收后续事件
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                } else {
                    // Content follows the finger: moving up 30 px raises scrollY by 30, clamped
                    // between 0 (upper page) and height (lower page).
                    float scroll = getScrollY() - (ev.getY() - mLastY);
                    scrollTo(0, (int) Math.max(0, Math.min(getHeight(), scroll)));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 竖直拖动超过 touchSlop，且当前页内容在拖动方向上已到头时开始翻页拖动 */
    private void startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        View page = getChildAt(mPage);
        // Ignores moves within the touch slop and moves that are more horizontal than vertical.
        if (page == null || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // 上页手指上移 = 内容向下滚（direction 1）；下页手指下移 = 内容向上滚（direction -1）
        boolean toNext = mPage == 0 && dy < 0 && getChildCount() > 1;
        // Only the two page-flipping directions qualify; dragging down on the upper page or up on
        // the lower page is left to the children.
        boolean toPrevious = mPage == 1 && dy > 0;
        if (!toNext && !toPrevious) {
            return;
        }
        float x = mDownX + getScrollX() - page.getLeft();
        // Converts the down point to the page's own coordinates; scrollY is added because the
        // lower page's top is one height down.
        float y = mDownY + getScrollY() - page.getTop();
        // If the content under the finger can still scroll that way, it keeps the gesture.
        if (canScroll(page, toNext ? 1 : -1, x, y)) {
            return;
        }
        mDragging = true;
        mLastY = ev.getY();
        if (mAnimator != null) {
            // Stops a running snap animation so it does not overwrite the scroll driven by the
            // finger.
            mAnimator.cancel();
        }
        if (getParent() != null) {
            // Stops ancestors from taking the gesture away while the pages are being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** 点 (x, y)（view 自身坐标）下的 view 或其子 View 能否在 direction 方向上继续竖直滚动 */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0
                || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Checks children from last to first, the topmost-drawn ones first, passing each the
            // point in its own coordinates.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canScroll(child, direction, x + group.getScrollX() - child.getLeft(),
                        y + group.getScrollY() - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 松手：拖过翻页距离就翻页，否则回到原页 */
    private void release() {
        int height = getHeight();
        // Threshold is capped at half a page: with height 1000 and a 160 px threshold, a drag from
        // the upper page to scrollY 200 flips to the lower page, but a drag back from the lower
        // page to scrollY 850 (150 px) stays.
        int threshold = Math.min(mThreshold, height / 2);
        if (mPage == 0 && getScrollY() > threshold) {
            mPage = 1;
        } else if (mPage == 1 && height - getScrollY() > threshold) {
            mPage = 0;
        }
        // Animates the "scrollY" property from the release position to the chosen page's top.
        mAnimator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), mPage * height);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.start();
        // Fires as the animation toward the lower page starts, not when it ends.
        if (mPage == 1 && !mNextPageShown && mNextPageListener != null) {
            mNextPageShown = true;
            mNextPageListener.onDragNext();
        }
    }

    public interface ShowNextPageNotifier {
        void onDragNext();
    }
}
