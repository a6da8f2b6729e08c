package com.evvenor.ddzq.view;

/**
 * 自定义控件基础方法接口
 *
 */
public interface CustomBaseAction {
	/** 控件显示方法 */
	public void show();

	/** 控件隐藏方法 */
	public void hide();
}
