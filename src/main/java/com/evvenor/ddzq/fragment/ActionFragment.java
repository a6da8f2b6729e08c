/*
 * Runs a looping banner of four local images with one dot per image, plus two image buttons that
 * open other screens. onCreateView finds the views. onActivityCreated builds the image and dot
 * views, sets up the pager at a large middle index and starts auto-play through a Handler message
 * that advances one page every three seconds. The selected index modulo the image count picks
 * which dot to enable, and lastPosition remembers which dot to disable.
 */
package com.evvenor.ddzq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvenor.ddzq.activity.GetMoneyActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.activity.WebActivity;
import com.evvenor.ddzq.adapter.ViewPagerLocalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购 页面变动
 */
public class ActionFragment extends Fragment implements View.OnClickListener {


    //viewPager
    private ViewPager mViewPager;
    /**
     * Holds one dot per image in the same order, so a dot's child index equals its image index.
     */
    private LinearLayout mViewPager_point;
    private List<ImageView> mImagesList;
    /**
     * The array order sets both page and dot order, so index 0, the first image shown, is
     * fortune_banner_two.
     */
    private int[] mImages = {
            R.mipmap.fortune_banner_two,
            R.mipmap.fortune_banner_three,
            R.mipmap.fortune_banner_one,
            R.mipmap.fortune_banner_four
    };
    private ViewPagerLocalAdapter mViewPagerAdapter;
    private ImageView getmoney, putmaney;

    private boolean isRunning;
    /**
     * Each message with what 1 moves the pager one page forward and queues the next message after
     * 3000 ms, so while isRunning is true the banner advances every three seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message delivered after onDestroyView finds the flag false, so it neither moves
            // the pager nor reposts.
            if (isRunning) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    };
    /**
     * Index of the dot that is currently enabled, between 0 and image count − 1. getViewPagerData
     * sets it to 0 to match dot 0, which it enables.
     */
    private int lastPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_action,container,false);
        initView(view);
        return view;
    }



    private void initView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.action_viewpager);
        mViewPager_point = (LinearLayout) view.findViewById(R.id.action_viewpager_point);
        getmoney = (ImageView) view.findViewById(R.id.action_getmoney);
        putmaney = (ImageView) view.findViewById(R.id.action_putmoney);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initViewPagerAdapter();
        initListener();
    }

    private void initListener() {
        getmoney.setOnClickListener(this);
        putmaney.setOnClickListener(this);
    }

    private void initData() {

        getViewPagerData();
    }


    //获取本地资源
    private void getViewPagerData() {
        // Both the list and the dot row are rebuilt from scratch, so a second call does not append
        // duplicate dots.
        mImagesList = new ArrayList<>();
        mViewPager_point.removeAllViews();
        lastPosition = 0;
        for (int i = 0; i < mImages.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(mImages[i]);
            mImagesList.add(imageView);
            ImageView point = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 20 is raw pixels, not dp, so the gap looks narrower on denser screens.
            params.rightMargin = 20;
            point.setBackgroundResource(R.drawable.point_bg);
            point.setLayoutParams(params);
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            mViewPager_point.addView(point);

        }
    }


    private void initViewPagerAdapter() {
        // The adapter and the page listener are set once for each new pager (each new view).
        // Later calls only restart auto-play.
        if (mViewPager.getAdapter() == null) {
            mViewPagerAdapter = new ViewPagerLocalAdapter(getActivity(), mImagesList);
            mViewPager.setAdapter(mViewPagerAdapter);
            // Starts mid-range so the user can swipe both ways, on a multiple of the image count
            // so that page and dot 0 agree: 2147483647 / 2 = 1073741823, which leaves 3 modulo 4,
            // so the start is 1073741820. mImagesList must be built and non-empty first, which
            // onActivityCreated ensures by calling initData before this.
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % mImagesList.size()));

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the pager's virtual index back to an image index; for example,
                    // 1073741821 % 4 = 1 selects dot 1.
                    int newPosition = position % mImagesList.size();
                    mViewPager_point.getChildAt(newPosition).setEnabled(true);
                    mViewPager_point.getChildAt(lastPosition).setEnabled(false);
                    lastPosition = newPosition;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        autoViewPager();
    }

    //ViewPager自动播放
    private void autoViewPager() {
        // Each call posts a new message that reposts itself. onDestroyView ends the chain, so
        // each view runs one.
        isRunning = true;
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public void onClick(View v) {
       Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.action_putmoney://放水
                intent.setClass(getActivity(),WebActivity.class);
                break;

            case R.id.action_getmoney://抽水
                intent.setClass(getActivity(),GetMoneyActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRunning = false;
        handler.removeMessages(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();

    }
}
