/*
 * Binds a layout whose root is a RootLayout with one required background child view. inflate
 * creates the view tree, adds it to the parent only on request, and then delegates to bind. bind
 * throws a NullPointerException carrying the resource name if the child is missing.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.fadingactionbar.view.RootLayout;

public final class FabListviewContainerBinding implements ViewBinding {
  @NonNull
  private final RootLayout rootView;

  @NonNull
  public final View fabListviewBackground;

  private FabListviewContainerBinding(@NonNull RootLayout rootView,
      @NonNull View fabListviewBackground) {
    this.rootView = rootView;
    this.fabListviewBackground = fabListviewBackground;
  }

  @Override
  @NonNull
  public RootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabListviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute layout params; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fab__listview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListviewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab__listview_background;
      View fabListviewBackground = rootView.findViewById(id);
      if (fabListviewBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RootLayout, for example when
      // bind is handed a child view rather than the inflated root.
      return new FabListviewContainerBinding((RootLayout) rootView, fabListviewBackground);
    }
    // Only the background lookup can break out, so id always holds R.id.fab__listview_background
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
