/*
 * Exposes the seven views of the fragment_profile layout under a LinearLayout root: a tab strip, a
 * view pager, a circular profile image and four themed text views for the username and points.
 * inflate parses the layout, optionally attaches it, and passes the root to bind. bind resolves
 * every child by id in one pass and either returns a complete holder or throws on the first
 * missing id.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.PagerSlidingTabStrip;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull
  public final ThemeTextView pointLabel;

  @NonNull
  public final ThemeTextView pointLabelTextView;

  @NonNull
  public final ThemeTextView pointTextView;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ThemeTextView usernameTextView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip pagerSlidingTabStrip, @NonNull ThemeTextView pointLabel,
      @NonNull ThemeTextView pointLabelTextView, @NonNull ThemeTextView pointTextView,
      @NonNull CircularImageView profileImage, @NonNull ThemeTextView usernameTextView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.pointLabel = pointLabel;
    this.pointLabelTextView = pointLabelTextView;
    this.pointTextView = pointTextView;
    this.profileImage = profileImage;
    this.usernameTextView = usernameTextView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the LinearLayout type rather than a plain View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent is still used to create layout params for the root; with
   * true, the root is added through addView, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups run top to bottom. For example, if pointLabel and viewPager are both absent,
    // id is R.id.pointLabel when the break fires, so only that view is named.
    missingId: {
      id = R.id.pagerSlidingTabStrip;
      PagerSlidingTabStrip pagerSlidingTabStrip = rootView.findViewById(id);
      if (pagerSlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.pointLabel;
      ThemeTextView pointLabel = rootView.findViewById(id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.pointLabelTextView;
      ThemeTextView pointLabelTextView = rootView.findViewById(id);
      if (pointLabelTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      ThemeTextView pointTextView = rootView.findViewById(id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      ThemeTextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic findViewById result is cast on assignment, so a different view class under
      // this id fails with a ClassCastException rather than returning null.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, pagerSlidingTabStrip, pointLabel,
          pointLabelTextView, pointTextView, profileImage, usernameTextView, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
