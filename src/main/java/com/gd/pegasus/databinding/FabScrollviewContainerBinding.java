/*
 * Binds a layout whose RootLayout root holds a LinearLayout container, a FrameLayout margin view
 * and an ObservableScrollView. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves the three children in a fixed order inside a labeled block. The first lookup that
 * returns null breaks out and the exception names that ID, so views after it are never checked.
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
import com.gd.pegasus.custom.fadingactionbar.view.ObservableScrollView;
import com.gd.pegasus.custom.fadingactionbar.view.RootLayout;

public final class FabScrollviewContainerBinding implements ViewBinding {
  @NonNull
  private final RootLayout rootView;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final FrameLayout fabContentTopMargin;

  @NonNull
  public final ObservableScrollView fabScrollView;

  private FabScrollviewContainerBinding(@NonNull RootLayout rootView,
      @NonNull LinearLayout fabContainer, @NonNull FrameLayout fabContentTopMargin,
      @NonNull ObservableScrollView fabScrollView) {
    this.rootView = rootView;
    this.fabContainer = fabContainer;
    this.fabContentTopMargin = fabContentTopMargin;
    this.fabScrollView = fabScrollView;
  }

  @Override
  @NonNull
  public RootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabScrollviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabScrollviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the layout params derived from parent while
    // leaving attachment to the flag; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fab__scrollview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabScrollviewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break, id identifies exactly the
      // view that failed; findViewById searches the root and all of its descendants.
      id = R.id.fab__container;
      LinearLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fab__content_top_margin;
      FrameLayout fabContentTopMargin = rootView.findViewById(id);
      if (fabContentTopMargin == null) {
        break missingId;
      }

      id = R.id.fab__scroll_view;
      ObservableScrollView fabScrollView = rootView.findViewById(id);
      if (fabScrollView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than the missing-view exception if the view
      // passed in is not a RootLayout.
      return new FabScrollviewContainerBinding((RootLayout) rootView, fabContainer,
          fabContentTopMargin, fabScrollView);
    }
    // Example: if the container and margin view are found but the scroll view is not, id equals
    // R.id.fab__scroll_view and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
