/*
 * Binds the five ImageView check marks of a HouseDetailDownRIght to views looked up by id in the
 * source, and sets them back to null on unbind. ButterKnife finds this class by name when the
 * fragment calls ButterKnife.bind from onCreateView and ButterKnife.unbind from onDestroyView.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class HouseDetailDownRIght$$ViewBinder<T extends HouseDetailDownRIght> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all five ids. The description string
    // names the field in the error raised when one of them is missing.
    view = finder.findRequiredView(source, R.id.horse_detail_right_check_one, "field 'horseDetailRightCheckOne'");
    target.horseDetailRightCheckOne = finder.castView(view, R.id.horse_detail_right_check_one, "field 'horseDetailRightCheckOne'");
    view = finder.findRequiredView(source, R.id.horse_detail_right_check_two, "field 'horseDetailRightCheckTwo'");
    target.horseDetailRightCheckTwo = finder.castView(view, R.id.horse_detail_right_check_two, "field 'horseDetailRightCheckTwo'");
    view = finder.findRequiredView(source, R.id.horse_detail_right_check_three, "field 'horseDetailRightCheckThree'");
    target.horseDetailRightCheckThree = finder.castView(view, R.id.horse_detail_right_check_three, "field 'horseDetailRightCheckThree'");
    view = finder.findRequiredView(source, R.id.horse_detail_right_check_four, "field 'horseDetailRightCheckFour'");
    target.horseDetailRightCheckFour = finder.castView(view, R.id.horse_detail_right_check_four, "field 'horseDetailRightCheckFour'");
    view = finder.findRequiredView(source, R.id.horse_detail_right_check_five, "field 'horseDetailRightCheckFive'");
    target.horseDetailRightCheckFive = finder.castView(view, R.id.horse_detail_right_check_five, "field 'horseDetailRightCheckFive'");
  }

  /**
   * Clearing every field lets the fragment drop its references to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.horseDetailRightCheckOne = null;
    target.horseDetailRightCheckTwo = null;
    target.horseDetailRightCheckThree = null;
    target.horseDetailRightCheckFour = null;
    target.horseDetailRightCheckFive = null;
  }
}
