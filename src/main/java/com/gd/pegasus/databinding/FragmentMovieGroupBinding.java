/*
 * Gives typed, non-null access to the views of the fragment_movie_group layout. inflate builds the
 * view tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each of the four required children by ID and builds the object only when all of them
 * are found.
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

public final class FragmentMovieGroupBinding implements ViewBinding {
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

  private FragmentMovieGroupBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMovieGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // always done by hand below, so bind gets the inflated root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the ID
    // being searched for. For example, if comingSoonTextView is found but comingSoonView is not,
    // the exception names comingSoonView.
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

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentMovieGroupBinding((RelativeLayout) rootView, comingSoonTextView,
          comingSoonView, stickyListHeadersListView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
