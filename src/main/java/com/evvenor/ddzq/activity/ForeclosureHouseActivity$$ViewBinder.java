/*
 * Binds four views of the activity's layout to its fields and wires the title-bar back button to
 * onClick. unbind clears the same four fields. Each lookup goes through findRequiredView, so a
 * layout that lacks any of these IDs fails during bind instead of leaving a field null.
 */
package com.evvenor.ddzq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForeclosureHouseActivity$$ViewBinder<T extends com.evvenor.ddzq.activity.ForeclosureHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foreclosure_house_select_area, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.foreclosure_house_select_area, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.house_publish_title_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.house_publish_title_back, "field 'mBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_house_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.foreclosure_house_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.foreclosure_house_hint, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.foreclosure_house_hint, "field 'mNoData'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set on the back view stays attached to
    // it.
    target.mTabView = null;
    target.mBack = null;
    target.mListView = null;
    target.mNoData = null;
  }
}
