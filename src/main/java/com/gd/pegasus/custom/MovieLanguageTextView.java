package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.ScheduleWithVersion;

/**
 * Label of one film version: its format and language, such as "3D・4DX・CANTONESE". The chosen
 * version is shown with a stroked border.
 */
public class MovieLanguageTextView extends ThemeTextView {

	/**
	 * The movie given to setMovie(Movie). It stays null for a view built from a schedule.
	 */
	private Movie movie;

	/**
	 * A view built in code gets the chip look: schedule colour, bold font, padding and margins.
	 * Views from XML keep the attributes of their layout.
	 */
	public MovieLanguageTextView(Context context) {
		super(context);

		applyStyle();
	}

	public MovieLanguageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MovieLanguageTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void applyStyle() {
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
		setTextColor(getResources().getColor(R.color.schedule_color));
		setTextSize(15);
		setCustomTypeface(true);

		// Padding and margins are raw pixels. The layout params assume a LinearLayout parent.
		setPadding(15, 10, 15, 10);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		param.leftMargin = 20;
		param.rightMargin = 20;
		setLayoutParams(param);

		hideBorder();
	}

	public Movie getMovie() {
		return movie;
	}

	/**
	 * Shows the movie's format and language and keeps the movie for getMovie.
	 */
	public void setMovie(Movie movie) {
		this.movie = movie;

		setText(buildLabel(movie.getIs3DFlag(), movie.getIsDbox(), movie.getIsAtmos(), movie.getMovieLang()));
	}

	/**
	 * Shows the format and language of the schedule's version.
	 */
	public void setMovie(ScheduleWithVersion schedule) {
		setText(buildLabel(schedule.getIs3DFlag(), schedule.getIsDbox(), schedule.getIsAtmos(), schedule.getMovieLang()));
	}

	/**
	 * Prefix order is 2D/3D, then 4DX, then Atmos, then the language, joined by "・". Only a flag
	 * of "1" turns a prefix on, so a missing 3D flag reads as 2D. Example: 3D "1", 4DX "1", Atmos
	 * "0" and language "cantonese" give "3D・4DX・CANTONESE".
	 */
	private String buildLabel(String is3D, String isDbox, String isAtmos, String language) {
		String label = "1".equals(is3D) ? "3D・" : "2D・";

		if ("1".equals(isDbox)) {
			label += "4DX・";
		}
		if ("1".equals(isAtmos)) {
			label += getResources().getString(R.string.text_atmos) + "・";
		}

		return label + (language != null ? language.toUpperCase() : "");
	}

	/**
	 * method for hiding the border of this view.<br>
	 * the border is replaced by a transparent background color.
	 */
	public void hideBorder() {
		setBackgroundColor(getResources().getColor(R.color.transparent));
	}

	/**
	 * method for showing the border of this view.<br>
	 * the border is a GradientDrawable stroke, 5 px wide, in the schedule colour.
	 */
	public void showBorder() {
		GradientDrawable shape = new GradientDrawable();

		shape.setStroke(5, getResources().getColor(R.color.schedule_color));

		setBackgroundDrawable(shape);
	}
}
