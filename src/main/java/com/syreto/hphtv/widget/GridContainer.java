/*
 * Passes its constructors through to AutoScrollGridLayout and holds the listeners and adding tile
 * that subclasses use.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app grids' base: AutoScrollGridLayout's columns, gaps and scrolling, with the relays that
 * hand item and adding clicks to the listeners set on it, and the adding tile of the grids that
 * have one.
 */
public class GridContainer extends AutoScrollGridLayout {

	/**
	 * Field initializers run after the superclass constructor returns, so anything that
	 * constructor calls sees both listeners and addItemView as null.
	 */
	protected OnClickListener appClickListener = itemClickRelay;
	protected OnClickListener addClickListener = addingClickRelay;
	protected AddItemView addItemView;

	public GridContainer(Context context) {
		super(context);
	}

	public GridContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
