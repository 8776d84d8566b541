/*
 * Gives typed, non-null access to the six views of the fragment_news_detail layout: three themed
 * text views, two image views and a scroll view. inflate builds the view tree and passes it to
 * bind, which can also be called directly on a tree inflated elsewhere. bind searches the tree for
 * each required ID and builds the binding only once every lookup has succeeded.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView dateTextView;

  @NonNull
  public final ThemeTextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView landscapeImageView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeTextView titleTextView;

  private FragmentNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeTextView dateTextView, @NonNull ThemeTextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull ImageView landscapeImageView,
      @NonNull ScrollView scrollView1, @NonNull ThemeTextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.landscapeImageView = landscapeImageView;
    this.scrollView1 = scrollView1;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. When attachToParent is set, the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one, so breaking out of this
    // block leaves id at the first missing view. With dateTextView and descriptionTextView present
    // but no imageView, the message names imageView.
    missingId: {
      id = R.id.dateTextView;
      ThemeTextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      ThemeTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.landscapeImageView;
      ImageView landscapeImageView = rootView.findViewById(id);
      if (landscapeImageView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ThemeTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentNewsDetailBinding((RelativeLayout) rootView, dateTextView,
          descriptionTextView, imageView, landscapeImageView, scrollView1, titleTextView);
    }
    // The ID is turned into its resource name for the message, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
