/*
 * Connects the ten views of CarDetailUp to its fields and releases them. bind resolves each id in
 * the given source with findRequiredView and casts it to the field's type: eight text fields for
 * the car's facts, the picture banner and the single fallback image. unbind sets the same ten
 * fields back to null, so no view outlives the fragment's view through them.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.youth.banner.Banner;

public class CarDetailUp$$ViewBinder<T extends CarDetailUp> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the finder fail with the quoted field name.
   * Because fields are set in order, a failure leaves the earlier ones assigned and the later ones
   * untouched.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_detail_description, "field 'carDetailDescription'");
    target.carDetailDescription = finder.castView(view, R.id.car_detail_description, "field 'carDetailDescription'");
    view = finder.findRequiredView(source, R.id.car_detail_up_money_of_sell, "field 'carDetailUpMoneyOfSell'");
    target.carDetailUpMoneyOfSell = finder.castView(view, R.id.car_detail_up_money_of_sell, "field 'carDetailUpMoneyOfSell'");
    view = finder.findRequiredView(source, R.id.car_detail_up_mileage, "field 'carDetailUpMileage'");
    target.carDetailUpMileage = finder.castView(view, R.id.car_detail_up_mileage, "field 'carDetailUpMileage'");
    view = finder.findRequiredView(source, R.id.car_detail_up_year_of_licence, "field 'carDetailUpYearOfLicence'");
    target.carDetailUpYearOfLicence = finder.castView(view, R.id.car_detail_up_year_of_licence, "field 'carDetailUpYearOfLicence'");
    view = finder.findRequiredView(source, R.id.car_detail_up_color, "field 'carDetailUpColor'");
    target.carDetailUpColor = finder.castView(view, R.id.car_detail_up_color, "field 'carDetailUpColor'");
    view = finder.findRequiredView(source, R.id.car_detail_up_displacement, "field 'carDetailUpDisplacement'");
    target.carDetailUpDisplacement = finder.castView(view, R.id.car_detail_up_displacement, "field 'carDetailUpDisplacement'");
    view = finder.findRequiredView(source, R.id.car_detail_up_year_of_driver, "field 'carDetailUpYearOfDriver'");
    target.carDetailUpYearOfDriver = finder.castView(view, R.id.car_detail_up_year_of_driver, "field 'carDetailUpYearOfDriver'");
    view = finder.findRequiredView(source, R.id.car_detail_up_number_of_car, "field 'carDetailUpNumberOfCar'");
    target.carDetailUpNumberOfCar = finder.castView(view, R.id.car_detail_up_number_of_car, "field 'carDetailUpNumberOfCar'");
    // The banner and the fallback image are both required: CarDetailUp resizes both in
    // onCreateView and switches between them once the picture list arrives.
    view = finder.findRequiredView(source, R.id.car_detail_viewpager, "field 'carDetailViewpager'");
    target.carDetailViewpager = finder.castView(view, R.id.car_detail_viewpager, "field 'carDetailViewpager'");
    view = finder.findRequiredView(source, R.id.car_detail_no_banner, "field 'carDetailNoBanner'");
    target.carDetailNoBanner = finder.castView(view, R.id.car_detail_no_banner, "field 'carDetailNoBanner'");
  }

  /**
   * Clears exactly the ten fields bind assigns, so a field added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {
    target.carDetailDescription = null;
    target.carDetailUpMoneyOfSell = null;
    target.carDetailUpMileage = null;
    target.carDetailUpYearOfLicence = null;
    target.carDetailUpColor = null;
    target.carDetailUpDisplacement = null;
    target.carDetailUpYearOfDriver = null;
    target.carDetailUpNumberOfCar = null;
    target.carDetailViewpager = null;
    target.carDetailNoBanner = null;
  }
}
