/*
 * Builds, in code, a vertical focusable tile with a 56dp icon above an 80 by 20dp marquee label on
 * a background. When it gains or loses focus it first tells a parent that implements
 * FocusChildListener, such as AutoScrollGridLayout, and then starts or stops the label's marquee.
 * Subclasses change the content afterwards through setIcon and setLabel.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syreto.marquee.MarqueeTextView;
import com.syreto.hphtvlauncherex.R;

/**
 * app图标 包括图标 应用程序lable两部分
 */
public class IconLabelView extends LinearLayout implements View.OnFocusChangeListener {

	protected ImageView mIcon;

	protected MarqueeTextView labelView;


    public IconLabelView(Context context) {
        super(context);
        init();
    }

    public IconLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    	//动态初始化 不是xml
        Context context = getContext();
        mIcon = new ImageView(context);
        labelView = new MarqueeTextView(context);
        // 设置纵向 故icon在上 label在下
        setOrientation(LinearLayout.VERTICAL);
		int iw =DimensionUtil.dpToPx(context, 56);
		int ih =DimensionUtil.dpToPx(context, 56);

		LayoutParams params = new LayoutParams(iw, ih);
		params.topMargin = DimensionUtil.dpToPx(context, 16);
		params.leftMargin= DimensionUtil.dpToPx(context, 16);
		params.rightMargin= DimensionUtil.dpToPx(context, 16);
        addView(mIcon, params);
        
        // 大小
		iw = DimensionUtil.dpToPx(context, 80);
		ih = DimensionUtil.dpToPx(context, 20);
		params = new LayoutParams(iw, ih);
 		params.topMargin = DimensionUtil.dpToPx(context, 4);
 		params.bottomMargin = DimensionUtil.dpToPx(context, 8);
 		params.leftMargin = DimensionUtil.dpToPx(context, 2);
 		params.rightMargin = DimensionUtil.dpToPx(context, 4);

 		addView(labelView, params);

 		// Default text and icon; subclasses such as AddItemView overwrite them after this init has
 		// run.
 		labelView.setText("rowan");
 		// The TextView default unit here is scaled pixels.
 		labelView.setTextSize(14);
 		labelView.setTextColor(0xffffffff);

        // 设置背景
        setBackgroundResource(R.drawable.cate_app_bg);
        setIcon(R.drawable.ic_launcher);
        // 使控件能被focus
        setFocusable(true);
        // The view listens to its own focus; replacing this listener would stop both the parent
        // notification and the marquee.
        setOnFocusChangeListener(this);
    }

	/**
	 *focus改变的监听
	 *跑马灯的start与stop flag
	 */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    	final ViewParent p =getParent();

        // instanceof is false for a null parent, so a detached view just skips the notification.
        if (p instanceof FocusChildListener) {
            // 通知parent子控件的focus变化
        	FocusChildListener fcl = (FocusChildListener) p;
            // The parent is told before the marquee changes; AutoScrollGridLayout acts only when
            // focus is gained.
            fcl.onChildFocusChange(this, hasFocus);
        }

        if (hasFocus) {

        	labelView.startScroll();
        } else {

        	labelView.stopScroll();
        }
        return;
    }

    public void setIcon(int resId) {
    	//设置icon为指定资源
        mIcon.setImageResource(resId);
    }

    public void setIcon(Bitmap b) {
    	//设置icon为指定bitmap
        mIcon.setImageBitmap(b);
    }

    /**
     * resId is a string resource id, not a number to display.
     */
    public void setLabel(int resId) {
    	
    	//设置label为指定id
        labelView.setText(resId);
    }
    public void setLabel(String label) {
    	
    	//设置label为指定string
        labelView.setText(label);
    }

   
}
