/*
 * Shows a paged image carousel that loops, with a "page/total" counter, and can advance on a
 * timer. setData copies the last URL to the front and the first URL to the end, so real pages sit
 * at positions 1 to n and the two ends are mirrors. When a swipe or tick settles on a mirror, the
 * page-change listener jumps without animation to the matching real page. Auto play is a chain of
 * Handler messages: 1 schedules 0 after DELAYE_TIME, and 0 moves one page on and sends 1 again.
 */
package com.evvenor.ddzq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 轮播图
 * 用法：
 *
 * bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
 *  @Override
 *  public void onItemClick(int index, String clickurl) {
 *
 *      }
 * });
 *
 * bannerView.setData(imgurls, true);
 */
public class BannerView extends LinearLayout {

	private ViewPager mViewPager;
	private TextView tv_page;
	private List<String> imgUrls;

	 OnItemClickListener onItemClickListener;

	public static final int DELAYE_TIME = 3 * 1000;
	/**
	 * Pager position the next tick advances from; real pages start at 1 because position 0 holds
	 * the mirror of the last image.
	 */
	int currentPosition = 1;// 当前的页卡

	/** 记录是否自动播放 */
	boolean flag;

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBanner();
	}

	public BannerView(Context context) {
		super(context);
		initBanner();
	}

	public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				currentPosition++;
				if (imgUrls != null) {
					// Wraps to 0 only past the list end; normally the mirror at size - 1 is
					// reached first and the listener moves back to 1.
					if (currentPosition >= imgUrls.size()) {
						currentPosition = 0;
					}
					System.out.println("mHandler");
					mViewPager.setCurrentItem(currentPosition);
					mHandler.sendEmptyMessage(1);
				}
			} else if (msg.what == 1) {
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, DELAYE_TIME);
			}else if (msg.what == 2) {
				// Message 2 carries the real page number; with three images the list holds five
				// entries, so page 2 reads "2/3".
				int cur = Integer.parseInt(msg.obj.toString());
				tv_page.setText(cur+"/"+(imgUrls.size()-2));
			}
		};
	};

	public void setOnItemClickListener(
			OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}



	/**
	 * Adds two entries to the caller's list, which the adapter then shares; [A, B, C] becomes [C,
	 * A, B, C, A]. A null or empty list leaves only the freshly inflated layout.
	 */
	public void setData(List<String> imgurls, boolean flag) {
		 this.imgUrls = imgurls;
		 this.flag = flag;
		 
		 // Re-inflates the layout so each call starts with a new pager and no old adapter or
		 // listeners.
		 initBanner();
		 
		 if (imgurls == null || imgurls.size()==0) {
			 return;
		 }
		 
		 currentPosition = 1;
		  
			String lastUrls = imgurls.get(0);// 显示第一张的时候，滑动到前一张需要显示的图片
			String firstUrls = imgurls.get(imgUrls.size() -1);// 显示最后一张的时候，滑动到第一张需要显示的图片
			
			imgUrls.add(lastUrls);
			imgUrls.add(0,firstUrls);
			
			ImageAdapter adapter = new ImageAdapter(getContext(), imgUrls);
			mViewPager.setAdapter(adapter);
			mViewPager.setOnPageChangeListener(new MyViewPagerChangeListener());
			mViewPager.setOnTouchListener(new OnTouchListener() {

				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP
							|| event.getAction() == MotionEvent.ACTION_CANCEL) {
						startLooperImage();
					}else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						stopLooperImage();
					}
					// Returning false lets the pager still receive the gesture and perform the
					// swipe.
					return false;
				}
			});
		 
			mViewPager.setCurrentItem(currentPosition);
			
			if (flag) {
				startLooperImage();
			}
	}
	
	private void initBanner(){
		 if (getChildCount()>0) {
			 removeAllViews();
		 }
				View view =  View.inflate(getContext(), R.layout.view_bannerview, null);
				
				mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
				tv_page = (TextView) view.findViewById(R.id.tv_page);
				addView(view,0);
	}
	
	/**
	 * Does nothing when auto play was turned off in setData; stopping first keeps a single chain
	 * of messages alive.
	 */
	public void startLooperImage() {
		if (flag) {
			stopLooperImage();
			mHandler.sendEmptyMessage(1);
		}
	}

	public void stopLooperImage() {
		if (flag) {
			mHandler.removeMessages(1);
			mHandler.removeMessages(0);
			mHandler.removeMessages(0,DELAYE_TIME);
		}
	}
	
	
	public void destoryView(){
		if (mViewPager!=null) {
			mViewPager.removeAllViews();
			mViewPager = null;
		}
		
		// With the list cleared, a pending message 0 finds it null and ends the chain without
		// touching the pager.
		imgUrls = null;
		onItemClickListener = null;
		
	}

	/*
	 * 页卡切换监听
	 */
	private class MyViewPagerChangeListener implements ViewPager.OnPageChangeListener {
		private int pageIndex;
		volatile boolean touchflag = false;

		public void onPageScrollStateChanged(int status) {
			if (status == 0) {
				if (touchflag) {
					touchflag = false;
					// Waits until scrolling is idle, so the jump from a mirror to its real page
					// comes after the scroll animation.
					mViewPager.setCurrentItem(pageIndex, false);
				}
			}

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageSelected(int position) {
			touchflag = false;

			pageIndex = position;
			Message msg = new Message();

			// Maps the mirrors to real positions: 0 to size - 2 (the last real image) and size - 1
			// to 1.
			if (position == 0) {
				pageIndex = (imgUrls.size() - 2);
			} else if (position == imgUrls.size() - 1) {
				pageIndex = 1;
			}
			// Only a real page updates the counter and currentPosition; a mirror sets touchflag
			// and waits for the jump, whose own selection then does both.
			if (position != pageIndex) {
				touchflag = true;
			} else {
				// 图片滚动结束，只需要改变第二个index不需要滚动到另一个位置
				msg.obj = pageIndex;
				msg.what = 2;
				mHandler.sendMessage(msg);
				currentPosition = position;
			}
		}
	}

	private class ImageAdapter extends PagerAdapter {
		Context context;
		private List<String> imgUrls;
		private int pageIndex;

		public ImageAdapter(Context context, List<String> imgUrls) {
			this.context = context;
			this.imgUrls = imgUrls;
		}

		public int getCount() {
			return imgUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Each position gets a new ImageView whose image FinalBitmap loads, showing
			// default_loading while loading and on failure.
			ImageView talentImg = new ImageView(context);
			talentImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			String imgurl = imgUrls.get(position);
			
			if (imgurl != null) {
				FinalBitmap finalBitmap = FinalBitmap.create(context);
				finalBitmap.configLoadingImage(R.mipmap.default_loading);
				finalBitmap.configLoadfailImage(R.mipmap.default_loading);
				finalBitmap.display(talentImg, imgurl);
			}

			ViewParent vp = talentImg.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(talentImg);
			}

			container.addView(talentImg);

			return talentImg;
		}
	}
 
	public interface OnItemClickListener {
		public void onItemClick(int index, String clickurl);
	}
}
