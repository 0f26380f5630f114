/*
 * Pairs a component with its row id in a category table, as read by getAppEntries.
 */
package com.syreto.app.category;

import android.content.ComponentName;

public class CategoryItem {
	public ComponentName component;
	public int id;
}
