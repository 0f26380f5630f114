/*
 * Interface giving, per item, a bitmap, bounds, an index, visibility and whether a focus effect
 * applies.
 */
package com.syreto.hphtv.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 提供剪裁View所需要的各种信息
 */
public interface ClipInfoProvider {
	
	//是否带焦点
	boolean hasFocusedEffect();
	
	Bitmap getBitmap();
	
	Rect getBounds();
	
	//是否可见
	boolean isVisible();
	
	int getIndex();
}
