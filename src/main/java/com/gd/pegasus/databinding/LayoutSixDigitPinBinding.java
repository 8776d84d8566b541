/*
 * Binds the layout_six_digit_pin layout: a ConstraintLayout root with six TextViews and one
 * EditText, each looked up once and kept in a final field. bind maps snake_case IDs such as
 * layout_pin_1 to camelCase fields such as layoutPin1. It checks the TextViews in numeric order,
 * then the EditText, and throws naming the first one absent. Both inflate overloads produce the
 * root and hand it to bind.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class LayoutSixDigitPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutPin1 through layoutPin6 are separate fields, not an array, so code that walks them by
   * position must list all six itself.
   */
  @NonNull
  public final TextView layoutPin1;

  @NonNull
  public final TextView layoutPin2;

  @NonNull
  public final TextView layoutPin3;

  @NonNull
  public final TextView layoutPin4;

  @NonNull
  public final TextView layoutPin5;

  @NonNull
  public final TextView layoutPin6;

  /**
   * Typed EditText, unlike the six TextView fields, so it is the only view here whose getText
   * returns an Editable.
   */
  @NonNull
  public final EditText layoutPinHiddenInput;

  private LayoutSixDigitPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView layoutPin1,
      @NonNull TextView layoutPin2, @NonNull TextView layoutPin3, @NonNull TextView layoutPin4,
      @NonNull TextView layoutPin5, @NonNull TextView layoutPin6,
      @NonNull EditText layoutPinHiddenInput) {
    this.rootView = rootView;
    this.layoutPin1 = layoutPin1;
    this.layoutPin2 = layoutPin2;
    this.layoutPin3 = layoutPin3;
    this.layoutPin4 = layoutPin4;
    this.layoutPin5 = layoutPin5;
    this.layoutPin6 = layoutPin6;
    this.layoutPinHiddenInput = layoutPinHiddenInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSixDigitPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSixDigitPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the ConstraintLayout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.layout_six_digit_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSixDigitPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are matched exactly. If a pin TextView is renamed or dropped from the XML, bind
      // throws, naming for instance layout_pin_4 if that is the first one absent.
      id = R.id.layout_pin_1;
      TextView layoutPin1 = rootView.findViewById(id);
      if (layoutPin1 == null) {
        break missingId;
      }

      id = R.id.layout_pin_2;
      TextView layoutPin2 = rootView.findViewById(id);
      if (layoutPin2 == null) {
        break missingId;
      }

      id = R.id.layout_pin_3;
      TextView layoutPin3 = rootView.findViewById(id);
      if (layoutPin3 == null) {
        break missingId;
      }

      id = R.id.layout_pin_4;
      TextView layoutPin4 = rootView.findViewById(id);
      if (layoutPin4 == null) {
        break missingId;
      }

      id = R.id.layout_pin_5;
      TextView layoutPin5 = rootView.findViewById(id);
      if (layoutPin5 == null) {
        break missingId;
      }

      id = R.id.layout_pin_6;
      TextView layoutPin6 = rootView.findViewById(id);
      if (layoutPin6 == null) {
        break missingId;
      }

      id = R.id.layout_pin_hidden_input;
      EditText layoutPinHiddenInput = rootView.findViewById(id);
      if (layoutPinHiddenInput == null) {
        break missingId;
      }

      // The root is cast to the androidx ConstraintLayout, so a root of any other type fails here
      // with ClassCastException.
      return new LayoutSixDigitPinBinding((ConstraintLayout) rootView, layoutPin1, layoutPin2,
          layoutPin3, layoutPin4, layoutPin5, layoutPin6, layoutPinHiddenInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
