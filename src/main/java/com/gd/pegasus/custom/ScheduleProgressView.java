package com.gd.pegasus.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.gd.pegasus.R;

/**
 * Two bars side by side whose weights always add up to total (100). Only the left bar is colored,
 * according to the house status.
 */
public class ScheduleProgressView extends LinearLayout {

	private final int total = 100;
	private View leftBar = null;
	private View rightBar = null;

	/**
	 * Both bars start with zero weight and no color until updateHouseStatus runs.
	 */
	public ScheduleProgressView(Context context, String status) {
		super(context);

		addBars(context);
	}

	private View createLeftBar(Context context) {
		leftBar = new View(context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 5);

		leftBar.setLayoutParams(param);

		return leftBar;
	}

	private View createRightBar(Context context) {
		rightBar = new View(context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 5);

		rightBar.setLayoutParams(param);

		return rightBar;
	}

	private void addBars(Context context) {
		addView(createLeftBar(context));
		addView(createRightBar(context));
	}

	/**
	 * updating the house status depending on what received<br>
	 * N: all of the house is available for this schedule.<br>
	 * H: half of the house is available for this schedule.<br>
	 * any other value: few of the house is available for this schedule.<br>
	 * 
	 * @param newHouseStatus
	 *            if is NULL we will consider the value is <b>N</b>.
	 */
	public void updateHouseStatus(String newHouseStatus) {
		if (leftBar == null || rightBar == null)
			return;

		newHouseStatus = newHouseStatus == null ? "N" : newHouseStatus;

		int newPer = 100;

		// The comparison is case-sensitive, so "n" or "h" fall through to the red 25% branch.
		if (newHouseStatus.equals("N")) {
			leftBar.setBackgroundColor(getResources().getColor(R.color.house_status_green));

			newPer = 100;
		} else {
			if (newHouseStatus.equals("H")) {
				leftBar.setBackgroundColor(getResources().getColor(R.color.house_status_orange));

				newPer = 50;
			} else {
				leftBar.setBackgroundColor(getResources().getColor(R.color.house_status_red));

				newPer = 25;
			}
		}

		// set the precision percent for the left side.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 5);

		// For example, "H" gives the left bar weight 50 and the right bar 50. Any unknown status
		// gives 25 and 75. Both bars are 5 px high.
		param.weight = newPer;

		leftBar.setLayoutParams(param);

		param = new LinearLayout.LayoutParams(0, 5);

		param.weight = total - newPer;

		rightBar.setLayoutParams(param);
	}

}
