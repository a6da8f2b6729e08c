/*
 * Butter Knife binder for CarDetailDownLeft. bind looks up the four text views for name, phone,
 * place and message by id in the source and stores them in the fragment's fields; unbind clears
 * all four.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

// Generated code from Butter Knife. Do not modify!
public class CarDetailDownLeft$$ViewBinder<T extends com.evvenor.ddzq.fragment.CarDetailDownLeft> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind fail with an error
    // that quotes the field description.
    view = finder.findRequiredView(source, R.id.car_detail_left_name, "field 'carDetailLeftName'");
    target.carDetailLeftName = finder.<TextView>castView(view, R.id.car_detail_left_name, "field 'carDetailLeftName'");
    view = finder.findRequiredView(source, R.id.car_detail_left_phone, "field 'carDetailLeftPhone'");
    target.carDetailLeftPhone = finder.<TextView>castView(view, R.id.car_detail_left_phone, "field 'carDetailLeftPhone'");
    view = finder.findRequiredView(source, R.id.car_detail_left_place, "field 'carDetailLeftPlace'");
    target.carDetailLeftPlace = finder.<TextView>castView(view, R.id.car_detail_left_place, "field 'carDetailLeftPlace'");
    view = finder.findRequiredView(source, R.id.car_detail_left_message, "field 'carDetailLeftMessage'");
    target.carDetailLeftMessage = finder.<TextView>castView(view, R.id.car_detail_left_message, "field 'carDetailLeftMessage'");
  }

  /**
   * After unbind the fields are null, so the fragment must not touch them once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.carDetailLeftName = null;
    target.carDetailLeftPhone = null;
    target.carDetailLeftPlace = null;
    target.carDetailLeftMessage = null;
  }
}
