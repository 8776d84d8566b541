/*
 * Wraps the inflated confirm-payment layout and exposes its twenty child views as typed, final
 * fields, so callers do not repeat lookups. Control enters through either inflate overload, which
 * inflates the layout resource and hands the root to bind, or directly through bind when a root
 * view already exists. bind looks up each child by id in a fixed order inside a labelled block. It
 * calls the private constructor only once every lookup has succeeded; the first absent id aborts
 * with a NullPointerException naming that resource. getRoot returns the ConstraintLayout under
 * which all the fields live.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeHorizontalLineView;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.ThemeVerticalLineView;

/**
 * Instances come only from bind, since the constructor is private, so every instance holds
 * non-null references in all of its view fields.
 */
public final class FragmentStoreValueConfirmPaymentBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot so the ViewBinding
   * contract returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and holds a view that bind found
   * under rootView; because bind aborts on any null lookup, none of them is null once an instance
   * exists.
   */
  @NonNull
  public final ImageView fragmentStoreValueConfirmPaymentCardImage;

  @NonNull
  public final ThemeVerticalLineView fragmentStoreValueConfirmPaymentCurrentBalanceVertical;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueConfirmPaymentDivider;

  /**
   * Value and label pairs such as NewBalance and NewBalanceLabel are separate views with separate
   * ids, so both must exist in the layout or bind throws.
   */
  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentNewBalance;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentNewBalanceLabel;

  @NonNull
  public final ThemeVerticalLineView fragmentStoreValueConfirmPaymentNewBalanceVertical;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentPaymentInfoLabel;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentServiceCharge;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueConfirmPaymentServiceChargeDivider;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentServiceChargeLabel;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalance;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTopUpDetails;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValue;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValueLabel;

  @NonNull
  public final ThemeVerticalLineView fragmentStoreValueConfirmPaymentTopUpValueVertical;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTotalAmount;

  @NonNull
  public final ThemeTextView fragmentStoreValueConfirmPaymentTotalAmountLabel;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueConfirmPaymentTotalDivider;

  /**
   * The only ThemeButton here; its field name follows its resource id
   * fragment_store_value_payment_confirm_button rather than the
   * fragment_store_value_confirm_payment prefix the other fields share.
   */
  @NonNull
  public final ThemeButton fragmentStoreValuePaymentConfirmButton;

  /**
   * Called only from bind after every lookup succeeded; the parameter order must match the
   * argument order in bind's return statement, because many parameters share a type and a swap
   * would still compile but bind the wrong view to a field.
   */
  private FragmentStoreValueConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentStoreValueConfirmPaymentCardImage,
      @NonNull ThemeVerticalLineView fragmentStoreValueConfirmPaymentCurrentBalanceVertical,
      @NonNull ThemeHorizontalLineView fragmentStoreValueConfirmPaymentDivider,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentNewBalance,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentNewBalanceLabel,
      @NonNull ThemeVerticalLineView fragmentStoreValueConfirmPaymentNewBalanceVertical,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentPaymentInfoLabel,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentServiceCharge,
      @NonNull ThemeHorizontalLineView fragmentStoreValueConfirmPaymentServiceChargeDivider,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentServiceChargeLabel,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalance,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTopUpDetails,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValue,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValueLabel,
      @NonNull ThemeVerticalLineView fragmentStoreValueConfirmPaymentTopUpValueVertical,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTotalAmount,
      @NonNull ThemeTextView fragmentStoreValueConfirmPaymentTotalAmountLabel,
      @NonNull ThemeHorizontalLineView fragmentStoreValueConfirmPaymentTotalDivider,
      @NonNull ThemeButton fragmentStoreValuePaymentConfirmButton) {
    this.rootView = rootView;
    this.fragmentStoreValueConfirmPaymentCardImage = fragmentStoreValueConfirmPaymentCardImage;
    this.fragmentStoreValueConfirmPaymentCurrentBalanceVertical = fragmentStoreValueConfirmPaymentCurrentBalanceVertical;
    this.fragmentStoreValueConfirmPaymentDivider = fragmentStoreValueConfirmPaymentDivider;
    this.fragmentStoreValueConfirmPaymentNewBalance = fragmentStoreValueConfirmPaymentNewBalance;
    this.fragmentStoreValueConfirmPaymentNewBalanceLabel = fragmentStoreValueConfirmPaymentNewBalanceLabel;
    this.fragmentStoreValueConfirmPaymentNewBalanceVertical = fragmentStoreValueConfirmPaymentNewBalanceVertical;
    this.fragmentStoreValueConfirmPaymentPaymentInfoLabel = fragmentStoreValueConfirmPaymentPaymentInfoLabel;
    this.fragmentStoreValueConfirmPaymentServiceCharge = fragmentStoreValueConfirmPaymentServiceCharge;
    this.fragmentStoreValueConfirmPaymentServiceChargeDivider = fragmentStoreValueConfirmPaymentServiceChargeDivider;
    this.fragmentStoreValueConfirmPaymentServiceChargeLabel = fragmentStoreValueConfirmPaymentServiceChargeLabel;
    this.fragmentStoreValueConfirmPaymentTopUpCurrentBalance = fragmentStoreValueConfirmPaymentTopUpCurrentBalance;
    this.fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel = fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel;
    this.fragmentStoreValueConfirmPaymentTopUpDetails = fragmentStoreValueConfirmPaymentTopUpDetails;
    this.fragmentStoreValueConfirmPaymentTopUpPackageValue = fragmentStoreValueConfirmPaymentTopUpPackageValue;
    this.fragmentStoreValueConfirmPaymentTopUpPackageValueLabel = fragmentStoreValueConfirmPaymentTopUpPackageValueLabel;
    this.fragmentStoreValueConfirmPaymentTopUpValueVertical = fragmentStoreValueConfirmPaymentTopUpValueVertical;
    this.fragmentStoreValueConfirmPaymentTotalAmount = fragmentStoreValueConfirmPaymentTotalAmount;
    this.fragmentStoreValueConfirmPaymentTotalAmountLabel = fragmentStoreValueConfirmPaymentTotalAmountLabel;
    this.fragmentStoreValueConfirmPaymentTotalDivider = fragmentStoreValueConfirmPaymentTotalDivider;
    this.fragmentStoreValuePaymentConfirmButton = fragmentStoreValuePaymentConfirmButton;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant ConstraintLayout return, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a parent and is not
   * attached, leaving the caller to place it.
   */
  @NonNull
  public static FragmentStoreValueConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, so the parent only
    // supplies layout params during inflation and the returned view is the layout's own root
    // rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_store_value_confirm_payment, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure happens with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout holding all
   * twenty ids; findViewById searches the view and its descendants.
   */
  @NonNull
  public static FragmentStoreValueConfirmPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labelled block used as a forward jump: every break skips the constructor call and lands on
    // the error path after the block, while a full pass returns from inside it, so the code after
    // the block runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so at a break it still names the view that was
      // missing.
      id = R.id.fragment_store_value_confirm_payment_card_image;
      // findViewById is generic, so a view with the right id but an incompatible class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView fragmentStoreValueConfirmPaymentCardImage = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentCardImage == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_current_balance_vertical;
      ThemeVerticalLineView fragmentStoreValueConfirmPaymentCurrentBalanceVertical = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentCurrentBalanceVertical == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_divider;
      ThemeHorizontalLineView fragmentStoreValueConfirmPaymentDivider = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_new_balance;
      ThemeTextView fragmentStoreValueConfirmPaymentNewBalance = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentNewBalance == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_new_balance_label;
      ThemeTextView fragmentStoreValueConfirmPaymentNewBalanceLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentNewBalanceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_new_balance_vertical;
      ThemeVerticalLineView fragmentStoreValueConfirmPaymentNewBalanceVertical = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentNewBalanceVertical == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_payment_info_label;
      ThemeTextView fragmentStoreValueConfirmPaymentPaymentInfoLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentPaymentInfoLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_service_charge;
      ThemeTextView fragmentStoreValueConfirmPaymentServiceCharge = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentServiceCharge == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_service_charge_divider;
      ThemeHorizontalLineView fragmentStoreValueConfirmPaymentServiceChargeDivider = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentServiceChargeDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_service_charge_label;
      ThemeTextView fragmentStoreValueConfirmPaymentServiceChargeLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentServiceChargeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_current_balance;
      ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalance = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpCurrentBalance == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_current_balance_label;
      ThemeTextView fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_details;
      ThemeTextView fragmentStoreValueConfirmPaymentTopUpDetails = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpDetails == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_package_value;
      ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValue = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpPackageValue == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_package_value_label;
      ThemeTextView fragmentStoreValueConfirmPaymentTopUpPackageValueLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpPackageValueLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_top_up_value_vertical;
      ThemeVerticalLineView fragmentStoreValueConfirmPaymentTopUpValueVertical = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTopUpValueVertical == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_total_amount;
      ThemeTextView fragmentStoreValueConfirmPaymentTotalAmount = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTotalAmount == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_total_amount_label;
      ThemeTextView fragmentStoreValueConfirmPaymentTotalAmountLabel = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_confirm_payment_total_divider;
      ThemeHorizontalLineView fragmentStoreValueConfirmPaymentTotalDivider = rootView.findViewById(id);
      if (fragmentStoreValueConfirmPaymentTotalDivider == null) {
        break missingId;
      }

      // Checked last; if only the button is absent, all nineteen earlier lookups still run before
      // the error is thrown.
      id = R.id.fragment_store_value_payment_confirm_button;
      ThemeButton fragmentStoreValuePaymentConfirmButton = rootView.findViewById(id);
      if (fragmentStoreValuePaymentConfirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even after all children were found.
      return new FragmentStoreValueConfirmPaymentBinding((ConstraintLayout) rootView,
          fragmentStoreValueConfirmPaymentCardImage, fragmentStoreValueConfirmPaymentCurrentBalanceVertical,
          fragmentStoreValueConfirmPaymentDivider, fragmentStoreValueConfirmPaymentNewBalance,
          fragmentStoreValueConfirmPaymentNewBalanceLabel,
          fragmentStoreValueConfirmPaymentNewBalanceVertical, fragmentStoreValueConfirmPaymentPaymentInfoLabel,
          fragmentStoreValueConfirmPaymentServiceCharge, fragmentStoreValueConfirmPaymentServiceChargeDivider,
          fragmentStoreValueConfirmPaymentServiceChargeLabel, fragmentStoreValueConfirmPaymentTopUpCurrentBalance,
          fragmentStoreValueConfirmPaymentTopUpCurrentBalanceLabel,
          fragmentStoreValueConfirmPaymentTopUpDetails, fragmentStoreValueConfirmPaymentTopUpPackageValue,
          fragmentStoreValueConfirmPaymentTopUpPackageValueLabel,
          fragmentStoreValueConfirmPaymentTopUpValueVertical, fragmentStoreValueConfirmPaymentTotalAmount,
          fragmentStoreValueConfirmPaymentTotalAmountLabel, fragmentStoreValueConfirmPaymentTotalDivider,
          fragmentStoreValuePaymentConfirmButton);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry; for example,
    // a missing divider yields ...:id/fragment_store_value_confirm_payment_divider, which is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
