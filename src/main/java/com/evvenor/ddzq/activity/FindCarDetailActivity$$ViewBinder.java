/*
 * Binds four views from the activity's layout into the target's fields and sends clicks on the
 * back button and the buy-order text to the target's onClick. unbind clears those fields again.
 * bind must run after the content view is set, because each lookup is required and fails if the id
 * is not found.
 */
package com.evvenor.ddzq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FindCarDetailActivity$$ViewBinder<T extends FindCarDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one view variable is reused for every lookup, so each listener is attached to the
        // view just found before the variable moves on.
        view = finder.findRequiredView(source, R.id.car_detail_back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.car_detail_back, "field 'mBack'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.car_detail_draglayout, "field 'mDraglayout'");
        target.mDraglayout = finder.castView(view, R.id.car_detail_draglayout, "field 'mDraglayout'");
        view = finder.findRequiredView(source, R.id.car_detail_buyorder, "field 'mBuyorder' and method 'onClick'");
        target.mBuyorder = finder.castView(view, R.id.car_detail_buyorder, "field 'mBuyorder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_find_car_detail, "field 'tvFindCarDetail'");
        target.tvFindCarDetail = finder.castView(view, R.id.tv_find_car_detail, "field 'tvFindCarDetail'");
    }

    /**
     * Only the fields are nulled. The listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mDraglayout = null;
        target.mBuyorder = null;
        target.tvFindCarDetail = null;
    }
}
