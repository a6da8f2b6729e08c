/*
 * Supplies a wheel's item count, the text for each index and the maximum item length.
 */
package com.evvenor.ddzq.view;

public interface WheelAdapter {
	int getItemsCount();
    
	String getItem(int index);
    
	int getMaximumLength();
}
