/*
 * Binds the activity_register_vip_member layout, exposing its root LinearLayout, a plain view and
 * a frame container as final fields. Both inflate overloads build the tree and forward its root to
 * bind. bind looks up each child by id in order and reaches the private constructor only after
 * both lookups succeed.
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

public final class ActivityRegisterVipMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so no cast is applied to it.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityRegisterVipMemberBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRegisterVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless and unattached, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind expects, while parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_register_vip_member, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVipMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // The cast throws ClassCastException if this id is on a view that is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes the cast throw
      // ClassCastException.
      return new ActivityRegisterVipMemberBinding((LinearLayout) rootView, fakeActionBar,
          fragmentContainer);
    }
    // Names the first missing id in lookup order. If fakeActionBar is absent, the message names it
    // and the container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
