/*
 * Binds the holder_movie_synopsis layout, a LinearLayout root holding eight ThemeTextView fields
 * for details such as artist, director, duration and story. inflate builds the tree and calls
 * bind. bind looks up each text view by ID under the root and builds a read-only instance once
 * every lookup has succeeded. The linearLayout field is the root itself, not a separate child. The
 * first text view not found ends bind with a NullPointerException that names its resource ID.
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
import com.gd.pegasus.custom.ThemeTextView;

/** A view binding class for the holder_movie_synopsis layout file. */
public final class HolderMovieSynopsisBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ThemeTextView artistTextView;

  @NonNull public final ThemeTextView categoryTextView;

  @NonNull public final ThemeTextView directorTextView;

  @NonNull public final ThemeTextView durationTextView;

  @NonNull public final ThemeTextView languageTextView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull public final LinearLayout linearLayout;

  @NonNull public final ThemeTextView releaseDateTextView;

  @NonNull public final ThemeTextView storyTextView;

  @NonNull public final ThemeTextView subtitleTextView;

  private HolderMovieSynopsisBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView artistTextView, @NonNull ThemeTextView categoryTextView,
      @NonNull ThemeTextView directorTextView, @NonNull ThemeTextView durationTextView,
      @NonNull ThemeTextView languageTextView, @NonNull LinearLayout linearLayout,
      @NonNull ThemeTextView releaseDateTextView, @NonNull ThemeTextView storyTextView,
      @NonNull ThemeTextView subtitleTextView) {
    this.rootView = rootView;
    this.artistTextView = artistTextView;
    this.categoryTextView = categoryTextView;
    this.directorTextView = directorTextView;
    this.durationTextView = durationTextView;
    this.languageTextView = languageTextView;
    this.linearLayout = linearLayout;
    this.releaseDateTextView = releaseDateTextView;
    this.storyTextView = storyTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the synopsis root that bind needs; parent, when
    // given, only shapes its layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.holder_movie_synopsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieSynopsisBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block with id set to that view's ID. For example,
    // with releaseDateTextView absent, the five lookups before it succeed, the break happens
    // there, and the message names releaseDateTextView.
    missingId: {
      id = R.id.artistTextView;
      // findViewById searches the root and its descendants; a match of another class throws
      // ClassCastException rather than the missing-view error.
      ThemeTextView artistTextView = (ThemeTextView) rootView.findViewById(id);
      if (artistTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      ThemeTextView categoryTextView = (ThemeTextView) rootView.findViewById(id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.directorTextView;
      ThemeTextView directorTextView = (ThemeTextView) rootView.findViewById(id);
      if (directorTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      ThemeTextView durationTextView = (ThemeTextView) rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      ThemeTextView languageTextView = (ThemeTextView) rootView.findViewById(id);
      if (languageTextView == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so this entry can never break out; id still
      // holds languageTextView's ID on this line.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.releaseDateTextView;
      ThemeTextView releaseDateTextView = (ThemeTextView) rootView.findViewById(id);
      if (releaseDateTextView == null) {
        break missingId;
      }

      id = R.id.storyTextView;
      ThemeTextView storyTextView = (ThemeTextView) rootView.findViewById(id);
      if (storyTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      ThemeTextView subtitleTextView = (ThemeTextView) rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Reached only when all eight text views were found; the root is passed twice, as rootView
      // and as linearLayout.
      return new HolderMovieSynopsisBinding((LinearLayout) rootView, artistTextView, categoryTextView,
          directorTextView, durationTextView, languageTextView, linearLayout, releaseDateTextView,
          storyTextView, subtitleTextView);
    }
    // Turns the last tried ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
