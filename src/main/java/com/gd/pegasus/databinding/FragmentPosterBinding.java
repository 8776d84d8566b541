/*
 * Binds the fragment_poster layout: a RelativeLayout root with a network image and two themed text
 * views for a title and a description. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id and returns a holder with all of them, or throws naming the
 * first one that is absent.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView posterDescTextView;

  @NonNull
  public final NetworkImageView posterImageView;

  @NonNull
  public final ThemeTextView posterTitleTextView;

  private FragmentPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeTextView posterDescTextView, @NonNull NetworkImageView posterImageView,
      @NonNull ThemeTextView posterTitleTextView) {
    this.rootView = rootView;
    this.posterDescTextView = posterDescTextView;
    this.posterImageView = posterImageView;
    this.posterTitleTextView = posterTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's RelativeLayout root; any other root type fails the cast at
   * construction with a ClassCastException, even when all three ids are found.
   */
  @NonNull
  public static FragmentPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.posterDescTextView;
      ThemeTextView posterDescTextView = rootView.findViewById(id);
      if (posterDescTextView == null) {
        break missingId;
      }

      // Checks run in this order, so if both the image and the title view are missing, the error
      // names posterImageView because it is reached first.
      id = R.id.posterImageView;
      NetworkImageView posterImageView = rootView.findViewById(id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.posterTitleTextView;
      ThemeTextView posterTitleTextView = rootView.findViewById(id);
      if (posterTitleTextView == null) {
        break missingId;
      }

      return new FragmentPosterBinding((RelativeLayout) rootView, posterDescTextView,
          posterImageView, posterTitleTextView);
    }
    // Only reached through a break, so id holds the lookup that failed; the label and this local
    // share a name without clashing because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
