/*
 * Binds the fragment_movie_detail layout, whose root is a RelativeLayout holding a
 * StickyListHeadersListView. bind casts the root first, then looks up the list by id. If the list
 * is missing, bind throws a NullPointerException naming its id. The relativeLayout field and
 * getRoot both refer to the root itself.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentMovieDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned the root view cast in bind, so it is the same instance getRoot returns rather than a
   * separate child.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final StickyListHeadersListView stickyListHeadersListView;

  private FragmentMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull StickyListHeadersListView stickyListHeadersListView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.stickyListHeadersListView = stickyListHeadersListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when the list view exists.
    RelativeLayout relativeLayout = (RelativeLayout) rootView;

    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.stickyListHeadersListView;
      StickyListHeadersListView stickyListHeadersListView = rootView.findViewById(id);
      if (stickyListHeadersListView == null) {
        break missingId;
      }

      return new FragmentMovieDetailBinding((RelativeLayout) rootView, relativeLayout,
          stickyListHeadersListView);
    }
    // Only reached when stickyListHeadersListView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
