/*
 * Binds the holder_movie_group_schedule layout. It covers a date row, an inner LinearLayout, a
 * horizontally scrolling date container with its content LinearLayout, and a separator line.
 * inflate builds the tree and calls bind, which looks up each child by ID under the root and fills
 * a read-only instance. The first view not found ends bind with a NullPointerException naming its
 * ID. The layout field is not a child but the root itself.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeHorizontalLineView;

/** A view binding class for the holder_movie_group_schedule layout file. */
public final class HolderMovieGroupScheduleBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout date;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull public final RelativeLayout layout;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final LinearLayout movieDateLinearLayout;

  @NonNull public final HorizontalScrollView movieDateScrollView;

  @NonNull public final ThemeHorizontalLineView stickySectionSeparationLine;

  private HolderMovieGroupScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout date, @NonNull RelativeLayout layout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout movieDateLinearLayout,
      @NonNull HorizontalScrollView movieDateScrollView,
      @NonNull ThemeHorizontalLineView stickySectionSeparationLine) {
    this.rootView = rootView;
    this.date = date;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.movieDateLinearLayout = movieDateLinearLayout;
    this.movieDateScrollView = movieDateScrollView;
    this.stickySectionSeparationLine = stickySectionSeparationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieGroupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieGroupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.holder_movie_group_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieGroupScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run date, linearLayout, movieDateLinearLayout, movieDateScrollView,
    // stickySectionSeparationLine. If only the scroll view were absent, id would hold
    // movieDateScrollView's ID at the break and the message would name it.
    missingId: {
      id = R.id.date;
      LinearLayout date = (LinearLayout) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // No lookup and no null check here: layout is the root cast to RelativeLayout, so it can
      // never be reported missing. id keeps date's value while this line runs.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.movieDateLinearLayout;
      LinearLayout movieDateLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (movieDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.movieDateScrollView;
      HorizontalScrollView movieDateScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (movieDateScrollView == null) {
        break missingId;
      }

      id = R.id.stickySectionSeparationLine;
      ThemeHorizontalLineView stickySectionSeparationLine = (ThemeHorizontalLineView) rootView.findViewById(id);
      if (stickySectionSeparationLine == null) {
        break missingId;
      }

      return new HolderMovieGroupScheduleBinding((RelativeLayout) rootView, date, layout, linearLayout,
          movieDateLinearLayout, movieDateScrollView, stickySectionSeparationLine);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
