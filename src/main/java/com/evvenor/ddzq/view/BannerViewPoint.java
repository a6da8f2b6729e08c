/*
 * Pages through images in an endless loop and marks the current one in a row of dot indicators; it
 * can also advance on a timer. setData puts a copy of the last URL in front and a copy of the
 * first URL at the end. Once scrolling stops, the page-change listener jumps from either copy to
 * its real page. Auto play is a Handler chain: any message other than 0 schedules 0 after
 * DELAYE_TIME, and 0 moves one page on and posts again. Touch down pauses the chain; lifting or
 * cancelling resumes it.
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

import com.evvenor.ddzq.activity.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 轮播图
 * 用法：
 *
 * bannerView.setOnItemClickListener(new BannerViewPoint.OnItemClickListener() {
 *  @Override
 *  public void onItemClick(int index, String clickurl) {
 *
 *      }
 * });
 *
 * bannerView.setData(imgurls, true);
 */
public class BannerViewPoint extends LinearLayout {

	private ViewPager mViewPager;
	private List<String> imgUrls;
	private LinearLayout indicatorLin;

	 OnItemClickListener onItemClickListener;

	public static final int DELAYE_TIME = 3 * 1000;
	/**
	 * Position of the shown page in the extended list; 1 is the first real image, since 0 is the
	 * mirror of the last.
	 */
	int currentPosition = 1;// 当前的页卡

	/** 记录是否自动播放 */
	boolean flag;

	public BannerViewPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBanner();
	}

	public BannerViewPoint(Context context) {
		super(context);
		initBanner();
	}

	public BannerViewPoint(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				currentPosition++;
				if (imgUrls != null) {
					if (currentPosition >= imgUrls.size()) {
						currentPosition = 0;
					}
					System.out.println("mHandler");
					mViewPager.setCurrentItem(currentPosition);
					mHandler.sendEmptyMessage(1);
				}
			} else{
				// Any non-zero message restarts the delay; pending ticks are dropped first, so one
				// tick stays queued.
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, DELAYE_TIME);
			}
		};
	};

	public void setOnItemClickListener(
			OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}



	/**
	 * The caller's list is changed in place and gains two entries, so n images become n + 2 pager
	 * pages. A null or empty list leaves an empty layout and no dots.
	 */
	public void setData(List<String> imgurls, boolean flag) {
		 this.imgUrls = imgurls;
		 this.flag = flag;
		 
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
					return false;
				}
			});
			
			if(indicatorLin.getChildCount() >0){
				indicatorLin.removeAllViews();
			}

			// One dot per real image (size - 2 once the mirrors are added), each with a 20 px
			// right margin. The first dot starts focused to match position 1.
			for (int i = 0; i < imgUrls.size() - 2; i++) {
				ImageView checkimg = new ImageView(getContext());
				LayoutParams checkParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				checkParams.rightMargin = 20;
				checkParams.bottomMargin = 5;
				checkimg.setLayoutParams(checkParams);

				if (i == 0) {
					checkimg.setImageResource(R.drawable.point_focured);
				} else {
					checkimg.setImageResource(R.drawable.point_nomal);
				}
				indicatorLin.addView(checkimg);
			}
			// Selecting position 1 shows the first real image rather than the mirror at 0.
			mViewPager.setCurrentItem(currentPosition);
			
			if (flag) {
				startLooperImage();
			}
	}
	
	private void initBanner(){
		 if (getChildCount()>0) {
			 removeAllViews();
		 }
				View view =  View.inflate(getContext(), R.layout.banner_view_point, null);
				
				mViewPager = (ViewPager) view.findViewById(R.id.mViewPager_point);
				indicatorLin = (LinearLayout) view.findViewById(R.id.indicatorLin_point);
				addView(view,0);
	}
	
	/**
	 * Ignored when auto play is off; stopping first keeps a single message chain.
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
		if (indicatorLin!=null) {
			indicatorLin.removeAllViews();
			indicatorLin = null;
		}
		
		// With the list cleared, a pending message 0 finds it null and stops without posting
		// again.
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
					// Runs when the pager is idle, so the jump from a mirror to its real page
					// comes after the scroll animation and adds none of its own.
					mViewPager.setCurrentItem(pageIndex, false);
				}
			}

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageSelected(int position) {
			touchflag = false;

			pageIndex = position;
			// Mirrors map to real pages: 0 to size - 2 and size - 1 to 1. With three images,
			// position 4 maps to 1.
			if (position == 0) {
				pageIndex = (imgUrls.size() - 2);
			} else if (position == imgUrls.size() - 1) {
				pageIndex = 1;
			}

			
			// Dot i stands for real page i + 1; in that example position 4 (pageIndex 1) focuses
			// dot 0, and position 0 (pageIndex 3) focuses dot 2.
			for (int i = 0; i < imgUrls.size() - 2; i++) {
				ImageView view = (ImageView) indicatorLin.getChildAt(i);
				if (i == pageIndex - 1) {
					view.setImageResource(R.drawable.point_focured);
				} else {
					view.setImageResource(R.drawable.point_nomal);
				}

			}
			// Also recorded for mirrors; the jump's own selection then overwrites it with the real
			// position.
			currentPosition = position;
			if (position != pageIndex) {
				touchflag = true;
			}
		}
	}

	private class ImageAdapter extends PagerAdapter {
		Context context;
		private List<String> imgUrls;

		public ImageAdapter(Context context, List<String> imgUrls) {
			this.context = context;
			this.imgUrls = imgUrls;
		}

		public int getCount() {
			// Counts the mirrors too, so the pager has n + 2 pages.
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
			// Each position gets a new ImageView that FinalBitmap fills, with default_loading
			// shown while loading and on failure.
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
