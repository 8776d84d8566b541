/*
 * Binds the activity_redemption layout, exposing its root RelativeLayout and one frame container
 * as final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * container before the private constructor runs, so the field is never null.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class ActivityRedemptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single child held here. Other views in the layout are reached through getRoot.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityRedemptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate, with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, since attach is false; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_redemption, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // The cast throws ClassCastException if this id belongs to a non-FrameLayout view.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityRedemptionBinding((RelativeLayout) rootView, fragmentContainer);
    }
    // The only lookup is the container, so any failure reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
