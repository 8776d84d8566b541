/*
 * Binds the activity_order_status layout, holding a root LinearLayout, a plain view and a frame
 * container as final fields. Both inflate overloads create the tree, then bind finds each child by
 * id. The private constructor is reached only after both lookups succeed, so no field is ever
 * null.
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

public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left as plain View, so bind does no type cast on it.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull View fakeActionBar,
      @NonNull FrameLayout fragmentContainer) {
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
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root for bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Throws ClassCastException if the view found under this id is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityOrderStatusBinding((LinearLayout) rootView, fakeActionBar,
          fragmentContainer);
    }
    // Names the first id whose lookup failed. When fakeActionBar is missing, the container is
    // never looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
