/*
 * Binds the holder_movie_detail_landscape_image layout, whose root is a RelativeLayout rather than
 * a LinearLayout, to four typed fields: an image, a movie-name text view, a nested RelativeLayout
 * and a plain View. inflate builds the tree and delegates to bind. bind looks up all four ids in
 * order and throws a NullPointerException naming the first one absent. Nothing beyond the view
 * references is kept.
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
import com.gd.pegasus.custom.ThemeTextView;

public final class HolderMovieDetailLandscapeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View blackGraient;

  @NonNull
  public final ImageView landscapeImage;

  @NonNull
  public final ThemeTextView landscapeMovieName;

  @NonNull
  public final RelativeLayout landscapeRelativeLayout;

  private HolderMovieDetailLandscapeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull View blackGraient, @NonNull ImageView landscapeImage,
      @NonNull ThemeTextView landscapeMovieName,
      @NonNull RelativeLayout landscapeRelativeLayout) {
    this.rootView = rootView;
    this.blackGraient = blackGraient;
    this.landscapeImage = landscapeImage;
    this.landscapeMovieName = landscapeMovieName;
    this.landscapeRelativeLayout = landscapeRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieDetailLandscapeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieDetailLandscapeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.holder_movie_detail_landscape_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieDetailLandscapeImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.blackGraient;
      // This lookup cannot fail on view class because the target type is plain View; only absence
      // stops binding here.
      View blackGraient = rootView.findViewById(id);
      if (blackGraient == null) {
        break missingId;
      }

      id = R.id.landscapeImage;
      ImageView landscapeImage = rootView.findViewById(id);
      if (landscapeImage == null) {
        break missingId;
      }

      id = R.id.landscapeMovieName;
      ThemeTextView landscapeMovieName = rootView.findViewById(id);
      if (landscapeMovieName == null) {
        break missingId;
      }

      id = R.id.landscapeRelativeLayout;
      // Found by id through findViewById, which also checks the root itself, unlike getRoot, which
      // returns the cast root.
      RelativeLayout landscapeRelativeLayout = rootView.findViewById(id);
      if (landscapeRelativeLayout == null) {
        break missingId;
      }

      // All four views were found. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new HolderMovieDetailLandscapeImageBinding((RelativeLayout) rootView, blackGraient,
          landscapeImage, landscapeMovieName, landscapeRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
