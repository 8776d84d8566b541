package com.gd.pegasus.residemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gd.pegasus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu of the main screen. It holds the residemenu layout and lies over the whole window,
 * above the action bar and the content; it is shown by openMenu and hidden by closeMenu.
 * <p>
 * The activity hands every touch to dispatchTouchEvent. While the menu is closed the touches go
 * on to the activity's own views, except that a horizontal swipe opens the menu: a swipe to the
 * right the left menu, a swipe to the left the right menu. Swipes that start on an ignored view,
 * such as a pager, stay with that view. While the menu is open the touches go to the menu; a tap
 * beside it or a swipe back towards its side closes it.
 */
public class ResideMenu extends FrameLayout {

	private static final int DIRECTION_LEFT = 0;
	private static final int DIRECTION_RIGHT = 1;

	private Activity activity;

	private OnMenuListener menuListener;

	private final List<View> ignoredViews = new ArrayList<View>();

	/**
	 * Swipe directions that do not open a menu.
	 */
	private final List<Integer> disabledSwipeDirections = new ArrayList<Integer>();

	private boolean opened = false;
	private int openedDirection = DIRECTION_LEFT;

	/**
	 * State of the gesture in progress: where it went down, whether it started on an ignored
	 * view, and whether it has already opened or closed the menu and is swallowed to its end.
	 */
	private float downX;
	private float downY;
	private boolean touchOnIgnoredView = false;
	private boolean swiped = false;

	/**
	 * Horizontal distance in pixels a finger must travel to count as a swipe.
	 */
	private final int swipeDistance;

	public ResideMenu(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.residemenu, this, true);

		swipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;

		// Touches that reach the open menu stop here, whether or not a menu item takes them.
		setClickable(true);
		setVisibility(View.GONE);

		// A tap beside the menu, on the background, closes it.
		View background = findViewById(R.id.iv_background);
		if (background != null) {
			background.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					closeMenu();
				}
			});
		}
	}

	/**
	 * Adds the menu over the whole window of the activity, closed.
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;

		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * @param direction
	 *            0 stops a swipe to the right from opening the left menu, 1 a swipe to the left from
	 *            opening the right menu. Both menus can still be opened by openMenu.
	 */
	public void setSwipeDirectionDisable(int direction) {
		if (!disabledSwipeDirections.contains(direction)) {
			disabledSwipeDirections.add(direction);
		}
	}

	public void addIgnoredView(View v) {
		ignoredViews.add(v);
	}

	public void removeIgnoredView(View v) {
		ignoredViews.remove(v);
	}

	public void clearIgnoredViewList() {
		ignoredViews.clear();
	}

	/**
	 * Shows the menu on the given side, 0 left and 1 right. Only the scroll view of that side is
	 * visible. The listener is told only when the menu was closed.
	 */
	public void openMenu(int direction) {
		openedDirection = direction;

		View leftMenu = findViewById(R.id.sv_left_menu);
		View rightMenu = findViewById(R.id.sv_right_menu);
		if (leftMenu != null) {
			leftMenu.setVisibility(direction == DIRECTION_LEFT ? View.VISIBLE : View.GONE);
		}
		if (rightMenu != null) {
			rightMenu.setVisibility(direction == DIRECTION_RIGHT ? View.VISIBLE : View.GONE);
		}

		setVisibility(View.VISIBLE);
		bringToFront();

		if (!opened) {
			opened = true;
			if (menuListener != null) {
				menuListener.openMenu();
			}
		}
	}

	/**
	 * Hides the menu. The listener is told only when the menu was open.
	 */
	public void closeMenu() {
		setVisibility(View.GONE);

		if (opened) {
			opened = false;
			if (menuListener != null) {
				menuListener.closeMenu();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Before attachToActivity there are no activity views to pass touches to.
		if (activity == null) {
			return super.dispatchTouchEvent(ev);
		}

		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiped = false;
			touchOnIgnoredView = !opened && isInIgnoredView(ev);
		}

		// The rest of a gesture that opened or closed the menu reaches nobody.
		if (swiped) {
			return true;
		}

		if (action == MotionEvent.ACTION_MOVE && !touchOnIgnoredView) {
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;

			if (Math.abs(dx) > swipeDistance && Math.abs(dx) > Math.abs(dy) * 2) {
				// A swipe to the right pulls out the left menu, and pushes back the right one.
				int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;

				if (!opened && !disabledSwipeDirections.contains(direction)) {
					cancelTouch(ev);
					swiped = true;
					openMenu(direction);
					return true;
				} else if (opened && direction != openedDirection) {
					cancelTouch(ev);
					swiped = true;
					closeMenu();
					return true;
				}
			}
		}

		if (opened) {
			return super.dispatchTouchEvent(ev);
		}
		return dispatchToActivity(ev);
	}

	/**
	 * What Activity.dispatchTouchEvent does: the window's views first, then the activity. The
	 * closed menu is GONE, so the window does not hand the touch back to it.
	 */
	private boolean dispatchToActivity(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			activity.onUserInteraction();
		}
		if (activity.getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return activity.onTouchEvent(ev);
	}

	/**
	 * Ends the gesture for whoever had it so far, so a swipe does not end as a click.
	 */
	private void cancelTouch(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		if (opened) {
			super.dispatchTouchEvent(cancel);
		} else {
			activity.getWindow().superDispatchTouchEvent(cancel);
		}
		cancel.recycle();
	}

	private boolean isInIgnoredView(MotionEvent ev) {
		Rect rect = new Rect();
		for (View v : ignoredViews) {
			if (v.isShown() && v.getGlobalVisibleRect(rect) && rect.contains((int) ev.getX(), (int) ev.getY())) {
				return true;
			}
		}
		return false;
	}

	public interface OnMenuListener {
		/**
		 * Called when the menu has been opened.
		 */
		void openMenu();

		/**
		 * Called when the menu has been closed.
		 */
		void closeMenu();
	}
}
