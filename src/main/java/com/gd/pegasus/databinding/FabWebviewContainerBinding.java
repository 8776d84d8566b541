/*
 * Binds a layout made of a RootLayout root with no child views to look up, so the binding only
 * wraps and returns that root; inflate delegates to bind in the same way as the other bindings.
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

public final class FabWebviewContainerBinding implements ViewBinding {
  @NonNull
  private final RootLayout rootView;

  private FabWebviewContainerBinding(@NonNull RootLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabWebviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabWebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fab__webview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabWebviewContainerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding whose getRoot returns null, so this
    // explicit check fails early and names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FabWebviewContainerBinding((RootLayout) rootView);
  }
}
