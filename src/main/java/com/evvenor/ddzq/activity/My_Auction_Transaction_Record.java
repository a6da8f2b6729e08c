/*
 * Shows the personal account's transaction records. Three balance labels are filled from
 * IndividualAccountBeen, and a two-tab pager shows MyAuctionTransactionLeft and
 * MyAuctionTransactionRight, titled by MyPagerAdapter and driven by a SlidingTabPager. onCreate
 * must run initView before init and disPlay, because both use the views it finds. The fragment
 * list is built before the adapter is attached, because getItem reads it.
 */
package com.evvenor.ddzq.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.bean.IndividualAccountBeen;
import com.evvenor.ddzq.fragment.MyAuctionTransactionLeft;
import com.evvenor.ddzq.fragment.MyAuctionTransactionRight;
import com.evvenor.ddzq.utils.SlidingTabPager;

import java.util.ArrayList;
import java.util.List;

//我的个人账户--交易记录
public class My_Auction_Transaction_Record extends FragmentActivity implements View.OnClickListener {

	private ViewPager pager;
	/**
	 * Set from the tab strip's selected position when the pager is wired, then used as the
	 * starting page.
	 */
	private int currentPosition = 0;
	private SlidingTabPager mslidingTab;
	private DisplayMetrics dm;
	private ImageView TransactionRecordack;
	private TextView TotalAmountTxt,AvailableAmountTxt,FrozenAmountTxt;
	private String TotalAmount,AvailableAmount,FrozenAmount;

	private List<Fragment> mFragmentList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_auction_transaction_record);
		initView();
		init();
		disPlay();
	}
	//设置个人账户的三个余额
	private void disPlay(){
		// Balances are read from static getters on IndividualAccountBeen, so they show whatever
		// was stored there before this screen opened.
		TotalAmount = IndividualAccountBeen.getPersonalAmounts();
		AvailableAmount = IndividualAccountBeen.getAvailableAmount();
		FrozenAmount = IndividualAccountBeen.getFrozenAmount();

		// Each label is the yuan sign plus the stored string, so 1200.50 shows as ¥1200.50 and a
		// null value shows as ¥null.
		TotalAmountTxt.setText("¥" + TotalAmount);
		AvailableAmountTxt.setText("¥" + AvailableAmount);
		FrozenAmountTxt.setText("¥" + FrozenAmount);
	}

	private void initView() {
		pager = (ViewPager) findViewById(R.id.my_auctoin_transaction_record_viewpager);
		mslidingTab = (SlidingTabPager) findViewById(R.id.my_auction_transaction_record_tab);
		TransactionRecordack = (ImageView) findViewById(R.id.transaction_record_back);
		TransactionRecordack.setOnClickListener(this);
		TotalAmountTxt = (TextView) findViewById(R.id.transaction_record_personalamounts_txt);
		AvailableAmountTxt = (TextView) findViewById(R.id.transaction_record_availableamount_txt);
		FrozenAmountTxt = (TextView) findViewById(R.id.transaction_record_frozenamount_txt);
	}

	public void init() {
		initFragmentData();
		switchCategory();
	}

	private void initFragmentData() {
		mFragmentList = new ArrayList<>();
		mFragmentList.add(new MyAuctionTransactionLeft());
		mFragmentList.add(new MyAuctionTransactionRight());
	}
	private void switchCategory() {
		dm = getResources().getDisplayMetrics();
		// An offscreen limit of 2 keeps both pages alive, since there are only two.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		mslidingTab.setViewPager(pager);
		currentPosition = mslidingTab.getSelectedPosition();
		pager.setCurrentItem(currentPosition);
		// setTabsValue uses dm, so it must run after dm is read above.
		setTabsValue();

	}

	/**
	 * Sizes are converted from dp and sp to pixels with the screen metrics; at a density of 3 the
	 * 2dp indicator becomes 6 pixels, and the 18sp text also scales with the user's font scale.
	 */
	private void setTabsValue() {
		mslidingTab.setShouldExpand(true);
		// 设置分割线颜色
		mslidingTab.setDividerColor(Color.TRANSPARENT);
		// 设置tab底边线的粗细
		mslidingTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置tab指示线的高度
		mslidingTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		// 设置Tab文本大小
		mslidingTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm));
		//设置tab指示线的颜色
		mslidingTab.setIndicatorColor(Color.parseColor("#2BB8AA"));
		// 设置选中Tab文本的颜色
		mslidingTab.setSelectedTextColor(Color.parseColor("#2BB8AA"));
		//设置tab的背景
		mslidingTab.setTabBackground(0);
	}

	
	private class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The titles fix the page count at two and must stay in the same order as mFragmentList.
		 */
		private final String[] titles = {"明细", "报表"};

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
			// The position maps straight into mFragmentList; a null list yields no fragment.
			return (mFragmentList == null ? null : mFragmentList.get(position));


		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transaction_record_back:
			finish();
			break;

		default:
			break;
		}
	}



}
