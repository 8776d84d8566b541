package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gd.pegasus.util.Typefaces;

/**
 * TextView in the app font. It starts in the regular cut; setCustomTypeface switches between the
 * regular and the bold one.
 */
public class ThemeTextView extends TextView {

	public ThemeTextView(Context context) {
		super(context);

		setCustomTypeface(false);
	}

	public ThemeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setCustomTypeface(false);
	}

	public ThemeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setCustomTypeface(false);
	}

	/**
	 * set the app font on this text view.
	 * 
	 * @param bold
	 *            true for the bold cut, false for the regular one.
	 */
	public void setCustomTypeface(boolean bold) {
		try {
			// A null typeface keeps the current one, and a NullPointerException is printed
			// instead of thrown.
			Typeface tf = Typefaces.get(getContext(), TypefaceFilePath.getAppFontTypeFace(bold));
			if (tf != null) {
				setTypeface(tf);
			}
		} catch (NullPointerException exception) {
			exception.printStackTrace();
		}
	}
}
