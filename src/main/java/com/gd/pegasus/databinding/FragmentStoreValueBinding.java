/*
 * Holds typed references to the four required views of the fragment_store_value layout: a
 * TextView, two ThemeEditText fields and a ThemeButton. The inflate overloads build the layout and
 * pass its root to bind. Bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first id not found, so every field of a constructed instance is
 * non-null.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;

public final class FragmentStoreValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton fragmentStoreValueConfirmButton;

  @NonNull
  public final ThemeEditText fragmentStoreValueConfirmPinInput;

  @NonNull
  public final TextView fragmentStoreValueDesc;

  @NonNull
  public final ThemeEditText fragmentStoreValuePinInput;

  private FragmentStoreValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton fragmentStoreValueConfirmButton,
      @NonNull ThemeEditText fragmentStoreValueConfirmPinInput,
      @NonNull TextView fragmentStoreValueDesc,
      @NonNull ThemeEditText fragmentStoreValuePinInput) {
    this.rootView = rootView;
    this.fragmentStoreValueConfirmButton = fragmentStoreValueConfirmButton;
    this.fragmentStoreValueConfirmPinInput = fragmentStoreValueConfirmPinInput;
    this.fragmentStoreValueDesc = fragmentStoreValueDesc;
    this.fragmentStoreValuePinInput = fragmentStoreValuePinInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses parent only for layout params and
    // returns the layout root.
    View root = inflater.inflate(R.layout.fragment_store_value, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.fragment_store_value_confirm_button;
      ThemeButton fragmentStoreValueConfirmButton = rootView.findViewById(id);
      if (fragmentStoreValueConfirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_pin_input;
      // A view found under this id but of another class makes the assignment throw a
      // ClassCastException rather than break.
      ThemeEditText fragmentStoreValueConfirmPinInput = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPinInput == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_desc;
      TextView fragmentStoreValueDesc = rootView.findViewById(id);
      if (fragmentStoreValueDesc == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_pin_input;
      ThemeEditText fragmentStoreValuePinInput = rootView.findViewById(id);
      if (fragmentStoreValuePinInput == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentStoreValueBinding((ConstraintLayout) rootView,
          fragmentStoreValueConfirmButton, fragmentStoreValueConfirmPinInput, fragmentStoreValueDesc,
          fragmentStoreValuePinInput);
    }
    // Runs only after a break, naming the id assigned last: if only the second input is absent,
    // the message ends in id/fragment_store_value_pin_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
