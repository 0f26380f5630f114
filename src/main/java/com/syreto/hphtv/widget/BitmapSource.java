/*
 * Interface exposing a mask bitmap, a state value and a readiness flag.
 */
package com.syreto.hphtv.widget;

import android.graphics.Bitmap;

/**
 * 一个抽象的、可提供Bitmap的接口
 */
public interface BitmapSource {
	
    Bitmap getMask();
	
    int getState();
	
    boolean isReady();
}
