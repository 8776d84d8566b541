/*
 * Gives typed access to the two views of the fragment_crazy_ads layout: an ImageView and a Volley
 * NetworkImageView under a RelativeLayout root. Both inflate overloads build the tree and then
 * call bind, which looks up closeImageView and then crazyAds. bind throws, naming the id, at the
 * first view that is absent.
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

import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.R;

public final class FragmentCrazyAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * NetworkImageView is Volley's image view. The layout must declare that class at this id, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NetworkImageView crazyAds;

  private FragmentCrazyAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull NetworkImageView crazyAds) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.crazyAds = crazyAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrazyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_crazy_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyAdsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.crazyAds;
      NetworkImageView crazyAds = rootView.findViewById(id);
      if (crazyAds == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast then needs the layout's top element to
      // be a RelativeLayout, or ClassCastException is thrown here.
      return new FragmentCrazyAdsBinding((RelativeLayout) rootView, closeImageView, crazyAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
