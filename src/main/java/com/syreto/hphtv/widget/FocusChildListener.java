/*
 * Implemented by a parent that wants to hear when a child gains or loses focus.
 */
package com.syreto.hphtv.widget;

import android.view.View;

public interface FocusChildListener {

	public void onChildFocusChange(View child, boolean hasFocus);

}
