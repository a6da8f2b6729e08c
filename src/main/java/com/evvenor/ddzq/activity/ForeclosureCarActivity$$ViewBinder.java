/*
 * Binds the views of ForeclosureCarActivity by id into the activity's fields and clears them
 * again. bind looks up each required view in the source, casts it to the field's type and stores
 * it on the target. Only the back image also gets a click handler. unbind sets the same fields
 * back to null.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.view.CustomListView;
import com.evvenor.ddzq.view.CustomSelectTabView;

public class ForeclosureCarActivity$$ViewBinder<T extends com.evvenor.ddzq.activity.ForeclosureCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.house_publish_car_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.house_publish_car_back, "field 'mBack'");
    // The debouncing listener drops repeated taps that come in quick succession. It forwards each
    // accepted tap to the activity's onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_car_select_area, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.foreclosure_car_select_area, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.foreclosure_car_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.foreclosure_car_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.foreclosure_car_back, "field 'foreclosureCarBack'");
    target.foreclosureCarBack = finder.castView(view, R.id.foreclosure_car_back, "field 'foreclosureCarBack'");
    view = finder.findRequiredView(source, R.id.foreclosure_car_hint, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.foreclosure_car_hint, "field 'mNoData'");
  }

  /**
   * Nulls only the fields assigned in bind. The listener set on the back view stays on that view.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTabView = null;
    target.mListView = null;
    target.foreclosureCarBack = null;
    target.mNoData = null;
  }
}
