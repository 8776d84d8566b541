package com.gd.pegasus.custom.fadingactionbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the fading action bar containers: a FrameLayout stacking the header behind the
 * scrolling content.
 */
public class RootLayout extends FrameLayout {

	public RootLayout(Context context) {
		super(context);
	}

	public RootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RootLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
