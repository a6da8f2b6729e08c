/*
 * Callback pair fired when a wheel starts and stops scrolling.
 */
package com.evvenor.ddzq.view;

public interface OnWheelScrollListener {
  void onScrollingStarted(WheelView wheel);
  
  void onScrollingFinished(WheelView wheel);
}
