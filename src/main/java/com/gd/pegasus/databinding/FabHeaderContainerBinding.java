/*
 * Wraps an inflated header layout whose root is a FrameLayout and exposes that root and one
 * required child view as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the child by ID and, if it is absent, fails at once with an exception naming
 * the missing resource.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class FabHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fabGradient;

  @NonNull
  public final FrameLayout fabHeaderContainer;

  private FabHeaderContainerBinding(@NonNull FrameLayout rootView, @NonNull View fabGradient,
      @NonNull FrameLayout fabHeaderContainer) {
    this.rootView = rootView;
    this.fabGradient = fabGradient;
    this.fabHeaderContainer = fabHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabHeaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabHeaderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to work out layout params, and the
    // view is added below only when requested; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fab__header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabHeaderContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab__gradient;
      View fabGradient = rootView.findViewById(id);
      if (fabGradient == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as fabHeaderContainer, so getRoot
      // and this field return the same FrameLayout.
      FrameLayout fabHeaderContainer = (FrameLayout) rootView;

      return new FabHeaderContainerBinding((FrameLayout) rootView, fabGradient,
          fabHeaderContainer);
    }
    // This is reached only through a break, and id still holds the ID that was being looked up, so
    // the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
