/*
 * Stand-in for the youth banner 1.x library's ImageLoader: Banner hands each of its images to
 * displayImage to be shown in that page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The library's ImageLoader also has createImageView, which Banner calls to make each page's view;
 * this stub has none.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
