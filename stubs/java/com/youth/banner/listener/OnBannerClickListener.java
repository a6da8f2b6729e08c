/*
 * Stand-in for the youth banner 1.x library's OnBannerClickListener: told which page was clicked,
 * counting from 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
