/*
 * Stand-in for the youth banner 1.x library's Transformer: the page animations Banner takes.
 * Default is the ViewPager's own sliding, so its transformer leaves the pages as they are.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
