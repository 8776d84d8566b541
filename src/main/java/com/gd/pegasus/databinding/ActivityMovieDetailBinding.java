/*
 * Binds the activity_movie_detail layout: its root RelativeLayout plus two image views, a plain
 * view and a frame container, all held as typed final fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child by id before calling the private
 * constructor, so an instance exists only when all four views were found.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class ActivityMovieDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView backgroundImageViewMask;

  /**
   * Typed as plain View, so bind accepts any widget with this id and does no cast on it.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView backgroundImageViewMask,
      @NonNull View fakeActionBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewMask = backgroundImageViewMask;
    this.fakeActionBar = fakeActionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no container supplies LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout's own root rather than parent, which is
    // what bind needs. parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      // findViewById also matches the root itself or any depth below it. The cast throws
      // ClassCastException if this id is not on an ImageView.
      ImageView backgroundImageView = (ImageView) rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.backgroundImageViewMask;
      ImageView backgroundImageViewMask = (ImageView) rootView.findViewById(id);
      if (backgroundImageViewMask == null) {
        break missingId;
      }

      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityMovieDetailBinding((RelativeLayout) rootView, backgroundImageView,
          backgroundImageViewMask, fakeActionBar, fragmentContainer);
    }
    // Lookups run in field order, so only the first missing id is named. A tree lacking both the
    // mask and the container reports a name of the form package:id/backgroundImageViewMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
