/*
 * Holds typed references to the views of the fragment_forgot_password layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind. bind finds five child views by id under a
 * LinearLayout root and passes them to the private constructor. If any child is missing, binding
 * stops with a NullPointerException naming that id. Once built, the instance only exposes the
 * stored references, and getRoot returns the view to attach or set as content.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts it to LinearLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeEditText emailEditText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ThemeTextView loginTextView;

  @NonNull
  public final ThemeTextView registerTextView;

  @NonNull
  public final ThemeButton resetPasswordButton;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText emailEditText, @NonNull ImageView imageView1,
      @NonNull ThemeTextView loginTextView, @NonNull ThemeTextView registerTextView,
      @NonNull ThemeButton resetPasswordButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.imageView1 = imageView1;
    this.loginTextView = loginTextView;
    this.registerTextView = registerTextView;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; the parent only supplies LayoutParams, and attachment is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out; e.g. if emailEditText is found
    // but imageView1 is not, id still holds R.id.imageView1 when the block is left, so the
    // exception names that view.
    missingId: {
      id = R.id.emailEditText;
      ThemeEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      ThemeTextView loginTextView = rootView.findViewById(id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      ThemeTextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      ThemeButton resetPasswordButton = rootView.findViewById(id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, emailEditText, imageView1,
          loginTextView, registerTextView, resetPasswordButton);
    }
    // getResourceName yields the full name in package:type/entry form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
