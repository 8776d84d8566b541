/*
 * Binds the holder_single_movie layout. One lookup pass over a LinearLayout root finds every named
 * child view and stores it in a final field, so callers can update the movie text, the photo
 * ImageView and the nested layouts without repeated findViewById calls. Both inflate overloads end
 * in bind, which either returns a fully populated instance or throws, so an instance never holds a
 * missing view. The tree has two parallel sets of text views, plain ones and landscape-prefixed
 * ones, and bind requires every one of them to be present.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class HolderSingleMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView artist;

  @NonNull
  public final View blackGraient;

  @NonNull
  public final ThemeTextView category;

  @NonNull
  public final ThemeTextView categoryLabel;

  @NonNull
  public final ThemeTextView description;

  @NonNull
  public final ThemeTextView director;

  @NonNull
  public final ThemeTextView duration;

  @NonNull
  public final ThemeTextView durationLabel;

  @NonNull
  public final FrameLayout infoFrameLayout;

  @NonNull
  public final ThemeTextView landscapeCategory;

  @NonNull
  public final ThemeTextView landscapeCategoryLabel;

  @NonNull
  public final LinearLayout landscapeDetailLinearLayout;

  @NonNull
  public final ThemeTextView landscapeDuration;

  @NonNull
  public final ThemeTextView landscapeDurationLabel;

  @NonNull
  public final ThemeTextView landscapeMovieName;

  @NonNull
  public final ThemeTextView landscapeOpeningDate;

  @NonNull
  public final ThemeTextView landscapeOpeningDateLabel;

  @NonNull
  public final RelativeLayout landscapeRelativeLayout;

  /**
   * Unlike the other fields, this one is not found by ID: bind stores the root view itself here,
   * so linearLayout and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout movieDetailLinearLayout;

  @NonNull
  public final ThemeTextView movieName;

  @NonNull
  public final ThemeTextView openingDate;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ThemeTextView title;

  @NonNull
  public final LinearLayout titleDescriptionLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself checks nothing and stores each reference as given.
   */
  private HolderSingleMovieBinding(@NonNull LinearLayout rootView, @NonNull ThemeTextView artist,
      @NonNull View blackGraient, @NonNull ThemeTextView category,
      @NonNull ThemeTextView categoryLabel, @NonNull ThemeTextView description,
      @NonNull ThemeTextView director, @NonNull ThemeTextView duration,
      @NonNull ThemeTextView durationLabel, @NonNull FrameLayout infoFrameLayout,
      @NonNull ThemeTextView landscapeCategory, @NonNull ThemeTextView landscapeCategoryLabel,
      @NonNull LinearLayout landscapeDetailLinearLayout, @NonNull ThemeTextView landscapeDuration,
      @NonNull ThemeTextView landscapeDurationLabel, @NonNull ThemeTextView landscapeMovieName,
      @NonNull ThemeTextView landscapeOpeningDate,
      @NonNull ThemeTextView landscapeOpeningDateLabel,
      @NonNull RelativeLayout landscapeRelativeLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout movieDetailLinearLayout, @NonNull ThemeTextView movieName,
      @NonNull ThemeTextView openingDate, @NonNull ImageView photo, @NonNull ThemeTextView title,
      @NonNull LinearLayout titleDescriptionLinearLayout) {
    this.rootView = rootView;
    this.artist = artist;
    this.blackGraient = blackGraient;
    this.category = category;
    this.categoryLabel = categoryLabel;
    this.description = description;
    this.director = director;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.infoFrameLayout = infoFrameLayout;
    this.landscapeCategory = landscapeCategory;
    this.landscapeCategoryLabel = landscapeCategoryLabel;
    this.landscapeDetailLinearLayout = landscapeDetailLinearLayout;
    this.landscapeDuration = landscapeDuration;
    this.landscapeDurationLabel = landscapeDurationLabel;
    this.landscapeMovieName = landscapeMovieName;
    this.landscapeOpeningDate = landscapeOpeningDate;
    this.landscapeOpeningDateLabel = landscapeOpeningDateLabel;
    this.landscapeRelativeLayout = landscapeRelativeLayout;
    this.linearLayout = linearLayout;
    this.movieDetailLinearLayout = movieDetailLinearLayout;
    this.movieName = movieName;
    this.openingDate = openingDate;
    this.photo = photo;
    this.title = title;
    this.titleDescriptionLinearLayout = titleDescriptionLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static HolderSingleMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and the layout_ attributes on the XML root
    // have no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSingleMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, inflate would return
    // the parent instead of the new root, and bind would search and cast the wrong view. Passing
    // parent still lets that parent generate the root's layout parameters.
    View root = inflater.inflate(R.layout.holder_single_movie, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The view is added after the
      // parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the new root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static HolderSingleMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful lookup falls through to the return at the end of this block. Any break
    // skips it and lands on the exception below, with id still holding the ID whose lookup came
    // back null.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so if several IDs are
      // absent, only the earliest one, starting with artist, appears in the message. findViewById
      // also matches rootView itself, not only its descendants.
      id = R.id.artist;
      ThemeTextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.blackGraient;
      View blackGraient = rootView.findViewById(id);
      if (blackGraient == null) {
        break missingId;
      }

      id = R.id.category;
      ThemeTextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      ThemeTextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.description;
      ThemeTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.director;
      ThemeTextView director = rootView.findViewById(id);
      if (director == null) {
        break missingId;
      }

      id = R.id.duration;
      ThemeTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      ThemeTextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.infoFrameLayout;
      // A view with the right ID but a different type fails here with ClassCastException from the
      // typed assignment, not with the missing-view exception.
      FrameLayout infoFrameLayout = rootView.findViewById(id);
      if (infoFrameLayout == null) {
        break missingId;
      }

      id = R.id.landscapeCategory;
      ThemeTextView landscapeCategory = rootView.findViewById(id);
      if (landscapeCategory == null) {
        break missingId;
      }

      id = R.id.landscapeCategoryLabel;
      ThemeTextView landscapeCategoryLabel = rootView.findViewById(id);
      if (landscapeCategoryLabel == null) {
        break missingId;
      }

      id = R.id.landscapeDetailLinearLayout;
      LinearLayout landscapeDetailLinearLayout = rootView.findViewById(id);
      if (landscapeDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.landscapeDuration;
      ThemeTextView landscapeDuration = rootView.findViewById(id);
      if (landscapeDuration == null) {
        break missingId;
      }

      id = R.id.landscapeDurationLabel;
      ThemeTextView landscapeDurationLabel = rootView.findViewById(id);
      if (landscapeDurationLabel == null) {
        break missingId;
      }

      id = R.id.landscapeMovieName;
      ThemeTextView landscapeMovieName = rootView.findViewById(id);
      if (landscapeMovieName == null) {
        break missingId;
      }

      id = R.id.landscapeOpeningDate;
      ThemeTextView landscapeOpeningDate = rootView.findViewById(id);
      if (landscapeOpeningDate == null) {
        break missingId;
      }

      id = R.id.landscapeOpeningDateLabel;
      ThemeTextView landscapeOpeningDateLabel = rootView.findViewById(id);
      if (landscapeOpeningDateLabel == null) {
        break missingId;
      }

      id = R.id.landscapeRelativeLayout;
      RelativeLayout landscapeRelativeLayout = rootView.findViewById(id);
      if (landscapeRelativeLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is reused as this field, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.movieDetailLinearLayout;
      LinearLayout movieDetailLinearLayout = rootView.findViewById(id);
      if (movieDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.movieName;
      ThemeTextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.openingDate;
      ThemeTextView openingDate = rootView.findViewById(id);
      if (openingDate == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      ThemeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDescriptionLinearLayout;
      LinearLayout titleDescriptionLinearLayout = rootView.findViewById(id);
      if (titleDescriptionLinearLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root cast repeats the one already
      // made for linearLayout.
      return new HolderSingleMovieBinding((LinearLayout) rootView, artist, blackGraient, category,
          categoryLabel, description, director, duration, durationLabel, infoFrameLayout,
          landscapeCategory, landscapeCategoryLabel, landscapeDetailLinearLayout,
          landscapeDuration, landscapeDurationLabel, landscapeMovieName, landscapeOpeningDate,
          landscapeOpeningDateLabel, landscapeRelativeLayout, linearLayout,
          movieDetailLinearLayout, movieName, openingDate, photo, title, titleDescriptionLinearLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // tree lacking the photo view produces a message ending in id/photo rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
