/*
 * Holds direct references to the views of the holder_movie_detail_sticky_section layout so callers
 * can reach them without repeated lookups. Both inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up ten child views by ID under that root
 * and hands them, with the root cast to RelativeLayout, to the private constructor. If any lookup
 * finds nothing, bind stops at that view and throws a NullPointerException naming its resource ID,
 * so no instance is ever built with a null field.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeHorizontalLineView;

/** A view binding class for the holder_movie_detail_sticky_section layout file. */
public final class HolderMovieDetailStickySectionBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; bind casts the given root to RelativeLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout infoButtonBar;

  @NonNull public final RelativeLayout infoHeader;

  @NonNull public final ImageView movieInfoImageView;

  @NonNull public final LinearLayout movieLanguageLinearLayout;

  @NonNull public final HorizontalScrollView movieLanguageScrollView;

  @NonNull public final TextView movieNewsTextView;

  @NonNull public final ImageView shareImageView;

  @NonNull public final ThemeHorizontalLineView stickySectionSeparationLine;

  @NonNull public final ImageView trailerImageView;

  @NonNull public final ImageView webImageView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private HolderMovieDetailStickySectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoButtonBar, @NonNull RelativeLayout infoHeader,
      @NonNull ImageView movieInfoImageView, @NonNull LinearLayout movieLanguageLinearLayout,
      @NonNull HorizontalScrollView movieLanguageScrollView, @NonNull TextView movieNewsTextView,
      @NonNull ImageView shareImageView, @NonNull ThemeHorizontalLineView stickySectionSeparationLine,
      @NonNull ImageView trailerImageView, @NonNull ImageView webImageView) {
    this.rootView = rootView;
    this.infoButtonBar = infoButtonBar;
    this.infoHeader = infoHeader;
    this.movieInfoImageView = movieInfoImageView;
    this.movieLanguageLinearLayout = movieLanguageLinearLayout;
    this.movieLanguageScrollView = movieLanguageScrollView;
    this.movieNewsTextView = movieNewsTextView;
    this.shareImageView = shareImageView;
    this.stickySectionSeparationLine = stickySectionSeparationLine;
    this.trailerImageView = trailerImageView;
    this.webImageView = webImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build parameters
   * for, and the view is attached nowhere.
   */
  @NonNull
  public static HolderMovieDetailStickySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieDetailStickySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.holder_movie_detail_sticky_section, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieDetailStickySectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it still names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and going
    // straight to the error. Lookups run in field order: if both movieNewsTextView and
    // webImageView were absent, the exception would name movieNewsTextView, the earlier one.
    missingId: {
      id = R.id.infoButtonBar;
      // findViewById searches rootView and all its descendants; a view with this ID but of another
      // class fails the cast with a ClassCastException rather than the missing-view error.
      LinearLayout infoButtonBar = (LinearLayout) rootView.findViewById(id);
      if (infoButtonBar == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      RelativeLayout infoHeader = (RelativeLayout) rootView.findViewById(id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.movieInfoImageView;
      ImageView movieInfoImageView = (ImageView) rootView.findViewById(id);
      if (movieInfoImageView == null) {
        break missingId;
      }

      id = R.id.movieLanguageLinearLayout;
      LinearLayout movieLanguageLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (movieLanguageLinearLayout == null) {
        break missingId;
      }

      id = R.id.movieLanguageScrollView;
      HorizontalScrollView movieLanguageScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (movieLanguageScrollView == null) {
        break missingId;
      }

      id = R.id.movieNewsTextView;
      TextView movieNewsTextView = (TextView) rootView.findViewById(id);
      if (movieNewsTextView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = (ImageView) rootView.findViewById(id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.stickySectionSeparationLine;
      ThemeHorizontalLineView stickySectionSeparationLine = (ThemeHorizontalLineView) rootView.findViewById(id);
      if (stickySectionSeparationLine == null) {
        break missingId;
      }

      id = R.id.trailerImageView;
      ImageView trailerImageView = (ImageView) rootView.findViewById(id);
      if (trailerImageView == null) {
        break missingId;
      }

      id = R.id.webImageView;
      ImageView webImageView = (ImageView) rootView.findViewById(id);
      if (webImageView == null) {
        break missingId;
      }

      return new HolderMovieDetailStickySectionBinding((RelativeLayout) rootView, infoButtonBar,
          infoHeader, movieInfoImageView, movieLanguageLinearLayout, movieLanguageScrollView,
          movieNewsTextView, shareImageView, stickySectionSeparationLine, trailerImageView,
          webImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
