/*
 * Gives typed access to the fragment_history_container layout: a ConstraintLayout root with a
 * TabLayout and a ViewPager2. inflate builds the tree and passes its root to bind, which finds the
 * tab layout first and then the pager. The first one missing aborts with a NullPointerException
 * that names its id. The binding only stores the two views and does not connect them to each
 * other.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gd.pegasus.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHistoryContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout historyTabLayout;

  @NonNull
  public final ViewPager2 historyViewPager;

  private FragmentHistoryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout historyTabLayout, @NonNull ViewPager2 historyViewPager) {
    this.rootView = rootView;
    this.historyTabLayout = historyTabLayout;
    this.historyViewPager = historyViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; attachment to
    // parent happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_history_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryContainerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The tab layout is checked before the pager; e.g. if only historyViewPager is absent, the
    // break happens with id equal to R.id.historyViewPager and the message names it.
    missingId: {
      id = R.id.historyTabLayout;
      TabLayout historyTabLayout = rootView.findViewById(id);
      if (historyTabLayout == null) {
        break missingId;
      }

      id = R.id.historyViewPager;
      ViewPager2 historyViewPager = rootView.findViewById(id);
      if (historyViewPager == null) {
        break missingId;
      }

      return new FragmentHistoryContainerBinding((ConstraintLayout) rootView, historyTabLayout,
          historyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
