/*
 * Lower half of the house detail screen: a sliding tab strip over a view pager with two child
 * fragments, titled 房产详情 and 房产保障. onCreateView binds the two views with ButterKnife. init must be
 * called afterwards, because it builds the fragment list, connects the pager to the tab strip and
 * styles the tabs. onDestroyView unbinds the views.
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

/**
 * 下半部分的显示页面
 *
 */
public class HouseDetailDown extends Fragment {

	@Bind(R.id.housedetail_sliding_tab)
	SlidingTabPager mSlidingTab;
	@Bind(R.id.housedetail_sliding_viewpager)
	ViewPager mViewpager;
	private List<Fragment> mFragmentList;
	private  int currentPosition =0;
	private DisplayMetrics dm;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_house_detail_down, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	
	public void init(){
		// The list must exist before the adapter is set, since getItem returns null while it is
		// null.
		initFragmentData();
		switchCategory();
	}

	private void initFragmentData() {
		mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(new HouseDetailDownLeft());
		mFragmentList.add(new HouseDetailDownRIght());
	}
	
	private void switchCategory() {
		dm = getResources().getDisplayMetrics();
		// A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
		mViewpager.setOffscreenPageLimit(2);
		mViewpager.setAdapter(new MyPagerAdapter(
				getChildFragmentManager()));
		mSlidingTab.setViewPager(mViewpager);
		// The pager starts on whichever tab the strip reports as selected.
		currentPosition = mSlidingTab.getSelectedPosition();
		mViewpager.setCurrentItem(currentPosition);
		setTabsValue();
	}

	private void setTabsValue() {
		// Heights and text size are converted from dp and sp to pixels with the screen metrics; at
		// density 2, the 1dp underline becomes 2px and the 2dp indicator 4px.
		mSlidingTab.setShouldExpand(true);
		mSlidingTab.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		mSlidingTab.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置指示器的高度
		mSlidingTab.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		// 设置Tab文字大小
		mSlidingTab.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18, dm));
		// 设置指示器和选中Tab文字的颜色
		mSlidingTab.setIndicatorColor(Color.parseColor("#2BB8AA"));
		mSlidingTab.setSelectedTextColor(Color.parseColor("#2BB8AA"));
		// Uses a fully transparent tab background.
		mSlidingTab.setTabBackground(0x00000000);

	}
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] titles = { "房产详情", "房产保障"};

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// titles has two entries in the same order as mFragmentList, so one position indexes
			// both.
			return titles[position];
		}

		@Override
		public int getCount() {

			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {

			// Returns null when init has not yet built the list.
			return null == mFragmentList ? null : mFragmentList.get(position);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views, so the fragment holds no views after its view is destroyed.
		ButterKnife.unbind(this);
	}
}
