/*
 * Attribute arrays and index constants for reading custom view attributes. Each array lists
 * attribute ids, and each Array_attr constant is that attribute's position in its array, used as
 * the index into the TypedArray that obtainStyledAttributes returns for that array.
 */
package com.syreto.hphtvlauncherex;

public final class StyleableAttrs {

	public static final int[] DrawOutable = { 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };

	static {
		// Assigning the three finals declared below is legal here because a static initializer may
		// assign a field before its declaration, as long as it does not read it.
		EffectLayout = new int[] { R.attr.ref_edge_shadow_resid, R.attr.pop_shadow_resid,
				R.attr.ref_shadow, R.attr.ref_scale };
		FocuspopButton = new int[] { R.attr.textcolor, R.attr.title, R.attr.subtitle };
		HighlightPopButton = new int[] { R.attr.highlight_resid };
	}

	public static final int[] EffectLayout;
	public static final int[] FocuspopButton;
	public static final int[] HighlightPopButton;
	/**
	 * These indices follow the array's order, 0 to 5 for its six ids. Reordering an array
	 * therefore requires renumbering its constants.
	 */
	public static final int DrawOutable_drawout_resid = 0;
	public static final int DrawOutable_drawout_left = 1;
	public static final int DrawOutable_drawout_top = 2;
	public static final int DrawOutable_drawout_right = 3;
	public static final int DrawOutable_drawout_bottom = 4;
	public static final int DrawOutable_drawout_ref = 5;

	public static final int EffectLayout_ref_edge_shadow_resid = 0;
	public static final int EffectLayout_pop_shadow_resid = 1;
	public static final int EffectLayout_ref_shadow = 2;
	public static final int EffectLayout_ref_scale = 3;

	public static final int FocuspopButton_textcolor = 0;
	public static final int FocuspopButton_title = 1;
	public static final int FocuspopButton_subtitle = 2;

	public static final int HighlightPopButton_highlight_resid = 0;
}
