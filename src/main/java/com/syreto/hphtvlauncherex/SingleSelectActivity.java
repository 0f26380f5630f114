package com.syreto.hphtvlauncherex;

import android.os.Bundle;
import android.view.View;

import com.syreto.apps.AppList;
import com.syreto.hphtv.widget.AllAppsViewForSelect;
import com.syreto.hphtv.widget.DimensionUtil;

/**
 * 可供选择的全部APPs
 */
public class SingleSelectActivity extends BaseActivity {

	/**
	 * Created by the field initializer, so it exists before onAppsChanged hands it to the grid.
	 * Being protected and non-final, it can be replaced.
	 */
	protected View.OnClickListener itemClickListener = new PickResultListener(this);

	@Override
	public void onAppsChanged(AppList apps) {
		// Each AppList delivered here reconfigures the 8-column grid, reloads it, and moves focus
		// back to the first item.
		AllAppsViewForSelect aav = (AllAppsViewForSelect) findViewById(R.id.aav);
		aav.setColumnCount(8);
		// The gaps are given in dip and converted to pixels (50 horizontal, 24 vertical), so
		// spacing scales with screen density.
		aav.setHGap(DimensionUtil.dipToPx(mActivity, 50.0F));
		aav.setVGap(DimensionUtil.dipToPx(mActivity, 24.0F));
		aav.loadApps(apps.apps);
		aav.setOnItemClickListener(itemClickListener);
		aav.focusFirstChild();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_select);
	}

}
