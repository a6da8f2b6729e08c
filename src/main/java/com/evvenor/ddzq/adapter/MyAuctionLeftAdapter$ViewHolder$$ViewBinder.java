/*
 * Connects the four view fields of MyAuctionLeftAdapter.ViewHolder to their row views and clears
 * them again; ButterKnife.bind in the holder's constructor reaches bind here.
 */
package com.evvenor.ddzq.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;

public class MyAuctionLeftAdapter$ViewHolder$$ViewBinder<T extends MyAuctionLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view by id in source, then castView
   * converts it to the field's declared type. The quoted field name only labels the error raised
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_auction_left_item_ordercode, "field 'myOrdercode'");
    target.myOrdercode = finder.castView(view, R.id.my_auction_left_item_ordercode, "field 'myOrdercode'");
    view = finder.findRequiredView(source, R.id.my_auction_left_item_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.my_auction_left_item_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.my_auction_left_item_successtime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.my_auction_left_item_successtime, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.my_auction_left_item_paybtn, "field 'mPaybtn'");
    target.mPaybtn = finder.castView(view, R.id.my_auction_left_item_paybtn, "field 'mPaybtn'");
  }

  @Override public void unbind(T target) {
    target.myOrdercode = null;
    target.mMoney = null;
    target.mTime = null;
    target.mPaybtn = null;
  }
}
