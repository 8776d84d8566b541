/*
 * Exposes the views of the fragment_nowshowing layout as typed, non-null fields: a themed text
 * view, a plain view, a sticky-header list and a ViewPager, all under a RelativeLayout root.
 * inflate creates the tree and passes it to bind, and bind can also take an existing tree. It
 * returns a binding only when all four IDs resolve, and otherwise it throws.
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

public final class FragmentNowshowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView comingSoonTextView;

  @NonNull
  public final View comingSoonView;

  @NonNull
  public final StickyListHeadersListView stickyListHeadersListView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNowshowingBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeTextView comingSoonTextView, @NonNull View comingSoonView,
      @NonNull StickyListHeadersListView stickyListHeadersListView,
      @NonNull ViewPager viewPager) {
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
  public static FragmentNowshowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowshowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, which keeps root pointing at the inflated layout. When
    // attachToParent is true the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_nowshowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowshowingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the first view not
    // found. For instance, a tree lacking both stickyListHeadersListView and viewPager reports
    // stickyListHeadersListView.
    missingId: {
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

      return new FragmentNowshowingBinding((RelativeLayout) rootView, comingSoonTextView,
          comingSoonView, stickyListHeadersListView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
