/*
 * Stand-in for the jude rollviewpager library's LoopPagerAdapter: a PagerAdapter that repeats its
 * real pages many times over, so a RollPagerView that starts in the middle can page on endlessly.
 * Subclasses give the number of real pages and make the view of a real page.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * The RollPagerView passed to the constructor is ignored in this stub, unlike the library's
 * LoopPagerAdapter, which keeps it.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /** How many times the real pages repeat. */
    public static final int LOOPS = 1000;

    /** viewPager is the RollPagerView this adapter is meant for. */
    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    protected abstract int getRealCount();

    /** The number of real pages, for RollPagerView. */
    public final int realPageCount() {
        return getRealCount();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
