/*
 * Binds the activity_payment_webview layout, exposing its root LinearLayout and one frame
 * container as final fields. The inflate overloads produce the tree and pass its root to bind.
 * bind finds the container by id before the private constructor runs, so an instance always has
 * it.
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

public final class ActivityPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding holds. Other views in the layout stay reachable through getRoot.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPaymentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless and unattached, so no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes this return the layout root for bind; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_payment_webview, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // The cast throws ClassCastException if this id is on a widget other than a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPaymentWebviewBinding((LinearLayout) rootView, fragmentContainer);
    }
    // With only one lookup, any failure reports the fragmentContainer id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
