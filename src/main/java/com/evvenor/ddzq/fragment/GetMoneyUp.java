/*
 * Shows a header of six images and plays entry animations on them each time the fragment resumes.
 * initView finds the images once in onCreateView, and initData loads four animations from
 * resources and starts them.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evvenor.ddzq.activity.R;

/**
 * 申请贷款
 * 
 */
public class GetMoneyUp extends Fragment {

	private ImageView img0;
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private ImageView img4;
	private ImageView img5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.getmoney_up, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		img0 = (ImageView) view.findViewById(R.id.getmoney_up_zero);
		img1 = (ImageView) view.findViewById(R.id.getmoney_up_one);
		img2 = (ImageView) view.findViewById(R.id.getmoney_up_two);
		img3 = (ImageView) view.findViewById(R.id.getmoney_up_three);
		img4 = (ImageView) view.findViewById(R.id.getmoney_up_four);
		img5 = (ImageView) view.findViewById(R.id.getmoney_up_five);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen replays the animations.
		initData();
	}
/**
 * 动画执行的效果
 */
	private void initData() {
		Animation animation_remove_left = AnimationUtils.loadAnimation(getActivity(),
                R.anim.remove_left);
		Animation animation_remove_right = AnimationUtils.loadAnimation(getActivity(),
                R.anim.remove_right);
		Animation animation_remove_down = AnimationUtils.loadAnimation(getActivity(),
                R.anim.remove_down);
		Animation animation_suofang = AnimationUtils.loadAnimation(getActivity(),
                R.anim.suofang);

		// img1 and img3 share one Animation instance, as do img2 and img4, so each pair moves in
		// step.
		img0.startAnimation(animation_suofang);
		img1.startAnimation(animation_remove_left);
		img2.startAnimation(animation_remove_right);
		img3.startAnimation(animation_remove_left);
		img4.startAnimation(animation_remove_right);
		img5.startAnimation(animation_remove_down);
		// Fill-after keeps each image at its final animated state; it is set before the first
		// frame is drawn, so it still applies.
		animation_remove_left.setFillAfter(true);
		animation_remove_right.setFillAfter(true);
		animation_remove_down.setFillAfter(true);
		animation_suofang.setFillAfter(true);
	}

}
