package com.gd.pegasus.custom.fadingactionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Base of the fading action bar: the bar starts fully transparent over the content. Subclasses
 * reach the concrete action bar through the abstract methods.
 */
public abstract class FadingActionBarHelperBase {

	protected abstract int getActionBarHeight();

	protected abstract boolean isActionBarNull();

	protected abstract void setActionBarBackgroundDrawable(Drawable d);

	/**
	 * Gives the action bar a background with alpha 0, so it starts faded out. An activity without
	 * an action bar is left alone.
	 */
	public void initActionBar(Activity activity) {
		if (isActionBarNull()) {
			return;
		}

		Drawable background = new ColorDrawable(Color.BLACK);
		background.setAlpha(0);
		setActionBarBackgroundDrawable(background);
	}
}
