/*
 * Feeds an endlessly scrolling image carousel. getCount reports Integer.MAX_VALUE and
 * instantiateItem maps each position onto the URL list with a modulo, so the pages cycle through
 * the images. Each page is a new center-cropped ImageView loaded by FinalBitmap, which shows
 * house_default while loading and on failure.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.evvenor.ddzq.activity.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 
 * 功能描述：人才ViewPagerAdapter
 *
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> mImageList;

    public ViewPagerAdapter(Context context, List<String> mImageList) {
        this.context = context;
        this.mImageList = mImageList;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 超过缓存界限时移除对应的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * position 是不断累加的
     * 返回对应的View即可
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView talentImg = new ImageView(context);
        talentImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With three URLs, position 7 uses index 7 % 3 = 1. An empty list makes the modulo divide
        // by zero and throw ArithmeticException, and a null URL leaves the page blank.
        String imgurl = mImageList.get(position % mImageList.size());
        //加载图片
        if (imgurl != null) {
            FinalBitmap finalBitmap = FinalBitmap.create(context);
            finalBitmap.configLoadingImage(R.mipmap.house_default);
            finalBitmap.configLoadfailImage(R.mipmap.house_default);
            finalBitmap.display(talentImg, imgurl);
        }
        ViewParent vp = talentImg.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(talentImg);
        }
        container.addView(talentImg);
        // The view itself serves as the page key. That is why isViewFromObject compares by
        // identity and destroyItem can cast the key back to a View.
        return talentImg;
    }
}
