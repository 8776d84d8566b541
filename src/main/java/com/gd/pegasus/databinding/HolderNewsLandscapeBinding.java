/*
 * Binds the holder_news_landscape layout: a photo image, a title text and a plain View named
 * blackGraient. inflate builds the tree and hands the root to bind. bind finds those three
 * children by ID and returns a read-only instance, with the LinearLayout root also serving as the
 * linearLayout field. A child that is not found stops bind with a NullPointerException naming its
 * resource ID.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

/** A view binding class for the holder_news_landscape layout file. */
public final class HolderNewsLandscapeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull public final View blackGraient;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final ImageView photo;

  @NonNull public final ThemeTextView title;

  private HolderNewsLandscapeBinding(@NonNull LinearLayout rootView, @NonNull View blackGraient,
      @NonNull LinearLayout linearLayout, @NonNull ImageView photo, @NonNull ThemeTextView title) {
    this.rootView = rootView;
    this.blackGraient = blackGraient;
    this.linearLayout = linearLayout;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_news_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blackGraient;
      // No cast here, so only absence can fail this step; a view of any type with this ID is taken
      // as is.
      View blackGraient = rootView.findViewById(id);
      if (blackGraient == null) {
        break missingId;
      }

      // The root doubles as linearLayout with no lookup, so it never triggers the error; id still
      // holds blackGraient's ID here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      ThemeTextView title = (ThemeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when blackGraient, photo and title were all found; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new HolderNewsLandscapeBinding((LinearLayout) rootView, blackGraient, linearLayout, photo,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
