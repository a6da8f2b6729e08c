/*
 * Stand-in for the jude rollviewpager library's RollPagerView (served by no registry): a
 * RelativeLayout holding a support ViewPager and, along its bottom, a HintView on a black band of
 * the given alpha. Pages move on every play delay (on the main looper, while attached) with the
 * given animation duration. A LoopPagerAdapter starts in the middle of its repeated pages, so the
 * pages run on endlessly; the hint shows the current real page.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {
    private final ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HintView mHintView;
    private int mHintAlpha = 80;
    private int mPlayDelay;

    /**
     * Pages move on even while the pager is being touched in this stub, unlike the library's
     * RollPagerView, which holds auto-play back for a while after the last touch.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (mPager.getCurrentItem() + 1) % adapter.getCount();
                mPager.setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    /**
     * attrs goes only to RelativeLayout in this stub, unlike the library's RollPagerView, which
     * also reads its play delay, hint and alpha settings from it.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && realCount() > 0) {
                    mHintView.setCurrent(position % realCount());
                }
            }
        });
    }

    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
            ((View) hintView).setBackgroundColor(Color.argb(mHintAlpha, 0, 0, 0));
        }
        initHint();
    }

    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        schedule();
    }

    /** Sets how long, in ms, a page takes to slide in. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(mPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // A ViewPager without that field keeps its own duration.
        }
    }

    public void setHintAlpha(int alpha) {
        mHintAlpha = alpha;
        if (mHintView instanceof View) {
            ((View) mHintView).setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
        int real = realCount();
        if (adapter instanceof LoopPagerAdapter && real > 1) {
            mPager.setCurrentItem(real * (LoopPagerAdapter.LOOPS / 2), false);
        }
        initHint();
        schedule();
    }

    private int realCount() {
        PagerAdapter adapter = mPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).realPageCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void initHint() {
        if (mHintView != null) {
            // The hint is always centred in this stub, unlike the library's RollPagerView, which
            // takes the hint gravity from its attributes.
            mHintView.initView(realCount(), Gravity.CENTER);
            if (realCount() > 0) {
                mHintView.setCurrent(mPager.getCurrentItem() % realCount());
            }
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mNextPage);
        if (mPlayDelay > 0 && mPager.getAdapter() != null && getWindowToken() != null) {
            mHandler.postDelayed(mNextPage, mPlayDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
