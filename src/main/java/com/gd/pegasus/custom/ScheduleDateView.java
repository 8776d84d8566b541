package com.gd.pegasus.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.gd.pegasus.R;

/**
 * Text view for one schedule date. Its selected state is shown as a stroked border and kept in
 * clicked.
 */
public class ScheduleDateView extends ThemeTextView {

	/**
	 * variable indicates that is displayed view clicked or NOT <br>
	 * default is FALSE.
	 */
	private boolean clicked = false;

	/**
	 * default constructor with one parameter.
	 * 
	 * @param context
	 */
	public ScheduleDateView(Context context) {
		super(context);

		applyStyle(context);
	}

	public ScheduleDateView(Context context, AttributeSet attrs) {
		super(context, attrs);

		applyStyle(context);
	}

	public ScheduleDateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		applyStyle(context);
	}

	/**
	 * Styling happens only when the context is an Activity, because the display metrics come from
	 * its window manager. With any other context the method returns before color, size, padding,
	 * margins and border are set.
	 */
	private void applyStyle(Context context) {

		/**
		 * the maximum width depends on the screen density, NOT on the content.
		 */
		if (context instanceof Activity) {
			DisplayMetrics metrics = new DisplayMetrics();

			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// Below xxhdpi the width cap is 300 px, otherwise 450 px. Both values are raw pixels,
			// not dp.
			if (metrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH)
				setMaxWidth(300);
			else
				setMaxWidth(450);

			setSingleLine();

			// Together with the single line, text wider than the cap is cut with an ellipsis
			// instead of wrapping.
			setEllipsize(TextUtils.TruncateAt.END);
		} else
			return;

		setTextColor(getResources().getColor(R.color.schedule_color));
		setTextSize(15);
		setCustomTypeface(true);

		// set the padding.
		setPadding(15, 10, 15, 10);

		// These layout params assume the parent is a LinearLayout.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.leftMargin = 20;
		param.rightMargin = 20;

		setLayoutParams(param);

		// This runs during construction while clicked is still false, so a new view always starts
		// without a border.
		if (clicked)
			showBorder();
		else
			hideBorder();
	}

	private void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	/**
	 * method for hiding the border of this view.<br>
	 * the border is replaced by a transparent background color.
	 */
	public void hideBorder() {
		setBackgroundColor(getResources().getColor(R.color.transparent));

		setClicked(false);
	}

	public boolean isClicked() {
		return clicked;
	}

	/**
	 * set the date on text.
	 * 
	 * @param date
	 *            if is null, we will ignore the text date for this view.
	 * @param time
	 *            if is null, we will ignore the time for this view.
	 */
	public ScheduleDateView setDate(String date, String time) {
		// A null date leaves the text unchanged even when a time is given. For example, "12/05"
		// and "10:30" give "12/05 10:30".
		if (date != null) {
			setText(date);

			if (time != null)
				setText(date + " " + time);
		}

		return this;
	}

	/**
	 * method for showing the border of this view.<br>
	 * the border now is GradientDrawable around the text with specific
	 * thickness.
	 */
	public void showBorder() {
		// set the background border for this text.
		GradientDrawable shape = new GradientDrawable();

		shape.setStroke(5, getResources().getColor(R.color.schedule_color));

		setBackgroundDrawable(shape);

		setClicked(true);
	}

}
