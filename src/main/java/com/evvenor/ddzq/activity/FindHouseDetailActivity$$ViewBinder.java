/*
 * Looks up the four annotated views of the house detail activity in the inflated layout and
 * assigns them to its fields. Clicks on the back and buy views are forwarded to the activity's
 * onClick. unbind clears the same four fields.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.view.DragLayout;

public class FindHouseDetailActivity$$ViewBinder<T extends FindHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error if this id is missing from the
    // layout, so a missing view fails right here.
    view = finder.findRequiredView(source, R.id.house_detail_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.house_detail_back, "field 'mBack'");
    // The debouncing listener lets one click through and ignores taps that arrive before it
    // resets, so a quick double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.house_detail_draglayout, "field 'mDraglayout'");
    target.mDraglayout = finder.castView(view, R.id.house_detail_draglayout, "field 'mDraglayout'");
    view = finder.findRequiredView(source, R.id.house_detail_buyorder, "field 'mBuyorder' and method 'onClick'");
    target.mBuyorder = finder.castView(view, R.id.house_detail_buyorder, "field 'mBuyorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_house_detail, "field 'tvFindHouseDetail'");
    target.tvFindHouseDetail = finder.castView(view, R.id.tv_find_house_detail, "field 'tvFindHouseDetail'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; any use of them after this
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mDraglayout = null;
    target.mBuyorder = null;
    target.tvFindHouseDetail = null;
  }
}
