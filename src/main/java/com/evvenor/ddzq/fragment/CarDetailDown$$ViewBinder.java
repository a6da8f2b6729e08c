/*
 * Butter Knife binder for CarDetailDown. bind finds the tab strip and the pager in the given
 * source by id and casts them into the fragment's fields; unbind sets both back to null.
 */
package com.evvenor.ddzq.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.SlidingTabPager;

// Generated code from Butter Knife. Do not modify!
public class CarDetailDown$$ViewBinder<T extends com.evvenor.ddzq.fragment.CarDetailDown> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the layout has no view with that
    // id.
    view = finder.findRequiredView(source, R.id.cardetail_sliding_tab, "field 'mSlidingTab'");
    target.mSlidingTab = finder.<SlidingTabPager>castView(view, R.id.cardetail_sliding_tab, "field 'mSlidingTab'");
    view = finder.findRequiredView(source, R.id.cardetail_sliding_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.<ViewPager>castView(view, R.id.cardetail_sliding_viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mSlidingTab = null;
    target.mViewpager = null;
  }
}
