/*
 * Binds the movie detail layout, a RelativeLayout root holding image views, a themed title, a news
 * text view, an expandable schedule list and several containers. inflate builds the tree from
 * R.layout.fragment2_movie_detail and hands it to bind. bind looks up twelve children in
 * declaration order and stops at the first one that is absent. The root itself fills the
 * relativeLayout field, so that field and getRoot refer to the same view. Callers read the public
 * final fields directly instead of calling findViewById repeatedly.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class Fragment2MovieDetailBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blackGraient;

  @NonNull
  public final LinearLayout infoButtonBar;

  @NonNull
  public final RelativeLayout infoHeader;

  @NonNull
  public final ImageView landscapeImage;

  @NonNull
  public final ThemeTextView landscapeMovieName;

  @NonNull
  public final RelativeLayout landscapeRelativeLayout;

  @NonNull
  public final ImageView movieInfoImageView;

  @NonNull
  public final TextView movieNewsTextView;

  /**
   * This field is not looked up by ID; it holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ExpandableListView scheduleList;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView trailerImageView;

  @NonNull
  public final ImageView webImageView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private Fragment2MovieDetailBinding(@NonNull RelativeLayout rootView, @NonNull View blackGraient,
      @NonNull LinearLayout infoButtonBar, @NonNull RelativeLayout infoHeader,
      @NonNull ImageView landscapeImage, @NonNull ThemeTextView landscapeMovieName,
      @NonNull RelativeLayout landscapeRelativeLayout, @NonNull ImageView movieInfoImageView,
      @NonNull TextView movieNewsTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull ExpandableListView scheduleList, @NonNull ImageView shareImageView,
      @NonNull ImageView trailerImageView, @NonNull ImageView webImageView) {
    this.rootView = rootView;
    this.blackGraient = blackGraient;
    this.infoButtonBar = infoButtonBar;
    this.infoHeader = infoHeader;
    this.landscapeImage = landscapeImage;
    this.landscapeMovieName = landscapeMovieName;
    this.landscapeRelativeLayout = landscapeRelativeLayout;
    this.movieInfoImageView = movieInfoImageView;
    this.movieNewsTextView = movieNewsTextView;
    this.relativeLayout = relativeLayout;
    this.scheduleList = scheduleList;
    this.shareImageView = shareImageView;
    this.trailerImageView = trailerImageView;
    this.webImageView = webImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2MovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment2_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2MovieDetailBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, each lookup first assigns id, so a break leaves id pointing at the
    // missing view and the code after the block reports it.
    missingId: {
      id = R.id.blackGraient;
      View blackGraient = rootView.findViewById(id);
      if (blackGraient == null) {
        break missingId;
      }

      id = R.id.infoButtonBar;
      LinearLayout infoButtonBar = rootView.findViewById(id);
      if (infoButtonBar == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      RelativeLayout infoHeader = rootView.findViewById(id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.landscapeImage;
      ImageView landscapeImage = rootView.findViewById(id);
      if (landscapeImage == null) {
        break missingId;
      }

      id = R.id.landscapeMovieName;
      // findViewById is generic, so the result is cast on assignment; a view with this ID but of
      // another class throws ClassCastException here instead of the missing-view exception.
      ThemeTextView landscapeMovieName = rootView.findViewById(id);
      if (landscapeMovieName == null) {
        break missingId;
      }

      id = R.id.landscapeRelativeLayout;
      RelativeLayout landscapeRelativeLayout = rootView.findViewById(id);
      if (landscapeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.movieInfoImageView;
      ImageView movieInfoImageView = rootView.findViewById(id);
      if (movieInfoImageView == null) {
        break missingId;
      }

      id = R.id.movieNewsTextView;
      TextView movieNewsTextView = rootView.findViewById(id);
      if (movieNewsTextView == null) {
        break missingId;
      }

      // This step sits between lookups but cannot break out; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.scheduleList;
      ExpandableListView scheduleList = rootView.findViewById(id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = rootView.findViewById(id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.trailerImageView;
      ImageView trailerImageView = rootView.findViewById(id);
      if (trailerImageView == null) {
        break missingId;
      }

      id = R.id.webImageView;
      ImageView webImageView = rootView.findViewById(id);
      if (webImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order; swapping two views of the same type, such as the ImageViews, would still compile
      // but would bind the wrong views.
      return new Fragment2MovieDetailBinding((RelativeLayout) rootView, blackGraient, infoButtonBar,
          infoHeader, landscapeImage, landscapeMovieName, landscapeRelativeLayout, movieInfoImageView,
          movieNewsTextView, relativeLayout, scheduleList, shareImageView, trailerImageView,
          webImageView);
    }
    // Example: if every view up to shareImageView is found but trailerImageView is absent, id
    // equals R.id.trailerImageView, and getResourceName gives its full package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
