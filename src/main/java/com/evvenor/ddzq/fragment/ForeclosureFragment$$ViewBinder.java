/*
 * Binds the eight views of ForeclosureFragment and routes taps on its two entry rows to the
 * fragment's onClick. bind looks up each id in source and casts it to the field type. For the
 * house and car rows it also sets a debouncing click listener. unbind nulls all eight fields.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.activity.R;
import com.youth.banner.Banner;

public class ForeclosureFragment$$ViewBinder<T extends ForeclosureFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the two anonymous listeners capture it. Each listener forwards the
   * tapped view to onClick, which tells the rows apart by id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foreclosure_house, "field 'mHouse' and method 'onClick'");
    target.mHouse = finder.castView(view, R.id.foreclosure_house, "field 'mHouse'");
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a quick double
    // tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_car, "field 'mCar' and method 'onClick'");
    target.mCar = finder.castView(view, R.id.foreclosure_car, "field 'mCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_house_arrows, "field 'imgHouseArrows'");
    target.imgHouseArrows = finder.castView(view, R.id.img_house_arrows, "field 'imgHouseArrows'");
    view = finder.findRequiredView(source, R.id.tv_house_arrows, "field 'tvHouseArrows'");
    target.tvHouseArrows = finder.castView(view, R.id.tv_house_arrows, "field 'tvHouseArrows'");
    view = finder.findRequiredView(source, R.id.img_car_arrows, "field 'imgCarArrows'");
    target.imgCarArrows = finder.castView(view, R.id.img_car_arrows, "field 'imgCarArrows'");
    view = finder.findRequiredView(source, R.id.tv_car_arrows, "field 'tvCarArrows'");
    target.tvCarArrows = finder.castView(view, R.id.tv_car_arrows, "field 'tvCarArrows'");
    view = finder.findRequiredView(source, R.id.fragment_foreclosure_vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fragment_foreclosure_vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.foreclosure_banner, "field 'foreclosureBanner'");
    target.foreclosureBanner = finder.castView(view, R.id.foreclosure_banner, "field 'foreclosureBanner'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mHouse = null;
    target.mCar = null;
    target.imgHouseArrows = null;
    target.tvHouseArrows = null;
    target.imgCarArrows = null;
    target.tvCarArrows = null;
    target.viewPager = null;
    target.foreclosureBanner = null;
  }
}
