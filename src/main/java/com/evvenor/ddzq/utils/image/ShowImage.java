package com.evvenor.ddzq.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvenor.ddzq.activity.R;

/**
 * 显示图片
 *
 */
public class ShowImage {

    /**
     * 显示图片
     * @param ctx , 上下文
     * @param url , 地址 , 支持网络地址、Uri, 本地Bitmap, byte[], 本地文件
     * @param view
     */
    public static void loadImage(Context ctx, Object url, ImageView view) {
        // The same default image shows while loading and again if the load fails.
        Glide.with(ctx)
                .load(url)
                .error(R.mipmap.default_loading)
                .placeholder(R.mipmap.default_loading)
                .crossFade()
                .into(view);
    }


    /**
     * 一般头像时使用，无占位图
     * @param ctx
     * @param url
     * @param view
     */
    public static void loadImageForCircle(Context ctx, String url, ImageView view) {
        // No placeholder is set while loading; only a failed load falls back to the default image.
        Glide.with(ctx)
                .load(url)
                .error(R.mipmap.default_loading)
                .crossFade()
                .into(view);
    }

}
