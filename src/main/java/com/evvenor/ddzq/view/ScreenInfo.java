/*
 * Wraps an activity so callers can ask for its screen height in pixels, delegating to
 * OtherUtils.getScreenHeight on each call.
 */
package com.evvenor.ddzq.view;

import android.app.Activity;

import com.evvenor.ddzq.utils.OtherUtils;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {
    private Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    /** 屏幕高度（像素） */
    public int getHeight() {
        return OtherUtils.getScreenHeight(activity);
    }
}
