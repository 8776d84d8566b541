/*
 * Binds the activity_redeem_ecoupon layout, holding a root LinearLayout, a plain view and a frame
 * container as final fields. Either inflate overload creates the tree and sends its root to bind.
 * bind looks up each child by id in order and calls the private constructor only when both are
 * found.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class ActivityRedeemEcouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as plain View, so no cast is applied and any widget type with this id fits.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityRedeemEcouponBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeActionBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fakeActionBar = fakeActionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the layout's own root comes back for bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_redeem_ecoupon, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemEcouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Throws ClassCastException if the view with this id is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ActivityRedeemEcouponBinding((LinearLayout) rootView, fakeActionBar,
          fragmentContainer);
    }
    // Only the first failed id in lookup order is named. For example, missing fakeActionBar hides
    // whether the container exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
