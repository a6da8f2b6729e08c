/*
 * Connects the loan application screen's views to fields on the target activity. Clicks on the
 * city field, the income field, the submit button and the back view all go to the activity's one
 * onClick(View) handler. bind must run after the layout is set, because every lookup is required
 * and fails with the given description when the id is absent. unbind then drops the ten field
 * references, so the activity stops holding them.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;

public class ActivityoreclosureGetMoney$$ViewBinder<T extends com.evvenor.ddzq.activity.ActivityoreclosureGetMoney> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each widget's find, cast and listener steps must
    // stay together in this order.
    View view;
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_shopname, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.foreclosure_getmoney_shopname, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_price, "field 'mShopPrice'");
    target.mShopPrice = finder.castView(view, R.id.foreclosure_getmoney_price, "field 'mShopPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.foreclosure_getmoney_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_userphone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.foreclosure_getmoney_userphone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_usercity, "field 'mUserCity' and method 'onClick'");
    target.mUserCity = finder.castView(view, R.id.foreclosure_getmoney_usercity, "field 'mUserCity'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_usermoney, "field 'mUserMoney' and method 'onClick'");
    // The income field gets the same click routing as the city field; onClick tells them apart by
    // view id.
    target.mUserMoney = finder.castView(view, R.id.foreclosure_getmoney_usermoney, "field 'mUserMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_seekbar_price, "field 'mSeekbarPrice'");
    target.mSeekbarPrice = finder.castView(view, R.id.foreclosure_getmoney_seekbar_price, "field 'mSeekbarPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_seekbar, "field 'mSeekbar'");
    target.mSeekbar = finder.castView(view, R.id.foreclosure_getmoney_seekbar, "field 'mSeekbar'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_messagr, "field 'mMessagr'");
    target.mMessagr = finder.castView(view, R.id.foreclosure_getmoney_messagr, "field 'mMessagr'");
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.foreclosure_getmoney_submit, "field 'mSubmit'");
    // Submit is debounced too, which keeps a double tap from sending the application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is looked up only for its click listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.foreclosure_getmoney_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to the
    // views.
    target.mShopName = null;
    target.mShopPrice = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mUserCity = null;
    target.mUserMoney = null;
    target.mSeekbarPrice = null;
    target.mSeekbar = null;
    target.mMessagr = null;
    target.mSubmit = null;
  }
}
