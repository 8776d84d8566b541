/*
 * Binds the holder_cinema_item layout, rooted at a LinearLayout, to a logo ImageView and a name
 * ThemeTextView. It also exposes the root a second time as the linearLayout field. inflate creates
 * the tree, and bind finds the two child views, failing on the first one that is missing.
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

public final class HolderCinemaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cinemaLogo;

  @NonNull
  public final ThemeTextView cinemaName;

  /**
   * Refers to the same object as rootView, so getRoot() and linearLayout return one and the same
   * view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private HolderCinemaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cinemaLogo,
      @NonNull ThemeTextView cinemaName, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.cinemaLogo = cinemaLogo;
    this.cinemaName = cinemaName;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCinemaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCinemaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when a non-null parent is given
    // with attachToParent true.
    View root = inflater.inflate(R.layout.holder_cinema_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCinemaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If cinemaLogo is missing, id stays R.id.cinemaLogo and cinemaName is never searched.
      id = R.id.cinemaLogo;
      ImageView cinemaLogo = rootView.findViewById(id);
      if (cinemaLogo == null) {
        break missingId;
      }

      id = R.id.cinemaName;
      ThemeTextView cinemaName = rootView.findViewById(id);
      if (cinemaName == null) {
        break missingId;
      }

      // linearLayout is not looked up; it is taken as the root itself, so it can never be the
      // missing view. The cast fails with a ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new HolderCinemaItemBinding((LinearLayout) rootView, cinemaLogo, cinemaName,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
