/*
 * Wraps the store value top-up layout, whose root is a ScrollView, and holds direct references to
 * its fifteen child views so callers need no lookups of their own. Both inflate overloads end in
 * bind, which can also be called alone on a view that is already inflated. bind resolves every id
 * once, in a fixed order, and builds the object only when all of them are present. All fields are
 * final and set once in the private constructor, so the references stay fixed for the binding's
 * life and point at the views that existed when bind ran. If any view is absent, bind throws a
 * NullPointerException naming that resource id rather than returning a partial binding.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeHorizontalLineView;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentStoreValueTopUpBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpCurrentBalance;

  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpCurrentBalanceLabel;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueTopUpDivider;

  @NonNull
  public final ThemeEditText fragmentStoreValueTopUpEmailAddress;

  @NonNull
  public final ImageButton fragmentStoreValueTopUpMastercardButton;

  @NonNull
  public final ThemeButton fragmentStoreValueTopUpNextButton;

  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpOrPayWithCc;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueTopUpPackageDivider;

  @NonNull
  public final ThemeButton fragmentStoreValueTopUpPayWithOctopusButton;

  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpPaymentInformation;

  @NonNull
  public final RecyclerView fragmentStoreValueTopUpRecycler;

  @NonNull
  public final TextView fragmentStoreValueTopUpSelectLabel;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueTopUpTotalDivider;

  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpTotalPrice;

  @NonNull
  public final ImageButton fragmentStoreValueTopUpVisaButton;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under the root
   * for every argument.
   */
  private FragmentStoreValueTopUpBinding(@NonNull ScrollView rootScrollView,
      @NonNull ThemeTextView fragmentStoreValueTopUpCurrentBalance,
      @NonNull ThemeTextView fragmentStoreValueTopUpCurrentBalanceLabel,
      @NonNull ThemeHorizontalLineView fragmentStoreValueTopUpDivider,
      @NonNull ThemeEditText fragmentStoreValueTopUpEmailAddress,
      @NonNull ImageButton fragmentStoreValueTopUpMastercardButton,
      @NonNull ThemeButton fragmentStoreValueTopUpNextButton,
      @NonNull ThemeTextView fragmentStoreValueTopUpOrPayWithCc,
      @NonNull ThemeHorizontalLineView fragmentStoreValueTopUpPackageDivider,
      @NonNull ThemeButton fragmentStoreValueTopUpPayWithOctopusButton,
      @NonNull ThemeTextView fragmentStoreValueTopUpPaymentInformation,
      @NonNull RecyclerView fragmentStoreValueTopUpRecycler,
      @NonNull TextView fragmentStoreValueTopUpSelectLabel,
      @NonNull ThemeHorizontalLineView fragmentStoreValueTopUpTotalDivider,
      @NonNull ThemeTextView fragmentStoreValueTopUpTotalPrice,
      @NonNull ImageButton fragmentStoreValueTopUpVisaButton) {
    this.rootScrollView = rootScrollView;
    this.fragmentStoreValueTopUpCurrentBalance = fragmentStoreValueTopUpCurrentBalance;
    this.fragmentStoreValueTopUpCurrentBalanceLabel = fragmentStoreValueTopUpCurrentBalanceLabel;
    this.fragmentStoreValueTopUpDivider = fragmentStoreValueTopUpDivider;
    this.fragmentStoreValueTopUpEmailAddress = fragmentStoreValueTopUpEmailAddress;
    this.fragmentStoreValueTopUpMastercardButton = fragmentStoreValueTopUpMastercardButton;
    this.fragmentStoreValueTopUpNextButton = fragmentStoreValueTopUpNextButton;
    this.fragmentStoreValueTopUpOrPayWithCc = fragmentStoreValueTopUpOrPayWithCc;
    this.fragmentStoreValueTopUpPackageDivider = fragmentStoreValueTopUpPackageDivider;
    this.fragmentStoreValueTopUpPayWithOctopusButton = fragmentStoreValueTopUpPayWithOctopusButton;
    this.fragmentStoreValueTopUpPaymentInformation = fragmentStoreValueTopUpPaymentInformation;
    this.fragmentStoreValueTopUpRecycler = fragmentStoreValueTopUpRecycler;
    this.fragmentStoreValueTopUpSelectLabel = fragmentStoreValueTopUpSelectLabel;
    this.fragmentStoreValueTopUpTotalDivider = fragmentStoreValueTopUpTotalDivider;
    this.fragmentStoreValueTopUpTotalPrice = fragmentStoreValueTopUpTotalPrice;
    this.fragmentStoreValueTopUpVisaButton = fragmentStoreValueTopUpVisaButton;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentStoreValueTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for that
    // container; attaching is left to the explicit addView below, because false is passed here.
    View root = inflater.inflate(R.layout.fragment_store_value_top_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Each id is searched with findViewById under rootView, including rootView itself. Because each
   * result is assigned to a typed local, a view of another class fails with ClassCastException
   * instead of a null result.
   */
  @NonNull
  public static FragmentStoreValueTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if both balance views are found but the divider is not, id holds
      // R.id.fragment_store_value_top_up_divider at the break, and the exception names that
      // resource. Only the first missing view is reported, even when several are absent.
      id = R.id.fragment_store_value_top_up_current_balance;
      ThemeTextView fragmentStoreValueTopUpCurrentBalance = rootView.findViewById(id);
      if (fragmentStoreValueTopUpCurrentBalance == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_current_balance_label;
      ThemeTextView fragmentStoreValueTopUpCurrentBalanceLabel = rootView.findViewById(id);
      if (fragmentStoreValueTopUpCurrentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_divider;
      ThemeHorizontalLineView fragmentStoreValueTopUpDivider = rootView.findViewById(id);
      if (fragmentStoreValueTopUpDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_email_address;
      ThemeEditText fragmentStoreValueTopUpEmailAddress = rootView.findViewById(id);
      if (fragmentStoreValueTopUpEmailAddress == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_mastercard_button;
      ImageButton fragmentStoreValueTopUpMastercardButton = rootView.findViewById(id);
      if (fragmentStoreValueTopUpMastercardButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_next_button;
      ThemeButton fragmentStoreValueTopUpNextButton = rootView.findViewById(id);
      if (fragmentStoreValueTopUpNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_or_pay_with_cc;
      ThemeTextView fragmentStoreValueTopUpOrPayWithCc = rootView.findViewById(id);
      if (fragmentStoreValueTopUpOrPayWithCc == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_package_divider;
      ThemeHorizontalLineView fragmentStoreValueTopUpPackageDivider = rootView.findViewById(id);
      if (fragmentStoreValueTopUpPackageDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_pay_with_octopus_button;
      ThemeButton fragmentStoreValueTopUpPayWithOctopusButton = rootView.findViewById(id);
      if (fragmentStoreValueTopUpPayWithOctopusButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_payment_information;
      ThemeTextView fragmentStoreValueTopUpPaymentInformation = rootView.findViewById(id);
      if (fragmentStoreValueTopUpPaymentInformation == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_recycler;
      RecyclerView fragmentStoreValueTopUpRecycler = rootView.findViewById(id);
      if (fragmentStoreValueTopUpRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_select_label;
      TextView fragmentStoreValueTopUpSelectLabel = rootView.findViewById(id);
      if (fragmentStoreValueTopUpSelectLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_total_divider;
      ThemeHorizontalLineView fragmentStoreValueTopUpTotalDivider = rootView.findViewById(id);
      if (fragmentStoreValueTopUpTotalDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_total_price;
      ThemeTextView fragmentStoreValueTopUpTotalPrice = rootView.findViewById(id);
      if (fragmentStoreValueTopUpTotalPrice == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_visa_button;
      ImageButton fragmentStoreValueTopUpVisaButton = rootView.findViewById(id);
      if (fragmentStoreValueTopUpVisaButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires rootView itself to be a
      // ScrollView, and any other root class throws ClassCastException here.
      return new FragmentStoreValueTopUpBinding((ScrollView) rootView,
          fragmentStoreValueTopUpCurrentBalance, fragmentStoreValueTopUpCurrentBalanceLabel,
          fragmentStoreValueTopUpDivider, fragmentStoreValueTopUpEmailAddress,
          fragmentStoreValueTopUpMastercardButton, fragmentStoreValueTopUpNextButton,
          fragmentStoreValueTopUpOrPayWithCc, fragmentStoreValueTopUpPackageDivider,
          fragmentStoreValueTopUpPayWithOctopusButton, fragmentStoreValueTopUpPaymentInformation,
          fragmentStoreValueTopUpRecycler, fragmentStoreValueTopUpSelectLabel,
          fragmentStoreValueTopUpTotalDivider, fragmentStoreValueTopUpTotalPrice,
          fragmentStoreValueTopUpVisaButton);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message identifies which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
