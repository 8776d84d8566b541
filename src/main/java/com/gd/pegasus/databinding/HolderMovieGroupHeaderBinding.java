/*
 * Binds the holder_movie_group_header layout, whose only bound child is the movieGroupBanner
 * image. inflate creates the tree and calls bind. bind looks that image up under the root and
 * wraps both in a read-only instance, or throws a NullPointerException naming the ID when the
 * image is absent.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

/** A view binding class for the holder_movie_group_header layout file. */
public final class HolderMovieGroupHeaderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView movieGroupBanner;

  private HolderMovieGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView movieGroupBanner) {
    this.rootView = rootView;
    this.movieGroupBanner = movieGroupBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_movie_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, movieGroupBanner's ID is the only one the error below can report.
    missingId: {
      id = R.id.movieGroupBanner;
      ImageView movieGroupBanner = (ImageView) rootView.findViewById(id);
      if (movieGroupBanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the banner was found, so a root of another
      // type throws ClassCastException at this point.
      return new HolderMovieGroupHeaderBinding((RelativeLayout) rootView, movieGroupBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
