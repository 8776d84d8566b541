/*
 * Gives typed access to the views of the fragment_register_vip_member layout, whose root is a
 * LinearLayout. Both inflate overloads produce the tree and pass it to bind. bind checks each
 * required child by id in a fixed order and throws on the first one that is absent. Once all are
 * found, they are stored with the root in final fields, so callers reach the form fields, payment
 * images, promo-code views and buttons directly.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Holds references only and sets no text, visibility or listeners on the views.
 */
public final class FragmentRegisterVipMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox agreementCheckBox;

  @NonNull
  public final ThemeTextView agreementTextView;

  @NonNull
  public final ImageView buttonMaster;

  @NonNull
  public final ImageView buttonUnipay;

  @NonNull
  public final ImageView buttonVisa;

  @NonNull
  public final ThemeEditText contactNoEditText;

  /**
   * Uses its own custom type, distinct from the ThemeTextView fields, so the layout element under
   * this id must be of that type for the lookup in bind to succeed cleanly.
   */
  @NonNull
  public final ThemeDialogTextView dateOfBirthDialogTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ThemeTextView orPayWithCCLabel;

  @NonNull
  public final ThemeTextView registerVipPriceTextView;

  @NonNull
  public final ConstraintLayout registerVipPromoLayout;

  @NonNull
  public final ImageView registerVipPromoRemoveImageView;

  @NonNull
  public final ThemeTextView registerVipPromoTextView;

  @NonNull
  public final ThemeButton upgradeButton;

  @NonNull
  public final ThemeButton upgradePromoCodeApply;

  @NonNull
  public final ThemeEditText upgradePromoCodeEditText;

  /**
   * Private so that instances come only from bind, once every argument is known to be non-null.
   */
  private FragmentRegisterVipMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox agreementCheckBox, @NonNull ThemeTextView agreementTextView,
      @NonNull ImageView buttonMaster, @NonNull ImageView buttonUnipay,
      @NonNull ImageView buttonVisa, @NonNull ThemeEditText contactNoEditText,
      @NonNull ThemeDialogTextView dateOfBirthDialogTextView, @NonNull ImageView imageView1,
      @NonNull ThemeTextView orPayWithCCLabel, @NonNull ThemeTextView registerVipPriceTextView,
      @NonNull ConstraintLayout registerVipPromoLayout,
      @NonNull ImageView registerVipPromoRemoveImageView,
      @NonNull ThemeTextView registerVipPromoTextView, @NonNull ThemeButton upgradeButton,
      @NonNull ThemeButton upgradePromoCodeApply,
      @NonNull ThemeEditText upgradePromoCodeEditText) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.buttonMaster = buttonMaster;
    this.buttonUnipay = buttonUnipay;
    this.buttonVisa = buttonVisa;
    this.contactNoEditText = contactNoEditText;
    this.dateOfBirthDialogTextView = dateOfBirthDialogTextView;
    this.imageView1 = imageView1;
    this.orPayWithCCLabel = orPayWithCCLabel;
    this.registerVipPriceTextView = registerVipPriceTextView;
    this.registerVipPromoLayout = registerVipPromoLayout;
    this.registerVipPromoRemoveImageView = registerVipPromoRemoveImageView;
    this.registerVipPromoTextView = registerVipPromoTextView;
    this.upgradeButton = upgradeButton;
    this.upgradePromoCodeApply = upgradePromoCodeApply;
    this.upgradePromoCodeEditText = upgradePromoCodeEditText;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same object that bind received as
   * rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static FragmentRegisterVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the inflated root rather than parent, so bind searches from the
    // layout itself; parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_register_vip_member, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterVipMemberBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still identifies the missing
    // view.
    int id;
    // Any lookup that returns null breaks out; the return inside runs only when all succeed, so
    // the lines after the block handle only the missing case.
    missingId: {
      id = R.id.agreementCheckBox;
      ThemeCheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      ThemeTextView agreementTextView = rootView.findViewById(id);
      if (agreementTextView == null) {
        break missingId;
      }

      // Three payment images use snake_case ids, button_master, button_unipay and button_visa,
      // while their fields are camel case, so search the layout by these ids.
      id = R.id.button_master;
      ImageView buttonMaster = rootView.findViewById(id);
      if (buttonMaster == null) {
        break missingId;
      }

      id = R.id.button_unipay;
      ImageView buttonUnipay = rootView.findViewById(id);
      if (buttonUnipay == null) {
        break missingId;
      }

      id = R.id.button_visa;
      ImageView buttonVisa = rootView.findViewById(id);
      if (buttonVisa == null) {
        break missingId;
      }

      id = R.id.contactNoEditText;
      ThemeEditText contactNoEditText = rootView.findViewById(id);
      if (contactNoEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthDialogTextView;
      ThemeDialogTextView dateOfBirthDialogTextView = rootView.findViewById(id);
      if (dateOfBirthDialogTextView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.orPayWithCCLabel;
      ThemeTextView orPayWithCCLabel = rootView.findViewById(id);
      if (orPayWithCCLabel == null) {
        break missingId;
      }

      id = R.id.registerVipPriceTextView;
      ThemeTextView registerVipPriceTextView = rootView.findViewById(id);
      if (registerVipPriceTextView == null) {
        break missingId;
      }

      // bind assigns the result of findViewById to ConstraintLayout, so a different element type
      // under this id fails with ClassCastException rather than with the missing-view error.
      id = R.id.registerVipPromoLayout;
      ConstraintLayout registerVipPromoLayout = rootView.findViewById(id);
      if (registerVipPromoLayout == null) {
        break missingId;
      }

      id = R.id.registerVipPromoRemoveImageView;
      ImageView registerVipPromoRemoveImageView = rootView.findViewById(id);
      if (registerVipPromoRemoveImageView == null) {
        break missingId;
      }

      id = R.id.registerVipPromoTextView;
      ThemeTextView registerVipPromoTextView = rootView.findViewById(id);
      if (registerVipPromoTextView == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      ThemeButton upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradePromoCodeApply;
      ThemeButton upgradePromoCodeApply = rootView.findViewById(id);
      if (upgradePromoCodeApply == null) {
        break missingId;
      }

      id = R.id.upgradePromoCodeEditText;
      ThemeEditText upgradePromoCodeEditText = rootView.findViewById(id);
      if (upgradePromoCodeEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new FragmentRegisterVipMemberBinding((LinearLayout) rootView, agreementCheckBox,
          agreementTextView, buttonMaster, buttonUnipay, buttonVisa, contactNoEditText,
          dateOfBirthDialogTextView, imageView1, orPayWithCCLabel, registerVipPriceTextView,
          registerVipPromoLayout, registerVipPromoRemoveImageView, registerVipPromoTextView,
          upgradeButton, upgradePromoCodeApply, upgradePromoCodeEditText);
    }
    // Example: if everything through upgradeButton is found but upgradePromoCodeApply is absent,
    // id is R.id.upgradePromoCodeApply and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
