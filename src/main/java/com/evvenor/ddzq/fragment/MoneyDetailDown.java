/*
 * Hosts two child pages, MoneyDetailDownLeft and MoneyDetailDownRight, in a ViewPager under a
 * SlidingTabPager tab strip titled 债权详情 and 债权凭证. onCreateView only looks up the pager and the
 * strip. The pages are created and attached when a caller invokes init, which must come after
 * onCreateView because it uses those views.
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

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.SlidingTabPager;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailDown extends Fragment {
    /**
     * 第一个选项位置为0
     */
    private int currentPosition = 0;
    /**
     * Filled by initFragmentData. Its order must match the titles array, since position 0 is both
     * the first title and the first page.
     */
    private List<Fragment> mFragmentList;
    private ViewPager pager;
    private SlidingTabPager mslidingTab;
    private DisplayMetrics dm;

    public MoneyDetailDown() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_detail_down, container,
                false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pager = (ViewPager) view
                .findViewById(R.id.moneydetail_sliding_viewpager);
        mslidingTab = (SlidingTabPager) view.findViewById(R.id.moneydetail_sliding_tab);
    }

    public void init() {
        initFragmentData();
        switchCategory();
    }

    private void initFragmentData() {
        mFragmentList = new ArrayList<>();
        Fragment f1 = new MoneyDetailDownLeft();
        Fragment f2 = new MoneyDetailDownRight();
        mFragmentList.add(f1);
        mFragmentList.add(f2);
    }

    /**
     * The adapter goes on the pager before the strip is attached, so the strip is given a pager
     * that already has its pages.
     */
    private void switchCategory() {
        dm = getResources().getDisplayMetrics();
        // A limit of 2 covers both pages, so neither page's view is destroyed while swiping
        // between them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mslidingTab.setViewPager(pager);
        // The pager is moved to whatever tab the strip reports as selected.
        currentPosition = mslidingTab.getSelectedPosition();
        pager.setCurrentItem(currentPosition);
        // setTabsValue converts sizes with the display metrics read above and truncates them to
        // int. A 1 dp underline and a 2 dp indicator become 3 and 6 pixels at density 3, and the
        // 18 sp text size also scales with the user's font setting.
        setTabsValue();
    }

    /**
     * 对SlidingTabPager的各项属性进行赋值。
     */
    private void setTabsValue() {
        // 设置Tab是自动填充满屏幕的
        mslidingTab.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        mslidingTab.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        mslidingTab.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab Indicator的高度
        mslidingTab.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        // 设置Tab标题文字的大小
        mslidingTab.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18, dm));
        // 设置Tab Indicator的颜色
        mslidingTab.setIndicatorColor(Color.parseColor("#2BB8AA"));
        // 设置选中Tab文字的颜色
        mslidingTab.setSelectedTextColor(Color.parseColor("#2BB8AA"));
        // 取消点击Tab时的背景色
        mslidingTab.setTabBackground(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime for a collection, which it may ignore.
        System.gc();
    }


    /**
     * Declared as an inner class, not static, because getItem reads the outer fragment's
     * mFragmentList.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"债权详情", "债权凭证"};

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
            // The null check covers a list that was never created.
            return (mFragmentList == null) ? null : mFragmentList
                    .get(position);
        }

    }
}
