/*
 * Wires MyBankAddTwoActivity's seven views for ButterKnife. bind finds each id in the source and
 * casts it into the matching target field. The back image and the submit button get a debouncing
 * click listener that forwards to target.onClick, where the view id picks the action. The card
 * number text, background layout and three input fields get no listener. unbind sets all seven
 * fields back to null.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBankAddTwoActivity$$ViewBinder<T extends MyBankAddTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id absent from the layout makes findRequiredView throw, with the quoted field
    // description in the message.
    view = finder.findRequiredView(source, R.id.my_bankcard_back_addtwo, "field 'myBankcardBackAddtwo' and method 'onClick'");
    target.myBankcardBackAddtwo = finder.castView(view, R.id.my_bankcard_back_addtwo, "field 'myBankcardBackAddtwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bankcard_addtwo_cardnumber, "field 'tvBankcardAddtwoCardnumber'");
    target.tvBankcardAddtwoCardnumber = finder.castView(view, R.id.tv_bankcard_addtwo_cardnumber, "field 'tvBankcardAddtwoCardnumber'");
    // The id keeps the double underscore from the layout resource, while the field name
    // relaBankcardAddtwoBg does not.
    view = finder.findRequiredView(source, R.id.rela__bankcard_addtwo_bg, "field 'relaBankcardAddtwoBg'");
    target.relaBankcardAddtwoBg = finder.castView(view, R.id.rela__bankcard_addtwo_bg, "field 'relaBankcardAddtwoBg'");
    view = finder.findRequiredView(source, R.id.editTv_bankcard_addtwo_name, "field 'editTvBankcardAddtwoName'");
    target.editTvBankcardAddtwoName = finder.castView(view, R.id.editTv_bankcard_addtwo_name, "field 'editTvBankcardAddtwoName'");
    view = finder.findRequiredView(source, R.id.editTv_bankcard_addtwo_personalcard, "field 'editTvBankcardAddtwoPersonalcard'");
    target.editTvBankcardAddtwoPersonalcard = finder.castView(view, R.id.editTv_bankcard_addtwo_personalcard, "field 'editTvBankcardAddtwoPersonalcard'");
    view = finder.findRequiredView(source, R.id.editTv_bankcard_addtwo_phone, "field 'editTvBankcardAddtwoPhone'");
    target.editTvBankcardAddtwoPhone = finder.castView(view, R.id.editTv_bankcard_addtwo_phone, "field 'editTvBankcardAddtwoPhone'");
    view = finder.findRequiredView(source, R.id.btn_bankcard_addtwo_submit, "field 'btnBankcardAddtwoSubmit' and method 'onClick'");
    target.btnBankcardAddtwoSubmit = finder.castView(view, R.id.btn_bankcard_addtwo_submit, "field 'btnBankcardAddtwoSubmit'");
    // Debouncing drops taps that arrive before the listener re-enables, so a quick double tap on
    // submit reaches onClick once and does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, including those without listeners, so the activity stops
   * holding those views.
   */
  @Override public void unbind(T target) {
    target.myBankcardBackAddtwo = null;
    target.tvBankcardAddtwoCardnumber = null;
    target.relaBankcardAddtwoBg = null;
    target.editTvBankcardAddtwoName = null;
    target.editTvBankcardAddtwoPersonalcard = null;
    target.editTvBankcardAddtwoPhone = null;
    target.btnBankcardAddtwoSubmit = null;
  }
}
