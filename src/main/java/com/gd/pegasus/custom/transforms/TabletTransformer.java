package com.gd.pegasus.custom.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn like the faces of a tablet held upright: each page swings about its edge next to the
 * centre page, up to MAX_ROTATION degrees one page away.
 */
public class TabletTransformer implements ViewPager.PageTransformer {

	private static final float MAX_ROTATION = 30f;

	@Override
	public void transformPage(View page, float position) {
		// Pages further than one page away are off screen; they are left at the full angle.
		float clamped = Math.max(-1f, Math.min(1f, position));

		// A page to the left turns about its right edge and a page to the right about its left
		// edge, so the two stay joined at the seam.
		page.setPivotX(clamped < 0f ? page.getWidth() : 0f);
		page.setPivotY(page.getHeight() * 0.5f);
		page.setRotationY(-MAX_ROTATION * clamped);
	}
}
