/*
 * ButterKnife view binder for HouseDetailDown. bind looks up the tab strip and the view pager by
 * id in the source, fails with the quoted field name if either is missing, and casts each into the
 * target's fields. unbind clears both fields so the views can be released.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class HouseDetailDown$$ViewBinder<T extends com.evvenor.ddzq.fragment.HouseDetailDown> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.housedetail_sliding_tab, "field 'mSlidingTab'");
    target.mSlidingTab = finder.castView(view, R.id.housedetail_sliding_tab, "field 'mSlidingTab'");
    view = finder.findRequiredView(source, R.id.housedetail_sliding_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.housedetail_sliding_viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mSlidingTab = null;
    target.mViewpager = null;
  }
}
