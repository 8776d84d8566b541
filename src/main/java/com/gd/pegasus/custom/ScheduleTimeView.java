/*
 * Builds, entirely in code, a schedule row for one showtime: a padded vertical container holding a
 * top row (large time text beside either AM/PM labels or a midnight icon and label), a bottom row
 * (a house-status bar next to the house name) and a divider line. The constructors build the
 * layout once, and the setters then restyle the children kept in fields. setSchedule has to run
 * before setHouseStatus and setTime, because both read the schedule's full-house flag. A full
 * house dims the labels, hides the bar and lays a tilted label over the row. setTime uses the hour
 * to choose the digit format and which of AM or PM to dim.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ScheduleWithVersion;
import com.gd.pegasus.util.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;

public class ScheduleTimeView extends RelativeLayout {

	/**
	 * Children are kept so the setters can restyle them after the layout is built; amText and
	 * pmText stay null in midnight mode, and midNightText and midNightIcon stay null otherwise.
	 */
	transient private ThemeTextView amText = null;
	transient private ThemeTextView pmText = null;
	transient private ThemeTextView timeText = null;
	transient private ThemeTextView houseNameText = null;
	transient private ThemeTextView midNightText = null;
	transient private ImageView midNightIcon = null;

	/**
	 * The status bar in the bottom row; setHouseStatus either passes it the status or hides it.
	 */
	transient private ScheduleProgressView progressView = null;

	transient private LinearLayout timeRow = null;
	transient private LinearLayout bottomRow = null;

	/**
	 * Null until setSchedule runs; setHouseStatus and setTime dereference it, so setSchedule must
	 * come first.
	 */
	transient private ScheduleWithVersion schedule;
	/**
	 * Chooses the midnight icon and label over the AM/PM labels when the column is built.
	 */
	transient private boolean midnight = false;

	public ScheduleTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	public ScheduleTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public ScheduleTimeView(Context context, boolean midNight) {
		super(context);

		// Set before init because createAmPmColumn reads it while building; the other constructors
		// keep false and get AM/PM labels.
		this.midnight = midNight;
		init(context);
	}

	private ThemeTextView createAmText(Context context) {
		amText = new ThemeTextView(context);
		amText.setSingleLine();
		amText.setCustomTypeface(true);
		amText.setText(getResources().getString(
				R.string.text_am));
		amText.setTextColor(getResources()
				.getColor(R.color.schedule_color));
		amText.setTextSize(10);
		// Bottom gravity here and top gravity on pmText pull the two stacked labels toward each
		// other, since each has equal weight in the column.
		amText.setGravity(Gravity.BOTTOM);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		param.weight = 1;

		amText.setLayoutParams(param);

		return amText;
	}

	private LinearLayout createBottomRow(Context context) {
		bottomRow = new LinearLayout(context);

		bottomRow.setPadding(5, 0, 0, 5);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		bottomRow.setLayoutParams(param);

		// The bar is added first so it sits at the left; both children have zero width, so their
		// weights of 0.7 and 1 split the row.
		bottomRow.addView(createProgressView(context));
		bottomRow.addView(createHouseNameText(context));

		return bottomRow;
	}

	private LinearLayout createAmPmColumn(Context context) {
		LinearLayout amPmColumn = new LinearLayout(context);

		// End gravity and match-parent width push the labels to the right edge, leaving the time
		// text at the left of the top row.
		amPmColumn.setGravity(Gravity.END);
		amPmColumn.setPadding(0, 0, 0, 0);
		amPmColumn.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		param.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

		amPmColumn.setLayoutParams(param);

		// Only one pair of children is created, so later code has to check the mode or null before
		// touching the other pair.
		if (!midnight) {
			amPmColumn.addView(createAmText(context));
			amPmColumn.addView(createPmText(context));
		} else {
			amPmColumn.addView(createMidnightIcon(context));
			amPmColumn.addView(createMidnightText(context));
		}

		return amPmColumn;
	}

	private ThemeTextView createHouseNameText(Context context) {
		houseNameText = new ThemeTextView(context);
		houseNameText.setSingleLine();
		houseNameText.setCustomTypeface(true);
		houseNameText.setTextColor(getResources().getColor(
				R.color.schedule_color));
		houseNameText.setTextSize(9);
		houseNameText.setPadding(0, 0, 0, 0);
		// Right-aligned, so the name lines up with the right edge of the bottom row.
		houseNameText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT);

		houseNameText.setLayoutParams(param);

		// This weight of 1, set on the same params object, pairs with the bar's 0.7.
		param.weight = 1;

		return houseNameText;
	}

	private ImageView createMidnightIcon(Context context) {
		midNightIcon = new ImageView(context);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		param.gravity = Gravity.END;
		param.rightMargin = 2;

		midNightIcon.setLayoutParams(param);

		midNightIcon.setImageResource(R.drawable.mid_night_icon);

		return midNightIcon;
	}

	private ThemeTextView createMidnightText(Context context) {
		midNightText = new ThemeTextView(context);
		midNightText.setSingleLine();
		midNightText.setCustomTypeface(true);
		midNightText.setText(getResources().getString(
				R.string.text_mn));
		// White text, unlike the other labels, which use the schedule color.
		midNightText.setTextColor(getResources().getColor(R.color.white));
		midNightText.setTextSize(9);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		param.weight = 1;

		midNightText.setLayoutParams(param);

		return midNightText;
	}

	private ThemeTextView createPmText(Context context) {
		pmText = new ThemeTextView(context);
		pmText.setSingleLine();
		pmText.setCustomTypeface(true);
		pmText.setText(getResources().getString(R.string.text_pm));
		pmText.setTextColor(getResources().getColor(
				R.color.schedule_color));
		pmText.setTextSize(10);
		pmText.setGravity(Gravity.TOP);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		param.weight = 1;

		pmText.setLayoutParams(param);

		return pmText;
	}

	private ScheduleProgressView createProgressView(Context context) {
		progressView = new ScheduleProgressView(context, "H");
		progressView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT);

		progressView.setPadding(0, 0, 5, 0);

		// 0.7 against the house name's weight of 1 gives the bar 0.7 / 1.7, about 41% of the
		// bottom row's width, and the name about 59%.
		param.weight = 0.7f;

		progressView.setLayoutParams(param);

		return progressView;
	}

	private ThemeTextView createTimeText(Context context) {
		timeText = new ThemeTextView(context);
		timeText.setSingleLine();
		timeText.setTextColor(getResources().getColor(
				R.color.schedule_color));

		timeText.setTextSize(19);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		param.gravity = Gravity.CENTER_VERTICAL;

		timeText.setLayoutParams(param);

		return timeText;
	}

	private LinearLayout createTopRow(Context context) {
		timeRow = new LinearLayout(context);
		LinearLayout.LayoutParams timeRowParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		timeRow.setOrientation(LinearLayout.HORIZONTAL);
		timeRow.setLayoutParams(timeRowParam);

		timeRow.addView(createTimeText(context));
		timeRow.addView(createAmPmColumn(context));

		return timeRow;
	}

	/**
	 * The container is the only direct child until setSchedule adds a full-house label over it.
	 */
	private void buildLayout(Context context) {
		LinearLayout container = new LinearLayout(context);
		LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(containerParam);
		container.setPadding(10, 0, 10, 0);

		addView(container);

		container.addView(createTopRow(context));
		container.addView(createBottomRow(context));
		// adding border bottom.
		container.addView(new ThemeHorizontalLineView(context));
	}

	private void init(Context context) {
		buildLayout(context);
	}

	public ScheduleWithVersion getSchedule() {
		return schedule;
	}

	/**
	 * setting the house name.
	 * 
	 */
	public ScheduleTimeView setHouseName(String newHouseName) {
		// Nothing happens before the layout exists. The name is shown upper-cased, and names
		// longer than five characters shrink from 9 to 7: "HALL 2" (six characters) gets 7, and
		// "HALL" gets 9.
		if (houseNameText != null) {
			houseNameText.setText(newHouseName.toUpperCase());

			if (newHouseName.length() > 5)
				houseNameText.setTextSize(7);
			else
				houseNameText.setTextSize(9);
		}

		return this;
	}

	/**
	 * method for updating the house status.
	 */
	public ScheduleTimeView setHouseStatus(String newHouseStatus) {
		// A full house hides the bar instead of showing a status; the check reads schedule, so
		// setSchedule must already have run.
		if (this.progressView != null) {
			/**
			 * updating the house status
			 */
			if (schedule.getSchedule().getIsFullHouse())
				progressView.setVisibility(View.GONE);
			else
				progressView.updateHouseStatus(newHouseStatus);
		}

		return this;
	}

	/**
	 * set new schedule for this view.
	 * 
	 * @param newSchedule
	 */
	public void setSchedule(ScheduleWithVersion newSchedule) {
		schedule = newSchedule;

		// A schedule that is not full changes nothing here; a full one dims every label of the
		// mode in use and adds the full-house label.
		if (schedule.getSchedule().getIsFullHouse()) {
			// Only the midnight pair exists in midnight mode, and only the AM/PM pair otherwise,
			// so the branch must follow the flag.
			if (midnight) {
				midNightText.setTextColor(getResources().getColor(
						R.color.dimmed_am_pm));

				midNightIcon.setAlpha(0.3f);
			} else {
				amText.setTextColor(getResources().getColor(
						R.color.dimmed_am_pm));
				pmText.setTextColor(getResources().getColor(
						R.color.dimmed_am_pm));
			}

			// setting the color for labels of times and houses.
			timeText.setTextColor(getResources().getColor(
					R.color.dimmed_am_pm));

			houseNameText.setTextColor(getResources().getColor(
					R.color.dimmed_am_pm));

			// add the label full house.
			ThemeTextView fullHouse = new ThemeTextView(getContext());

			fullHouse.setSingleLine();
			fullHouse.setCustomTypeface(true);
			fullHouse.setText(getResources().getString(
					R.string.fullHouse));
			fullHouse.setTextColor(getResources().getColor(
					R.color.house_status_red));
			fullHouse.setTextSize(14);
			// setting the padding.
			fullHouse.setPadding(10, 8, 10, 8);

			// A negative angle tilts the label slightly counter-clockwise.
			fullHouse.setRotation(-4.0f);

			fullHouse.setBackgroundResource(R.drawable.fullhouse_label_border);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// -1 is RelativeLayout.TRUE, which switches the rule on, so the label is centered over
			// the whole view rather than inside the container.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			fullHouse.setLayoutParams(params);

			// Added after the container, so the label draws on top of the row.
			addView(fullHouse);
		}
	}

	public ScheduleTimeView setTime(String time) {
		// The input string is read with the pattern dd/MM/yyy HH:mm.
		Date date = DateFormatUtil.convertStringToDate(time, "dd/MM/yyy HH:mm");

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// Hours 0 to 11 count as AM, and 12 to 23 as PM.
		boolean isAM = cal.get(Calendar.HOUR_OF_DAY) >= 0
				&& cal.get(Calendar.HOUR_OF_DAY) < 12;

		boolean isMidNight = cal.get(Calendar.HOUR_OF_DAY) >= 0
				&& cal.get(Calendar.HOUR_OF_DAY) < 6;

		// Hours 0 to 5 use the 24-hour H:mm pattern, so 00:30 shows as 0:30 rather than 12:30.
		// Other hours use h:mm, so 14:05 shows as 2:05.
		String strTime = DateFormatUtil.covertDateToStr(date,
				isMidNight ? "H:mm" : "h:mm");

		// Full schedules were already dimmed in setSchedule. Otherwise the half that doesn't apply
		// is dimmed: 14:05 dims AM and 09:00 dims PM. In midnight mode both fields are null, so
		// nothing changes.
		if (!schedule.getSchedule().getIsFullHouse()) {
			if (isAM) {
				if (pmText != null)
					pmText.setTextColor(getResources().getColor(
							R.color.dimmed_am_pm));
			} else {
				if (amText != null)
					amText.setTextColor(getResources().getColor(
							R.color.dimmed_am_pm));

			}
		}

		if (timeText != null)
			timeText.setText(strTime);

		return this;
	}

}
