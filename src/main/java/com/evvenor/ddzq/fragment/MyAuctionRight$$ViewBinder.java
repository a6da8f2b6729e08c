/*
 * A ButterKnife binder for MyAuctionRight. bind assigns the fragment's two view fields by id, and
 * unbind clears them again. ButterKnife.bind and ButterKnife.unbind on the fragment call these two
 * methods.
 */
package com.evvenor.ddzq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class MyAuctionRight$$ViewBinder<T extends com.evvenor.ddzq.fragment.MyAuctionRight> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from the layout. The quoted field name appears in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_auction_right_nodata, "field 'imgAuctionRightNodata'");
    target.imgAuctionRightNodata = finder.castView(view, R.id.img_auction_right_nodata, "field 'imgAuctionRightNodata'");
    view = finder.findRequiredView(source, R.id.lv_my_auction_right, "field 'lvMyAuctionRight'");
    target.lvMyAuctionRight = finder.castView(view, R.id.lv_my_auction_right, "field 'lvMyAuctionRight'");
  }

  /**
   * Sets both fields to null, so they can't be used again until the next bind.
   */
  @Override public void unbind(T target) {
    target.imgAuctionRightNodata = null;
    target.lvMyAuctionRight = null;
  }
}
