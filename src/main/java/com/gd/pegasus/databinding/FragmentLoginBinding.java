/*
 * Turns the fragment_login layout into an object with typed fields for its eight child views under
 * a LinearLayout root: two ThemeEditText fields, four ThemeTextView fields, one ThemeButton and
 * one ImageView. inflate builds the tree and calls bind, which resolves the eight children one
 * after another. The binding is created only when none of them is null. A missing child stops
 * binding with a NullPointerException naming the first missing id, and no partial binding is
 * returned.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeEditText emailEditText;

  /**
   * Declared as a ThemeTextView, matching the type bind assigns the facebookLoginButton lookup to.
   */
  @NonNull
  public final ThemeTextView facebookLoginButton;

  @NonNull
  public final ThemeTextView forgotPasswordTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ThemeButton loginButton;

  @NonNull
  public final ThemeTextView nonMemberLoginTextView;

  /**
   * Password input; like every field here, assigned once in the constructor and never null in a
   * built binding.
   */
  @NonNull
  public final ThemeEditText passwordEditText;

  @NonNull
  public final ThemeTextView registerTextView;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ThemeEditText emailEditText,
      @NonNull ThemeTextView facebookLoginButton, @NonNull ThemeTextView forgotPasswordTextView,
      @NonNull ImageView imageView1, @NonNull ThemeButton loginButton,
      @NonNull ThemeTextView nonMemberLoginTextView, @NonNull ThemeEditText passwordEditText,
      @NonNull ThemeTextView registerTextView) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.facebookLoginButton = facebookLoginButton;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.imageView1 = imageView1;
    this.loginButton = loginButton;
    this.nonMemberLoginTextView = nonMemberLoginTextView;
    this.passwordEditText = passwordEditText;
    this.registerTextView = registerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root that bind expects; when
    // attachToParent is true, the explicit addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Eight lookups run in field order; e.g. if the first six succeed and passwordEditText is
    // absent, id is R.id.passwordEditText at the break, and registerTextView is never looked up.
    missingId: {
      id = R.id.emailEditText;
      ThemeEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      ThemeTextView facebookLoginButton = rootView.findViewById(id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      ThemeTextView forgotPasswordTextView = rootView.findViewById(id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ThemeButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nonMemberLoginTextView;
      ThemeTextView nonMemberLoginTextView = rootView.findViewById(id);
      if (nonMemberLoginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      ThemeEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      ThemeTextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, emailEditText, facebookLoginButton,
          forgotPasswordTextView, imageView1, loginButton, nonMemberLoginTextView, passwordEditText,
          registerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
