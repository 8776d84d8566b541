/*
 * Gives typed access to the views of the fragment_register layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and hand it to bind, which finds each required child by id
 * in a fixed order and throws on the first absent one. On success the views and the root are kept
 * in final fields, so callers reach the checkboxes, text fields and button without searching the
 * tree again.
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
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Holds view references only; nothing here reads or checks what the user types.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox agreementCheckBox1;

  @NonNull
  public final ThemeCheckBox agreementCheckBox2;

  @NonNull
  public final ThemeEditText confirmPasswordEditText;

  @NonNull
  public final ThemeEditText emailEditText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ThemeEditText nameEditText;

  @NonNull
  public final ThemeEditText passwordEditText;

  @NonNull
  public final ThemeButton registerForFreeButton;

  @NonNull
  public final ThemeTextView secondAgreementTextView;

  /**
   * Private so that only bind creates instances, after confirming that every view exists.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox agreementCheckBox1, @NonNull ThemeCheckBox agreementCheckBox2,
      @NonNull ThemeEditText confirmPasswordEditText, @NonNull ThemeEditText emailEditText,
      @NonNull ImageView imageView1, @NonNull ThemeEditText nameEditText,
      @NonNull ThemeEditText passwordEditText, @NonNull ThemeButton registerForFreeButton,
      @NonNull ThemeTextView secondAgreementTextView) {
    this.rootView = rootView;
    this.agreementCheckBox1 = agreementCheckBox1;
    this.agreementCheckBox2 = agreementCheckBox2;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailEditText = emailEditText;
    this.imageView1 = imageView1;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.registerForFreeButton = registerForFreeButton;
    this.secondAgreementTextView = secondAgreementTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than parent, so bind searches the
    // right tree; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names exactly the view that was
    // not found.
    int id;
    // A failed lookup breaks out here; finishing all lookups returns from inside, so code after
    // the block runs only on a miss.
    missingId: {
      id = R.id.agreementCheckBox1;
      ThemeCheckBox agreementCheckBox1 = rootView.findViewById(id);
      if (agreementCheckBox1 == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox2;
      ThemeCheckBox agreementCheckBox2 = rootView.findViewById(id);
      if (agreementCheckBox2 == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      ThemeEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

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

      id = R.id.nameEditText;
      ThemeEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      ThemeEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.registerForFreeButton;
      ThemeButton registerForFreeButton = rootView.findViewById(id);
      if (registerForFreeButton == null) {
        break missingId;
      }

      id = R.id.secondAgreementTextView;
      ThemeTextView secondAgreementTextView = rootView.findViewById(id);
      if (secondAgreementTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new FragmentRegisterBinding((LinearLayout) rootView, agreementCheckBox1,
          agreementCheckBox2, confirmPasswordEditText, emailEditText, imageView1, nameEditText,
          passwordEditText, registerForFreeButton, secondAgreementTextView);
    }
    // Example: if agreementCheckBox1 and agreementCheckBox2 are found but confirmPasswordEditText
    // is not, the message ends with the full resource name of confirmPasswordEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
