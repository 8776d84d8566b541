/*
 * Binds the holder_movie_group_cinema layout. inflate builds the view tree and passes its root to
 * bind. bind finds the arrow image, the RelativeLayout and the ThemeTextView title by ID and
 * stores them, with the root cast to LinearLayout, in a read-only instance. A missing view stops
 * bind with a NullPointerException naming that view's ID.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

/** A view binding class for the holder_movie_group_cinema layout file. */
public final class HolderMovieGroupCinemaBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView arrow;

  @NonNull public final RelativeLayout layout;

  @NonNull public final ThemeTextView title;

  private HolderMovieGroupCinemaBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout layout, @NonNull ThemeTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieGroupCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieGroupCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root itself is returned here; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.holder_movie_group_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieGroupCinemaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, layout, title. The first null breaks out with id still set to that view,
    // so if both layout and title were absent, the error would name layout.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      ThemeTextView title = (ThemeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new HolderMovieGroupCinemaBinding((LinearLayout) rootView, arrow, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
