/*
 * Fills an EffectLayout with up to maxCount app buttons followed by an add button, and lays them
 * out in a single centred row with a fixed gap. setItems rebuilds the children, re-adds the pop
 * view as the last child, and gives the buttons sequential ids and left/right focus links. Clicks
 * reach the item and adding listeners through the two relay handlers.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syreto.apps.AppInfo;
import com.syreto.hphtvlauncherex.R;

import java.util.ArrayList;

public class FavourLayout extends EffectLayout {

	/**
	 * Field initialisers run after the super constructor but before init, so these handlers exist
	 * when init attaches them.
	 */
	protected View.OnClickListener addClickHandler = new FavourAddingClickRelay(this);
	protected View.OnClickListener itemClickHandler = new FavourItemClickRelay(this);

	protected OnClickListener itemClickListener;
	protected AddingButtonListener addingListener;
	protected View addButton;

	private int gap = 15;
	private int maxCount = 8;

	public FavourLayout(Context context) {
		super(context);
		init();
	}

	public FavourLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FavourLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Skips the last child, which is the pop view added by attachPopview. Ids run from 1000
	 * upwards; the first button's left link and the last button's right link point to the button
	 * itself, so focus stops at both ends.
	 */
	private void assignChildIds() {
		int len = getChildCount();
		for (int i = 0; i < len - 1; i++) {
			View child = getChildAt(i);
			child.setId(1000 + i);

			if (i == 0) {
				if (len - 1 == 1) {
					child.setNextFocusRightId(1000 + i);
				} else {
					child.setNextFocusRightId(1000 + i + 1);
				}
				child.setNextFocusLeftId(1000 + i);
			} else if (i == len - 2) {
				child.setNextFocusLeftId(1000 + i - 1);
				child.setNextFocusRightId(1000 + i);
			} else {
				child.setNextFocusLeftId(1000 + i - 1);
				child.setNextFocusRightId(1000 + i + 1);
			}
		}
	}

	private void init() {
		// Overrides any pop shadow read from attributes in the EffectLayout constructor.
		popShadowRes = R.drawable.transparent;

		addButton = new BasicPopButton(getContext());
		addButton.setBackgroundResource(R.drawable.favour_adding_btn);
		addButton.setFocusable(true);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtil.dipToPx(
				getContext(), 88), DimensionUtil.dipToPx(getContext(), 104));
		addButton.setLayoutParams(params);

		addButton.setOnClickListener(addClickHandler);

		setItems(null);
	}

	/**
	 * 设置列表项
	 * 
	 * @param items
	 */
	public void setItems(ArrayList items) {
		removeAllViews();
		if (items == null) {
			addView(addButton);
			attachPopview();
			assignChildIds();
			requestLayout();
		} else {
			int i = 0;
			for (; i < items.size() && i < maxCount; i++) {
				AppInfo item = (AppInfo) items.get(i);
				PopIconButton pb = new PopIconButton(getContext());
				pb.setLabel(item.title.toString());
				pb.setIcon(item.icon);
				pb.setTag(item);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtil.dipToPx(
						getContext(), 88), DimensionUtil.dipToPx(getContext(), 104));
				
				pb.setOnClickListener(itemClickHandler);

				addView(pb, params);
			}
			if (i < maxCount) {
				addView(addButton);
			}
			attachPopview();
			assignChildIds();
			requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Counts all children except the trailing pop view; RelativeLayout's own layout is not
		// run.
		int n = getChildCount() - 1;
		if (n > 0) {
			View f = getChildAt(0);
			int childWidth = f.getMeasuredWidth();
			int childHeight = f.getMeasuredHeight();
			int n1 = n - 1;

			// Centres the row using the first child's width for each item; for example, width
			// 1000, 3 children of 132 px and gap 15 give x1 = (1000 - 396 - 30) / 2 = 287.
			int x1 = (r - l - childWidth * n - n1 * gap) / 2;
			int y1 = (b - t - childHeight) / 2;
			for (int x = x1, i = 0; i < n; i++) {
				View v = getChildAt(i);
				childWidth = v.getMeasuredWidth();
				childHeight = v.getMeasuredHeight();
				v.layout(x, y1, x + childWidth, y1 + childHeight);
				x += childWidth + gap;
			}
			layoutPopview();
		}
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setOnAddingButtonClickListener(AddingButtonListener listener) {
		this.addingListener = listener;
	}

	public void setOnItemClickListener(OnClickListener listener) {
		this.itemClickListener = listener;
	}
}
