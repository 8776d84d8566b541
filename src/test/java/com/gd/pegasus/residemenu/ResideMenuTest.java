/*
 * Robolectric tests of ResideMenu attached to a bare Activity. setUp counts the listener's open
 * and close callbacks in two fields and disables swipe direction 1. The tests then drive the menu
 * through direct openMenu/closeMenu calls and through synthetic swipes dispatched to the menu
 * itself, checking visibility and the counters.
 */
package com.gd.pegasus.residemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResideMenuTest {

	private Activity activity;
	private ResideMenu menu;
	private int opened;
	private int closed;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		menu = new ResideMenu(activity);
		menu.attachToActivity(activity);
		menu.setMenuListener(new ResideMenu.OnMenuListener() {
			@Override
			public void openMenu() {
				opened++;
			}

			@Override
			public void closeMenu() {
				closed++;
			}
		});
		menu.setSwipeDirectionDisable(1);
	}

	/**
	 * Sends down, move and up events that share one down time, 50 ms apart, at a fixed y of 200.
	 * Only x changes, so every swipe is purely horizontal.
	 */
	private void swipe(float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		menu.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void openAndCloseShowTheMenuAndTellTheListenerOnce() {
		assertEquals(View.GONE, menu.getVisibility());

		// Each call is made twice, so the single listener call and the unchanged visibility show
		// that repeating an open or a close has no further effect.
		menu.openMenu(0);
		menu.openMenu(0);
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(1, opened);

		menu.closeMenu();
		menu.closeMenu();
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(1, closed);
	}

	@Test
	public void swipeOpensTheLeftMenuUnlessDisabledOrOnAnIgnoredView() {
		// Right menu swipes are disabled.
		swipe(300, 10);
		assertEquals(0, opened);

		View pager = new View(activity);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager,
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		menu.addIgnoredView(pager);
		// Measuring and laying out the decor view at 480x800 gives the ignored view real bounds.
		// Those bounds contain the swipe's start point (10, 200).
		activity.getWindow().getDecorView().measure(
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		activity.getWindow().getDecorView().layout(0, 0, 480, 800);
		swipe(10, 300);
		assertEquals(0, opened);

		// With the ignored list cleared, the same swipe that was swallowed before now opens the
		// menu.
		menu.clearIgnoredViewList();
		swipe(10, 300);
		assertEquals(1, opened);
		assertTrue(menu.getVisibility() == View.VISIBLE);

		// Swiping back towards the left side closes it.
		swipe(300, 10);
		assertEquals(1, closed);
		assertFalse(menu.getVisibility() == View.VISIBLE);
	}
}
