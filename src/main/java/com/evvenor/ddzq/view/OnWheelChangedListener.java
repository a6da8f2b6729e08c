/*
 * Callback for a wheel's value change, with its old and new values.
 */
package com.evvenor.ddzq.view;

public interface OnWheelChangedListener {
  void onChanged(WheelView wheel, int oldValue, int newValue);
}
