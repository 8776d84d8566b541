package com.gd.pegasus.custom.transforms;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker dialog with year, month and day spinners instead of a calendar. The spinner layout
 * carries the platform ids "year" and "day", which callers look up to hide a field.
 */
public class SpinnerDatePickerDialog extends DatePickerDialog {

	/**
	 * @param monthOfYear
	 *            zero-based, like Calendar.
	 */
	public SpinnerDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		// The Holo dialog theme draws the date picker in spinner mode.
		super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, monthOfYear, dayOfMonth);

		getDatePicker().setCalendarViewShown(false);
		getDatePicker().setSpinnersShown(true);
	}
}
