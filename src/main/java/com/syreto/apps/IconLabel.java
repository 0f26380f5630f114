/*
 * Simple holder pairing an icon bitmap with its text label.
 */
package com.syreto.apps;

import android.graphics.Bitmap;

class IconLabel
{
	public Bitmap icon;
	public String label;

}
