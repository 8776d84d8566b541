/*
 * Button that applies the app's button background, brown text and the app font from every
 * constructor.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.gd.pegasus.R;
import com.gd.pegasus.util.Typefaces;

public class ThemeButton extends Button {

	public ThemeButton(Context context) {
		super(context);

		init();
	}

	public ThemeButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public ThemeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * set the background button resource.
	 */
	public void init() {
		// Runs after the super constructor, so these values replace any background or text color
		// given in XML.
		setBackgroundResource(R.drawable.theme_button_state);
		setTextColor(getResources().getColor(R.color.brown));

		// set the typeface for this theme button.
		try {
			// A null typeface keeps the default font, and a NullPointerException during lookup is
			// only printed.
			Typeface tf = Typefaces.get(getContext(), TypefaceFilePath.getAppFontTypeFace());
			if (tf != null) {
				setTypeface(tf);
			}
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		}
	}
}
