/*
 * Binds the holder_news layout: a date, title and description text, a photo image and the
 * LinearLayout that groups title and description. inflate builds the tree and hands its root to
 * bind. bind finds each child by ID and returns a read-only instance, or throws a
 * NullPointerException naming the first ID it could not find. The linearLayout field is the root
 * itself rather than a child.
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

/** A view binding class for the holder_news layout file. */
public final class HolderNewsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ThemeTextView date;

  @NonNull public final ThemeTextView description;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull public final LinearLayout linearLayout;

  @NonNull public final ImageView photo;

  @NonNull public final ThemeTextView title;

  @NonNull public final LinearLayout titleDescriptionLinearLayout;

  private HolderNewsBinding(@NonNull LinearLayout rootView, @NonNull ThemeTextView date,
      @NonNull ThemeTextView description, @NonNull LinearLayout linearLayout,
      @NonNull ImageView photo, @NonNull ThemeTextView title,
      @NonNull LinearLayout titleDescriptionLinearLayout) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.linearLayout = linearLayout;
    this.photo = photo;
    this.title = title;
    this.titleDescriptionLinearLayout = titleDescriptionLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, comes back; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, description, photo, title, titleDescriptionLinearLayout. If both photo and
    // title were absent, id would hold photo's ID at the break, so the message names photo.
    missingId: {
      id = R.id.date;
      ThemeTextView date = (ThemeTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      ThemeTextView description = (ThemeTextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // No lookup or null check: the root cast to LinearLayout fills this field, so it can never
      // be the reported missing view.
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

      id = R.id.titleDescriptionLinearLayout;
      LinearLayout titleDescriptionLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (titleDescriptionLinearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // linearLayout.
      return new HolderNewsBinding((LinearLayout) rootView, date, description, linearLayout, photo,
          title, titleDescriptionLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
