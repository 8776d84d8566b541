package com.gd.pegasus.custom.fadingactionbar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Drives the fading base helper with the platform ActionBar; the other overrides assume
 * initActionBar already ran and found an action bar.
 */
public class FadingActionBarHelper extends FadingActionBarHelperBase {
	private ActionBar actionBar;
    
    @SuppressLint("NewApi")
	@Override
    protected int getActionBarHeight() {
        return actionBar.getHeight();
    }

    @SuppressLint("NewApi")
	@Override
    public void initActionBar(Activity activity) {
        actionBar = activity.getActionBar();
        //call the super implementation at the end, after actionBar is set;
        //it calls methods on FadingActionBarHelper, which in turn rely on actionBar!
        super.initActionBar(activity);
    }

    @Override
    protected boolean isActionBarNull() {
        // True before initActionBar and when the activity has none.
        return actionBar == null;
    }

    @SuppressLint("NewApi")
	@Override
    @SuppressWarnings("deprecation")
    protected void setActionBarBackgroundDrawable(Drawable d) {
        actionBar.setBackgroundDrawable(d);
    }
}
