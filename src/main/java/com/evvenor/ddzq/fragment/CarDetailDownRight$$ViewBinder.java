/*
 * Wires the five check icons of CarDetailDownRight to the views in its layout and clears them
 * again. bind looks up each view by its resource id in the given source and casts it into the
 * matching field. unbind nulls those same fields, so the fragment keeps no view references after
 * its view is gone.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class CarDetailDownRight$$ViewBinder<T extends CarDetailDownRight> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the quoted field if an id is missing from source,
   * so all five ids must exist in the layout. castView then checks each view against the field's
   * ImageView type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_detail_right_check_one, "field 'carDetailRightCheckOne'");
    target.carDetailRightCheckOne = finder.castView(view, R.id.car_detail_right_check_one, "field 'carDetailRightCheckOne'");
    view = finder.findRequiredView(source, R.id.car_detail_right_check_two, "field 'carDetailRightCheckTwo'");
    target.carDetailRightCheckTwo = finder.castView(view, R.id.car_detail_right_check_two, "field 'carDetailRightCheckTwo'");
    view = finder.findRequiredView(source, R.id.car_detail_right_check_three, "field 'carDetailRightCheckThree'");
    target.carDetailRightCheckThree = finder.castView(view, R.id.car_detail_right_check_three, "field 'carDetailRightCheckThree'");
    view = finder.findRequiredView(source, R.id.car_detail_right_check_four, "field 'carDetailRightCheckFour'");
    target.carDetailRightCheckFour = finder.castView(view, R.id.car_detail_right_check_four, "field 'carDetailRightCheckFour'");
    view = finder.findRequiredView(source, R.id.car_detail_right_check_five, "field 'carDetailRightCheckFive'");
    target.carDetailRightCheckFive = finder.castView(view, R.id.car_detail_right_check_five, "field 'carDetailRightCheckFive'");
  }

  @Override public void unbind(T target) {
    target.carDetailRightCheckOne = null;
    target.carDetailRightCheckTwo = null;
    target.carDetailRightCheckThree = null;
    target.carDetailRightCheckFour = null;
    target.carDetailRightCheckFive = null;
  }
}
