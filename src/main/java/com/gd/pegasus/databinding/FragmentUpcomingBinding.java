/*
 * Binds the fragment_upcoming layout, whose root is a RelativeLayout, to four typed fields: a
 * ThemeTextView, a plain View, a StickyListHeadersListView from the sticky list headers library,
 * and a ViewPager. inflate builds the tree and passes it to bind. bind finds each view by id and
 * throws with the name of the first one missing.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView comingSoonTextView;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers need a cast to
   * use widget-specific methods.
   */
  @NonNull
  public final View comingSoonView;

  @NonNull
  public final StickyListHeadersListView stickyListHeadersListView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeTextView comingSoonTextView, @NonNull View comingSoonView,
      @NonNull StickyListHeadersListView stickyListHeadersListView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.comingSoonTextView = comingSoonTextView;
    this.comingSoonView = comingSoonView;
    this.stickyListHeadersListView = stickyListHeadersListView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. With comingSoonTextView and comingSoonView present and
      // stickyListHeadersListView absent, id ends as R.id.stickyListHeadersListView and viewPager
      // is never searched.
      id = R.id.comingSoonTextView;
      ThemeTextView comingSoonTextView = rootView.findViewById(id);
      if (comingSoonTextView == null) {
        break missingId;
      }

      id = R.id.comingSoonView;
      View comingSoonView = rootView.findViewById(id);
      if (comingSoonView == null) {
        break missingId;
      }

      id = R.id.stickyListHeadersListView;
      StickyListHeadersListView stickyListHeadersListView = rootView.findViewById(id);
      if (stickyListHeadersListView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout, even though
      // all four child views were found.
      return new FragmentUpcomingBinding((RelativeLayout) rootView, comingSoonTextView,
          comingSoonView, stickyListHeadersListView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
