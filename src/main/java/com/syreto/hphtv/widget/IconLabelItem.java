/*
 * Focusable vertical item that shows a 56 dp icon above a marquee label on the app item
 * background. On every focus change it notifies its parent, when the parent implements
 * FocusChildListener. It also starts or stops the label's scrolling. The icon and label can be
 * replaced from a resource id, a bitmap or a string.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syreto.hphtvlauncherex.R;
import com.syreto.marquee.MarqueeTextView;

public class IconLabelItem extends LinearLayout implements View.OnFocusChangeListener {

	private ImageView mIcon;
	private MarqueeTextView label;

	public IconLabelItem(Context context) {
		super(context);
		init();
	}

	public IconLabelItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public IconLabelItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		Context context = getContext();
		mIcon = new ImageView(context);
		label = new MarqueeTextView(context);
		
		// Vertical orientation stacks the children in the order they are added, so the icon sits
		// above the label.
		this.setOrientation(LinearLayout.VERTICAL);
		int iconWidth = DimensionUtil.dipToPx(context,56);
		int iconHeight = DimensionUtil.dipToPx(context,56);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				iconWidth,
				iconHeight);
		params.topMargin = DimensionUtil.dipToPx(context,36);
		// The 52 dp side margins around the 56 dp icon give a 160 dp column. This matches the
		// label's 136 dp plus two 12 dp margins.
		params.leftMargin =  DimensionUtil.dipToPx(context,52);
		params.rightMargin =  DimensionUtil.dipToPx(context,52);
		this.addView(mIcon,params);
		
		int labelWidth = DimensionUtil.dipToPx(context,136);
		int labelHeight = DimensionUtil.dipToPx(context,36);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				labelWidth,labelHeight);
		params1.topMargin = DimensionUtil.dipToPx(context,2);
		params1.bottomMargin = DimensionUtil.dipToPx(context,30);
		params1.leftMargin =  DimensionUtil.dipToPx(context,12);
		params1.rightMargin =  DimensionUtil.dipToPx(context,12);
		this.addView(label, params1);
		
		
		// This default text stays until setLabel is called.
		label.setText("lanmei");
		label.setTextSize(18);
		
		label.setTextColor(Color.WHITE);

		setBackgroundResource(R.drawable.app_item_bg);
		setIcon(R.drawable.ic_launcher);
		setFocusable(true);
		// The item is its own focus listener. Replacing it through setOnFocusChangeListener would
		// stop both the parent notification and the marquee toggling.
		setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// getParent can be null or a plain ViewGroup, and the instanceof check skips both.
		ViewParent parent = getParent();
		if (parent instanceof FocusChildListener) {
			((FocusChildListener) parent).onChildFocusChange(this, hasFocus);
		}
		// Scroll the label only while focused
		if (hasFocus) {
			label.startScroll();
		} else {
			label.stopScroll();
		}
	}

	public void setIcon(int resource) {
		mIcon.setImageResource(resource);
	}

	public void setIcon(Bitmap resource) {
		mIcon.setImageBitmap(resource);
	}

	public void setLabel(int resource) {
		label.setText(resource);
	}

	public void setLabel(String text) {
		label.setText(text);
	}
}
