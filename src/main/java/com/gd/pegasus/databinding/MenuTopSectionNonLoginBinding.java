/*
 * Wraps the menu_top_section_non_login layout, giving typed access to its login and register text
 * views and to the root LinearLayout. inflate creates the view tree and hands it to bind, which
 * checks the login view and then the register view and throws on the first one absent, reporting
 * its resource name. A successful bind returns one object whose fields never change afterwards.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class MenuTopSectionNonLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView loginTextView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout menuTopSectionNonLogin;

  @NonNull
  public final ThemeTextView registerTextView;

  private MenuTopSectionNonLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView loginTextView, @NonNull LinearLayout menuTopSectionNonLogin,
      @NonNull ThemeTextView registerTextView) {
    this.rootView = rootView;
    this.loginTextView = loginTextView;
    this.menuTopSectionNonLogin = menuTopSectionNonLogin;
    this.registerTextView = registerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTopSectionNonLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTopSectionNonLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching resolves layout params for that parent. The view
    // is added only when the flag asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_top_section_non_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTopSectionNonLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loginTextView;
      ThemeTextView loginTextView = rootView.findViewById(id);
      if (loginTextView == null) {
        break missingId;
      }

      // The root itself fills this field. The cast comes after the login check, so a missing login
      // view is reported before a wrong root type could surface.
      LinearLayout menuTopSectionNonLogin = (LinearLayout) rootView;

      id = R.id.registerTextView;
      ThemeTextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      return new MenuTopSectionNonLoginBinding((LinearLayout) rootView, loginTextView,
          menuTopSectionNonLogin, registerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
