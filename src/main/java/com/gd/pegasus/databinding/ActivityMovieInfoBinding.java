/*
 * Binds the activity_movie_info layout, exposing its root LinearLayout, a plain view and a
 * YouTubePlayerView as final fields. Either inflate overload produces the tree and passes its root
 * to bind. bind resolves both children by id, and only when both exist does it call the private
 * constructor.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityMovieInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeActionBar;

  /**
   * Player widget from the YouTube Android Player API. Its playback setup is left to whoever holds
   * this binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityMovieInfoBinding(@NonNull LinearLayout rootView, @NonNull View fakeActionBar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fakeActionBar = fakeActionBar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not parent, because attach is false; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_movie_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      // The cast throws ClassCastException if the view with this id is some other widget type.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casting the root demands a LinearLayout; any other root type throws ClassCastException.
      return new ActivityMovieInfoBinding((LinearLayout) rootView, fakeActionBar, youtubePlayerView);
    }
    // Reports only the first id that failed, in lookup order. Example: with both children gone,
    // the message names fakeActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
