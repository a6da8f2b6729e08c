/*
 * Shows a five-page swipe guide. setViewPager inflates the same item layout five times, each with
 * a different background. setAdapter serves those fixed views to the ViewPager. The last page
 * shows a button that opens MainActivity and closes the guide. The activity registers itself with
 * MyActivityManager on creation, and the page change listener keeps the selected index in what.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evvenor.ddzq.utils.MyActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewGuideActivity extends Activity{

   private Context context;
   private ImageView img;
   private ImageView[] imgs;
   /**
    * Holds the selected page index, starting at 0 for the first page.
    */
   private AtomicInteger what = new AtomicInteger(0);//当前页的位置
   private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        MyActivityManager.getInstance().addActivity(this);
        initView();
        // initView must run first, because setData attaches the adapter and listener to pager.
        setData();
    }


    private void setData(){
        final List<View> list = setViewPager();
        setAdapter(list);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int position) {
                // Records the index of the newly selected page, from 0 to 4.
                what.getAndSet(position);
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * The adapter uses the views themselves as page keys. instantiateItem adds the view for the
     * position and returns it, isViewFromObject matches by identity, and destroyItem removes that
     * same view. Each of the five views is therefore reused rather than rebuilt.
     */
    private void setAdapter(final List<View> list){
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager)container).removeView(list.get(position));
            }
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
            @Override
            public int getCount() {
                return list.size();
            }
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager)container).addView(list.get(position), 0);
                return list.get(position);
            }
        });
    }


    private List<View> setViewPager(){
        List<View> list = new ArrayList<>();
        // Inflating with a null parent gives each page its own view tree, which the ViewPager adds
        // as a child when the page is shown.
        View v1 = this.getLayoutInflater().inflate(R.layout.new_guide_item, null);
        v1.setBackgroundResource(R.mipmap.new_guidelines_home_spread);
        list.add(v1);
        View v2 = this.getLayoutInflater().inflate(R.layout.new_guide_item, null);
        v2.setBackgroundResource(R.mipmap.new_guidelines_home_place);
        list.add(v2);
        View v3 = this.getLayoutInflater().inflate(R.layout.new_guide_item, null);
        v3.setBackgroundResource(R.mipmap.new_guidelines_money);
        list.add(v3);
        View v4 = this.getLayoutInflater().inflate(R.layout.new_guide_item, null);
        v4.setBackgroundResource(R.mipmap.new_guideline_car);
        list.add(v4);
        View v5 = this.getLayoutInflater().inflate(R.layout.new_guide_item, null);
        v5.setBackgroundResource(R.mipmap.new_guidelines_room);
        // The last page is the one page whose judge_login button is made visible here, so only it
        // offers the way on to MainActivity.
        Button btn = (Button) v5.findViewById(R.id.judge_login);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGuideActivity.this,MainActivity.class);
                startActivity(intent);
                // finish closes the guide, so pressing back from MainActivity does not return to
                // it.
                finish();
            }
        });
        list.add(v5);
        return list;
    }

    private void initView(){
        pager = (ViewPager)findViewById(R.id.newduide_viewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
