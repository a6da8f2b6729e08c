/*
 * Wires the twenty views of a HouseDetailUp fragment to its fields, and clears them again. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same twenty fields back to null. bind has to run before
 * the fragment touches any of these fields, and after unbind they stay null until the next bind.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

/**
 * The type parameter lets this binder also serve subclasses of HouseDetailUp, since it only
 * reaches fields declared there.
 */
public class HouseDetailUp$$ViewBinder<T extends com.evvenor.ddzq.fragment.HouseDetailUp> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, here the inflated fragment view passed to
   * ButterKnife.bind; the single view local is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not found. A
    // layout missing any of these ids therefore stops binding at that point and leaves every later
    // field unset.
    view = finder.findRequiredView(source, R.id.horse_detail_up_sourmoney, "field 'horseDetailUpSourmoney'");
    // castView converts the found view to the target field's type, TextView here, and reports the
    // same field description if the view has a different class.
    target.horseDetailUpSourmoney = finder.castView(view, R.id.horse_detail_up_sourmoney, "field 'horseDetailUpSourmoney'");
    view = finder.findRequiredView(source, R.id.horse_detail_up_ratio, "field 'horseDetailUpRatio'");
    target.horseDetailUpRatio = finder.castView(view, R.id.horse_detail_up_ratio, "field 'horseDetailUpRatio'");
    view = finder.findRequiredView(source, R.id.horse_detail_up_latetime, "field 'horseDetailUpLatetime'");
    target.horseDetailUpLatetime = finder.castView(view, R.id.horse_detail_up_latetime, "field 'horseDetailUpLatetime'");
    // The seven label views are bound one by one; HouseDetailUp later makes single ones visible
    // from tag numbers.
    view = finder.findRequiredView(source, R.id.house_detail_label_one, "field 'houseDetailLabelOne'");
    target.houseDetailLabelOne = finder.castView(view, R.id.house_detail_label_one, "field 'houseDetailLabelOne'");
    view = finder.findRequiredView(source, R.id.house_detail_label_two, "field 'houseDetailLabelTwo'");
    target.houseDetailLabelTwo = finder.castView(view, R.id.house_detail_label_two, "field 'houseDetailLabelTwo'");
    view = finder.findRequiredView(source, R.id.house_detail_label_three, "field 'houseDetailLabelThree'");
    target.houseDetailLabelThree = finder.castView(view, R.id.house_detail_label_three, "field 'houseDetailLabelThree'");
    view = finder.findRequiredView(source, R.id.house_detail_label_four, "field 'houseDetailLabelFour'");
    target.houseDetailLabelFour = finder.castView(view, R.id.house_detail_label_four, "field 'houseDetailLabelFour'");
    view = finder.findRequiredView(source, R.id.house_detail_label_five, "field 'houseDetailLabelFive'");
    target.houseDetailLabelFive = finder.castView(view, R.id.house_detail_label_five, "field 'houseDetailLabelFive'");
    view = finder.findRequiredView(source, R.id.house_detail_label_six, "field 'houseDetailLabelSix'");
    target.houseDetailLabelSix = finder.castView(view, R.id.house_detail_label_six, "field 'houseDetailLabelSix'");
    view = finder.findRequiredView(source, R.id.house_detail_label_seven, "field 'houseDetailLabelSeven'");
    target.houseDetailLabelSeven = finder.castView(view, R.id.house_detail_label_seven, "field 'houseDetailLabelSeven'");
    view = finder.findRequiredView(source, R.id.house_detail_area, "field 'houseDetailArea'");
    target.houseDetailArea = finder.castView(view, R.id.house_detail_area, "field 'houseDetailArea'");
    view = finder.findRequiredView(source, R.id.house_detail_community_name, "field 'houseDetailCommunityName'");
    target.houseDetailCommunityName = finder.castView(view, R.id.house_detail_community_name, "field 'houseDetailCommunityName'");
    view = finder.findRequiredView(source, R.id.house_detail_community_total_floor, "field 'houseDetailCommunityTotalFloor'");
    target.houseDetailCommunityTotalFloor = finder.castView(view, R.id.house_detail_community_total_floor, "field 'houseDetailCommunityTotalFloor'");
    view = finder.findRequiredView(source, R.id.house_detail_community_current_floor, "field 'houseDetailCommunityCurrentFloor'");
    target.houseDetailCommunityCurrentFloor = finder.castView(view, R.id.house_detail_community_current_floor, "field 'houseDetailCommunityCurrentFloor'");
    view = finder.findRequiredView(source, R.id.house_detail_community_decoration, "field 'houseDetailCommunityDecoration'");
    target.houseDetailCommunityDecoration = finder.castView(view, R.id.house_detail_community_decoration, "field 'houseDetailCommunityDecoration'");
    view = finder.findRequiredView(source, R.id.house_detail_type, "field 'houseDetailType'");
    target.houseDetailType = finder.castView(view, R.id.house_detail_type, "field 'houseDetailType'");
    view = finder.findRequiredView(source, R.id.house_detail_year_of_property, "field 'houseDetailYearOfProperty'");
    target.houseDetailYearOfProperty = finder.castView(view, R.id.house_detail_year_of_property, "field 'houseDetailYearOfProperty'");
    view = finder.findRequiredView(source, R.id.house_detail_description, "field 'houseDetailDescription'");
    target.houseDetailDescription = finder.castView(view, R.id.house_detail_description, "field 'houseDetailDescription'");
    // This id must resolve to a Banner, the one field here that is neither a TextView nor an
    // ImageView.
    view = finder.findRequiredView(source, R.id.house_detail_viewpager, "field 'houseDetailViewpager'");
    target.houseDetailViewpager = finder.castView(view, R.id.house_detail_viewpager, "field 'houseDetailViewpager'");
    // The last view looked up is an ImageView, which HouseDetailUp shows in place of the banner
    // when a reply has no usable picture URL.
    view = finder.findRequiredView(source, R.id.house_detail_no_banner, "field 'houseDetailNoBanner'");
    target.houseDetailNoBanner = finder.castView(view, R.id.house_detail_no_banner, "field 'houseDetailNoBanner'");
  }

  /**
   * Drops every reference bind stored, so the target no longer holds the old view tree. The order
   * does not matter, but this list must stay in step with the fields bound above.
   */
  @Override public void unbind(T target) {
    target.horseDetailUpSourmoney = null;
    target.horseDetailUpRatio = null;
    target.horseDetailUpLatetime = null;
    target.houseDetailLabelOne = null;
    target.houseDetailLabelTwo = null;
    target.houseDetailLabelThree = null;
    target.houseDetailLabelFour = null;
    target.houseDetailLabelFive = null;
    target.houseDetailLabelSix = null;
    target.houseDetailLabelSeven = null;
    target.houseDetailArea = null;
    target.houseDetailCommunityName = null;
    target.houseDetailCommunityTotalFloor = null;
    target.houseDetailCommunityCurrentFloor = null;
    target.houseDetailCommunityDecoration = null;
    target.houseDetailType = null;
    target.houseDetailYearOfProperty = null;
    target.houseDetailDescription = null;
    target.houseDetailViewpager = null;
    target.houseDetailNoBanner = null;
  }
}
