/*
 * Lets a view report whether it can currently be pulled down or up.
 */
package com.evvenor.ddzq.view;

public interface PullGridViewRefresh {

	public boolean canPullDown();

	public boolean canPullUp();
}
