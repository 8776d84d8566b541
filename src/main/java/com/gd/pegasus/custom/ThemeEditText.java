/*
 * Edit text styled for the app at construction: a themed background, a hint in the placeholder
 * color, white text and the app font.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gd.pegasus.R;
import com.gd.pegasus.util.Typefaces;

public class ThemeEditText extends EditText {
	
    public ThemeEditText(Context context) {
        super(context);

        init();
	}
	
	public ThemeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public ThemeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}
	
	/**
	 * set the background resource.
	 */
	public void init() {
		// Runs after the super constructor, so these values replace any background and colors
		// given in XML attributes.
		setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
		setHintTextColor(getResources().getColor(R.color.placeholder_color));
		setTextColor(getResources().getColor(R.color.white));

		// set the typeface for this theme edit text.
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
