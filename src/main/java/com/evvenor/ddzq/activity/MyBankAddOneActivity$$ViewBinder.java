/*
 * Wires MyBankAddOneActivity's three views for ButterKnife. bind looks up each view by id in the
 * source and casts it into the matching target field. The back image and the next button also get
 * a debouncing click listener that passes the clicked view to target.onClick, which tells them
 * apart by id. unbind clears the three fields again.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBankAddOneActivity$$ViewBinder<T extends MyBankAddOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.my_bankcard_back_addone, "field 'myBankcardBackAddone' and method 'onClick'");
    target.myBankcardBackAddone = finder.castView(view, R.id.my_bankcard_back_addone, "field 'myBankcardBackAddone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_bankcard_num_edt_addone, "field 'myBankcardNumEdtAddone'");
    target.myBankcardNumEdtAddone = finder.castView(view, R.id.my_bankcard_num_edt_addone, "field 'myBankcardNumEdtAddone'");
    view = finder.findRequiredView(source, R.id.my_bankcard_next_btn_addone, "field 'myBankcardNextBtnAddone' and method 'onClick'");
    target.myBankcardNextBtnAddone = finder.castView(view, R.id.my_bankcard_next_btn_addone, "field 'myBankcardNextBtnAddone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.myBankcardBackAddone = null;
    target.myBankcardNumEdtAddone = null;
    target.myBankcardNextBtnAddone = null;
  }
}
