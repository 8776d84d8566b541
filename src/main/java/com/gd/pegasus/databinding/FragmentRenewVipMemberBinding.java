/*
 * Holds typed references into the R.layout.fragment_renew_vip_member view tree: its root
 * LinearLayout plus eleven child views found by id. Both inflate overloads inflate the layout and
 * then call bind, and bind can also be called directly on an existing tree. bind looks up the
 * children in a fixed order and builds the object only when every one of them exists. Each public
 * field is therefore set once, in the constructor, and is never null afterwards.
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
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentRenewVipMemberBinding implements ViewBinding {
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

  @NonNull
  public final ThemeDialogTextView dateOfBirthDialogTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ThemeTextView orPayWithCCLabel;

  @NonNull
  public final ThemeTextView registerVipPriceTextView;

  @NonNull
  public final ThemeButton upgradeButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRenewVipMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox agreementCheckBox, @NonNull ThemeTextView agreementTextView,
      @NonNull ImageView buttonMaster, @NonNull ImageView buttonUnipay,
      @NonNull ImageView buttonVisa, @NonNull ThemeEditText contactNoEditText,
      @NonNull ThemeDialogTextView dateOfBirthDialogTextView, @NonNull ImageView imageView1,
      @NonNull ThemeTextView orPayWithCCLabel, @NonNull ThemeTextView registerVipPriceTextView,
      @NonNull ThemeButton upgradeButton) {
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
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached root and must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_renew_vip_member, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewVipMemberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block has no normal exit because its last statement returns, so the code after it runs
    // only after a break.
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

      id = R.id.upgradeButton;
      ThemeButton upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The LinearLayout cast comes after them,
      // so a wrong root type is reported only after every child resolved.
      return new FragmentRenewVipMemberBinding((LinearLayout) rootView, agreementCheckBox,
          agreementTextView, buttonMaster, buttonUnipay, buttonVisa, contactNoEditText,
          dateOfBirthDialogTextView, imageView1, orPayWithCCLabel, registerVipPriceTextView,
          upgradeButton);
    }
    // Example: if both agreement views exist but button_master does not, id still holds
    // R.id.button_master here, and the message ends with a name of the form
    // package:id/button_master.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
