/*
 * Adapts the banner library's ImageLoader so each banner image is loaded through
 * ShowImage.loadImage, with its placeholder and error image.
 */
package com.evvenor.ddzq.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 图像加载器
 *
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ShowImage.loadImage(context, path, imageView);
    }
}
