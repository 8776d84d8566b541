/*
 * Binds the activity_news_detail layout into a root LinearLayout, a plain view and a frame
 * container held as final fields. The inflate overloads create the tree and hand its root to bind.
 * bind checks each id in turn and builds an instance only when both views are present.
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

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind performs no cast on it.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull View fakeActionBar,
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
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout root itself comes back for bind; parent contributes only
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // parent must not be null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Throws ClassCastException when this id belongs to a widget that is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, fakeActionBar,
          fragmentContainer);
    }
    // Only the first missing id in lookup order is reported. Example: a tree lacking fakeActionBar
    // reports it even if the container is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
