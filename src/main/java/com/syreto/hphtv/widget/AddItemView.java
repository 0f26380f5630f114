/*
 * An IconLabelView preset as an add entry: the parent constructor runs its own setup first, then
 * this init replaces the default label and launcher icon with the add resources.
 */
package com.syreto.hphtv.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syreto.hphtvlauncherex.R;

/**
 * 添加iconlabel视图
 */
class AddItemView extends IconLabelView {

    public AddItemView(Context context) {
        super(context);
        init();
    }

    public AddItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLabel(R.string.add);
        setIcon(R.drawable.cate_adding);
    }
}
