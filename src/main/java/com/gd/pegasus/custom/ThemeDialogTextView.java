/*
 * Text view used as a picker field: it opens a dialog and writes the chosen value back into its
 * own text. There are three dialogs: day-month stored as MM-dd, month-year stored as MM-yy, and a
 * single choice from a string array resource. Each one reads the current value to preselect an
 * entry. Month-year and single-choice picks are also kept in fields, so later dialogs and callers
 * can read them.
 */
package com.gd.pegasus.custom;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.transforms.SpinnerDatePickerDialog;
import com.gd.pegasus.util.Typefaces;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ThemeDialogTextView extends TextView {

	/**
	 * 選択肢のポジション.
	 */
	private int selectedPosition = -1;

	/**
	 * Zero-based month and full year of the last month-year pick, or -1 until one is made; once
	 * set, they take precedence over the text when that dialog reopens.
	 */
	private int selectedMonth = -1;
	private int selectedYear = -1;

	/**
	 * Only the constructors that take attributes call applyTheme, so this one keeps the default
	 * look.
	 */
	public ThemeDialogTextView(Context context) {
		super(context);
	}

	public ThemeDialogTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		applyTheme();
	}

	public ThemeDialogTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		applyTheme();
	}

	private void applyTheme() {
		// Runs after the super constructor, so it replaces the background, colors and size given
		// in XML.
		setBackgroundResource(R.drawable.apptheme_textfield_activated_holo_light);
		setHintTextColor(getResources().getColor(R.color.placeholder_color));
		setTextColor(getResources().getColor(R.color.white));
		setTextSize(18);

		// set the typeface for this text view.
		try {
			Typeface tf = Typefaces.get(getContext(), TypefaceFilePath.getAppFontTypeFace());
			if (tf != null) {
				setTypeface(tf);
			}
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * @return the selectedPosition
	 */
	public int getSelectedPosition() {
		// Index of the last single-choice pick in the array, or -1 if none has been made or set.
		return selectedPosition;
	}

	/**
	 * @param selectedPosition
	 *            the selectedPosition to set
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * strDate is read as MM-dd: 03-07 gives day 7 and zero-based month 2. Empty input falls back
	 * to today, and the year is always the current one.
	 */
	public void showDayMonthPickerDialog(Context context, String strDate) {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int month = Calendar.getInstance().get(Calendar.MONTH);

		if (!TextUtils.isEmpty(strDate)) {
			// format date mm-dd
			String[] date = strDate.split("-");

			day = Integer.valueOf(date[1]);
			month = Integer.valueOf(date[0]) - 1;
		}

		DatePickerDialog dialog = new SpinnerDatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Converted back to one-based and zero-padded, so month 2 and day 7 become 03-07.
				monthOfYear = monthOfYear + 1;

				setText(new StringBuilder().append((monthOfYear < 10) ? ("0" + monthOfYear) : monthOfYear).append("-")
						.append((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth).toString());
			}
		}, Calendar.getInstance().get(Calendar.YEAR), month, day);

		// hide year field
		int yearId = getResources().getIdentifier("android:id/year", null, null);
		// The year spinner is hidden only when both the platform id and the view are found.
		if (yearId != 0) {
			View yearSpinner = dialog.getDatePicker().findViewById(yearId);

			if (yearSpinner != null) {
				yearSpinner.setVisibility(View.GONE);
			}
		}

		dialog.show();
	}

	/**
	 * The current text is read as MM-yy, so 12-13 gives year 2013 and zero-based month 11. A
	 * stored earlier pick overrides the text.
	 */
	public void showMonthYearPickerDialog(Context context) {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int month = Calendar.getInstance().get(Calendar.MONTH);

		if (!TextUtils.isEmpty(getText())) {
			// format date mm-yy (12-13)
			String[] date = getText().toString().split("-");

			// Prefixing 20 maps the two-digit year into 2000 to 2099.
			year = Integer.valueOf("20" + date[1]);
			month = Integer.valueOf(date[0]) - 1;
		}

		DatePickerDialog dialog = new SpinnerDatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				selectedYear = year;
				selectedMonth = monthOfYear;

				monthOfYear = monthOfYear + 1;

				// substring(2) turns 2013 into 13, so zero-based month 11 yields 12-13.
				setText(new StringBuilder().append((monthOfYear < 10) ? ("0" + monthOfYear) : monthOfYear).append("-")
						.append(String.valueOf(year).substring(2)).toString());

			}
		}, selectedYear < 0 ? year : selectedYear, selectedMonth < 0 ? month : selectedMonth, Calendar.getInstance()
				.get(Calendar.DAY_OF_MONTH));

		// Shown before hiding the day, so the dialog's view tree is in place for the lookups
		// below.
		dialog.show();

		// hide day field
		try {
			// On API 21 and up, the day spinner is found by its system id. Older versions use
			// reflection to reach mDaySpinner inside the dialog's mDatePicker field. A
			// NullPointerException or IllegalAccessException is printed and leaves the day
			// visible.
			if (Build.VERSION.SDK_INT >= 21) {
				int dayId = Resources.getSystem().getIdentifier("day", "id", "android");

				if (dayId != 0) {
					View daySpinner = (View) dialog.findViewById(dayId);

					if (daySpinner != null) {
						daySpinner.setVisibility(View.GONE);
					}
				}
			} else {
				Field[] datePickerDialogFields = dialog.getClass().getDeclaredFields();
				for (Field datePickerDialogField : datePickerDialogFields) {
					if (datePickerDialogField.getName().equals("mDatePicker")) {
						datePickerDialogField.setAccessible(true);
						DatePicker datePicker = (DatePicker) datePickerDialogField.get(dialog);
						Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
						for (Field datePickerField : datePickerFields) {
							if ("mDaySpinner".equals(datePickerField.getName())) {
								datePickerField.setAccessible(true);
								Object dayPicker = datePickerField.get(datePicker);
								((View) dayPicker).setVisibility(View.GONE);
							}
						}
					}
				}
			}
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		} catch (IllegalAccessException exception) {
			exception.printStackTrace();
		}

	}

	public void showSingleChoiceDialog(Context context, final int arrayResId) {
		// Preselects the item matching the current text. Empty text preselects the first item, and
		// indexOf returns -1 when the text isn't in the array, which checks no item.
		int checked = 0;

		if (!TextUtils.isEmpty(getText())) {
			List<CharSequence> arrayList = Arrays.asList(getResources().getTextArray(arrayResId));

			checked = arrayList.indexOf(getText());
		}

		new AlertDialog.Builder(context).setSingleChoiceItems(getResources().getTextArray(arrayResId), checked,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Writes the chosen item, stores its index for getSelectedPosition, then
						// closes the dialog.
						ThemeDialogTextView.this.setText(getResources().getTextArray(arrayResId)[item]);

						setSelectedPosition(item);

						dialog.dismiss();
					}
				}).show();
	}

}
