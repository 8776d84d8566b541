/*
 * Thin vertical divider: each constructor runs init, which sets a LinearLayout size of 1 px wide
 * by the parent's full height and gives the view the theme colour unless it already has a
 * background.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gd.pegasus.R;

public class ThemeVerticalLineView extends View {

	public ThemeVerticalLineView(Context context) {
		super(context);

		init();
	}

	public ThemeVerticalLineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public ThemeVerticalLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * Full-height divider 1 px wide. Its layout params assume a LinearLayout parent.
	 */
	private void init() {
		// set the layout params.
		setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

		// A background given in the XML layout is already applied by the super constructor, so it
		// is kept; only views without one get the theme colour.
		if (getBackground() == null)
			setBackgroundColor(getResources().getColor(R.color.theme_color));
	}

}
