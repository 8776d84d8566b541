/*
 * Binds the activity_movie_group layout, exposing its root LinearLayout, a plain view and a frame
 * container as final fields. inflate builds the tree and forwards its root to bind. bind finds
 * both children by id before the private constructor runs, so every instance holds non-null views.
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

public final class ActivityMovieGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so no cast is applied and any widget type with this id is accepted.
   */
  @NonNull
  public final View fakeActionBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMovieGroupBinding(@NonNull LinearLayout rootView, @NonNull View fakeActionBar,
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
  public static ActivityMovieGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects; parent
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_movie_group, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fakeActionBar;
      View fakeActionBar = rootView.findViewById(id);
      if (fakeActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Throws ClassCastException if the view under this id is not a FrameLayout.
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new ActivityMovieGroupBinding((LinearLayout) rootView, fakeActionBar,
          fragmentContainer);
    }
    // The name comes from the id of the first failed lookup. If fakeActionBar is absent, the
    // container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
