/*
 * Binds the fragment_promotion layout, whose RelativeLayout root holds a view pager, a
 * sticky-header list from the stickylistheaders library, and a coming-soon text plus a plain view.
 * inflate parses the layout and optionally attaches it. bind then looks up the four children by id
 * and returns a holder only if all of them exist.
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

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView comingSoonTextView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View comingSoonView;

  @NonNull
  public final StickyListHeadersListView stickyListHeadersListView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching is done in one place below; bind then
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // The pager id is looked up last, so it is reported missing only when the other three views
      // are all present.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPromotionBinding((RelativeLayout) rootView, comingSoonTextView,
          comingSoonView, stickyListHeadersListView, viewPager);
    }
    // Throws NullPointerException rather than returning null, so callers of bind never receive a
    // partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
