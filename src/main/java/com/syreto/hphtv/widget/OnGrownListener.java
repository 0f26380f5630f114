/*
 * Callback given the final usage value when a RocketView grow animation ends.
 */
package com.syreto.hphtv.widget;

/**
 * 监视目标RocketView缩放工作，抽象接口
 */
public interface OnGrownListener {
	
	void onGrown(float u);
}
