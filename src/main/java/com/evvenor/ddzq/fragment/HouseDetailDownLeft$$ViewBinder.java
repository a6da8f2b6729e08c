/*
 * Binds the three TextView fields of a HouseDetailDownLeft to views looked up by id in the source,
 * and sets them back to null on unbind. ButterKnife finds this class by name when the fragment
 * calls ButterKnife.bind and ButterKnife.unbind.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class HouseDetailDownLeft$$ViewBinder<T extends HouseDetailDownLeft> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required view is absent, binding fails with an error that quotes the field description,
    // so the field is never left null.
    view = finder.findRequiredView(source, R.id.horse_detail_left_name, "field 'horseDetailLeftName'");
    target.horseDetailLeftName = finder.castView(view, R.id.horse_detail_left_name, "field 'horseDetailLeftName'");
    view = finder.findRequiredView(source, R.id.horse_detail_left_phone, "field 'horseDetailLeftPhone'");
    target.horseDetailLeftPhone = finder.castView(view, R.id.horse_detail_left_phone, "field 'horseDetailLeftPhone'");
    view = finder.findRequiredView(source, R.id.horse_detail_left_message, "field 'horseDetailLeftMessage'");
    target.horseDetailLeftMessage = finder.castView(view, R.id.horse_detail_left_message, "field 'horseDetailLeftMessage'");
  }

  @Override public void unbind(T target) {
    target.horseDetailLeftName = null;
    target.horseDetailLeftPhone = null;
    target.horseDetailLeftMessage = null;
  }
}
