/*
 * Connects WelcomeActivity's three annotated fields to views in a layout and routes the welcome
 * button's click to the activity's onClick. bind looks up each id with findRequiredView, which
 * fails with the given description if the view is absent, then casts the view and stores it.
 * unbind clears the same three fields.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WelcomeActivity$$ViewBinder<T extends com.evvenor.ddzq.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_ral, "field 'welcomeRal'");
    target.welcomeRal = finder.castView(view, R.id.welcome_ral, "field 'welcomeRal'");
    view = finder.findRequiredView(source, R.id.welcome_img, "field 'welcomeImg'");
    target.welcomeImg = finder.castView(view, R.id.welcome_img, "field 'welcomeImg'");
    view = finder.findRequiredView(source, R.id.welcome_btn, "field 'welcomeBtn' and method 'onClick'");
    target.welcomeBtn = finder.castView(view, R.id.welcome_btn, "field 'welcomeBtn'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.welcomeRal = null;
    target.welcomeImg = null;
    target.welcomeBtn = null;
  }
}
