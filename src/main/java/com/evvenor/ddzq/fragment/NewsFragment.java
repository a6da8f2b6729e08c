/*
 * Hosts four news pages in a ViewPager under a sliding tab strip. onCreateView finds the two
 * views, and onActivityCreated then builds the child fragments and wires the pager adapter, the
 * tab strip and its styling, in that order. MyPagerAdapter takes titles from its own array and
 * fragments from mFragmentList by the same position, so the two must match in order and length.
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

import com.evvenor.ddzq.activity.MainActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.SlidingTabPager;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment{
	
	private DisplayMetrics dm;
	private ViewPager mViewPager;
	private SlidingTabPager mslidingTab;
	/**
	 * Filled by initFragmentData before the adapter exists; entry i is the page under title i.
	 */
	private List<Fragment> mFragmentList;
	/**
	 * Read from the tab strip once it is bound to the pager, then applied back to the pager.
	 */
	private int currentPosition = 0;//默认位置为0
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news, container,false);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		mslidingTab = (SlidingTabPager) view.findViewById(R.id.news_sliding_tab);
		mViewPager = (ViewPager) view.findViewById(R.id.news_sliding_viewpager);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initFragmentData();
		switchCategory();
	}
	
	/**
	 * The order of these four additions fixes which fragment appears under each entry of the
	 * titles array.
	 */
	private void initFragmentData(){
		mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(new NewsCompany());
		mFragmentList.add(new NewsDiDi());	
		mFragmentList.add(new NewsBusiness());
		mFragmentList.add(new NewsAction());
	}
	
	private void switchCategory() {
		// Read first because setTabsValue, called last, needs it to convert sizes.
		dm = getResources().getDisplayMetrics();
		mViewPager.setOffscreenPageLimit(4);//缓存页面个数不能小于所用fragment, 要保存好之前的状态,避免切换之后数据还原到初始状态
		// The child fragment manager is used because the pages live inside this fragment.
		MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mslidingTab.setViewPager(mViewPager);
		currentPosition = mslidingTab.getSelectedPosition();
		mViewPager.setCurrentItem(currentPosition);
		this.setTabsValue();
	}
	
	    @Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	/**
	 * Converts dp and sp into pixels with dm. At density 2.0 the 1dp underline becomes 2px and the
	 * 2dp indicator 4px, and 16sp becomes 32px when scaledDensity is 2.0. The int cast truncates,
	 * so 1dp at density 1.5 gives 1px.
	 */
	private void setTabsValue() {
		mslidingTab.setShouldExpand(true);
		mslidingTab.setDividerColor(Color.TRANSPARENT);//去掉分隔线
		mslidingTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		mslidingTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		mslidingTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		mslidingTab.setIndicatorColor(Color.parseColor("#2BB8AA"));//指示器下划线的颜色
		mslidingTab.setSelectedTextColor(Color.parseColor("#2BB8AA"));//设置选中字体颜色
		mslidingTab.setTabBackground(0);//设置背景颜色
	}
	
	public class MyPagerAdapter extends FragmentPagerAdapter{

		/**
		 * getCount returns this length, so mFragmentList needs at least four entries or get
		 * throws.
		 */
		private final String titles[] = { "企业资讯","滴滴动态","行业新闻","近期新闻" };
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
			// FragmentPagerAdapter calls this only for a position it has no fragment for yet; null
			// is returned only before initFragmentData runs.
			return mFragmentList == null ? null : mFragmentList.get(position);
		}
		
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (hidden)
		{// 不在最前端显示
			if (getActivity() instanceof MainActivity)
			{
				MainActivity mainActivity = (MainActivity) getActivity();
			} 
		} else { // 重新显示到最前端
			if (getActivity() instanceof MainActivity)
			{
				MainActivity mainActivity = (MainActivity) getActivity();
			} 
		}
	}
	
}
