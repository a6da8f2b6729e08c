/*
 * Binds the splash ad's skip button and background layout to the activity's fields. Clicks on the
 * button go to the activity's no-argument onClick. unbind clears both fields, and the click
 * listener stays on the button.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;

public class AdvertisementActivity$$ViewBinder<T extends com.evvenor.ddzq.activity.AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advertisement_btn, "field 'advertisementBtn' and method 'onClick'");
    target.advertisementBtn = finder.castView(view, R.id.advertisement_btn, "field 'advertisementBtn'");
    // Debouncing keeps a quick double tap on skip from calling onJump twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.advertisement_rel, "field 'advertisementRel'");
    target.advertisementRel = finder.castView(view, R.id.advertisement_rel, "field 'advertisementRel'");
  }

  @Override
  public void unbind(T target) {
    target.advertisementBtn = null;
    target.advertisementRel = null;
  }
}
