/*
 * Shows a two-tab pager holding a car details page and a car guarantee page, under a styled tab
 * strip. onCreateView inflates and binds the views. The public init must then be called; it
 * creates the two child fragments, attaches the adapter, links the tab strip and applies its
 * styling, in that order.
 */
package com.evvenor.ddzq.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.SlidingTabPager;

import java.util.ArrayList;
import java.util.List;

public class CarDetailDown extends Fragment {


    @Bind(R.id.cardetail_sliding_tab)
    SlidingTabPager mSlidingTab;
    @Bind(R.id.cardetail_sliding_viewpager)
    ViewPager mViewpager;

    private DisplayMetrics dm;
    private List<Fragment> mFragmentList;
    /**
     * Taken from the tab strip's selected index and applied to the pager, so both start on the
     * same page.
     */
    private int currentPosition = 0;//当前滑动的位置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail_down, container, false);
        ButterKnife.bind(this, view);

        return view;

    }

    /**
     * Must run after onCreateView, because switchCategory uses the bound views. The fragment list
     * is built before the adapter so that getItem has pages to return.
     */
    public void init() {
        initFragmentData();

        switchCategory();
    }

    private void initFragmentData() {
        mFragmentList = new ArrayList<>();
        Fragment detail = new CarDetailDownLeft();
        Fragment guarantee = new CarDetailDownRight();
        mFragmentList.add(detail);
        mFragmentList.add(guarantee);
    }

    private void switchCategory() {
        dm = getResources().getDisplayMetrics();
        // With only two pages, a limit of 2 keeps both alive, so swiping never recreates either
        // one.
        mViewpager.setOffscreenPageLimit(2);
        // Pages are held by this fragment's child manager, so they live and are restored with it.
        mViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mSlidingTab.setViewPager(mViewpager);

        currentPosition = mSlidingTab.getSelectedPosition();
        mViewpager.setCurrentItem(currentPosition);
        setTabsValue();

    }

    /**
     * Relies on dm, which switchCategory sets. Sizes are converted to pixels and truncated by the
     * int cast: 18 sp at a scaled density of 1.5 gives 27 px, and 1 dp at 1.5 gives 1.5, stored as
     * 1.
     */
    private void setTabsValue() {
        //设置Tab是自动填充满屏幕的
        mSlidingTab.setShouldExpand(true);
        //设置分割线为透明
        mSlidingTab.setDividerColor(Color.TRANSPARENT);
        //设置Tab底部线的高度
        mSlidingTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        //设置Tab Indicator的高度
        mSlidingTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        //设置Tab标题文字的大小
        mSlidingTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm));
        //设置Tab Indicator的颜色
        mSlidingTab.setIndicatorColor(Color.parseColor("#2BB8AA"));
        //设置选中Tab文字的颜色
        mSlidingTab.setSelectedTextColor(Color.parseColor("#2BB8AA"));
        //取消点击Tab时的背景色
        mSlidingTab.setTabBackground(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Inner and not static, so getItem reads the enclosing fragment's mFragmentList. The titles
     * array order must match that list, with detail at 0 and guarantee at 1.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] titles = {"车辆详情", "车辆保障"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when init has not yet built the list.
            return mFragmentList == null ? null : mFragmentList.get(position);
        }
    }
}
