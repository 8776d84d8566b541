/*
 * Holds typed references to the views of the fragment_store_value_balance_history layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind. Bind looks up each of the sixteen required child views by id and hands
 * them, with the root, to the private constructor. The first id that cannot be found stops the
 * lookups and becomes a NullPointerException naming that resource, so an instance exists only when
 * every view was present. All fields are final and set once, so one instance mirrors one inflated
 * hierarchy.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeHorizontalLineView;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentStoreValueBalanceHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeTextView fragmentStoreValueAccountDeactivatedMessage;

  @NonNull
  public final ThemeButton fragmentStoreValueAccountStatusActivateButton;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references. The two groups let whole sets of views be shown or hidden at once.
   */
  @NonNull
  public final Group fragmentStoreValueAccountStatusActivateGroup;

  @NonNull
  public final Group fragmentStoreValueAccountStatusActivatedGroup;

  @NonNull
  public final ThemeTextView fragmentStoreValueAccountStatusDesc;

  @NonNull
  public final ThemeTextView fragmentStoreValueBalance;

  @NonNull
  public final ThemeTextView fragmentStoreValueBalanceLabel;

  @NonNull
  public final ThemeHorizontalLineView fragmentStoreValueDivider;

  @NonNull
  public final ThemeTextView fragmentStoreValueMemberName;

  /**
   * Typed as ThemeTextView rather than ThemeButton, so button-specific API needs a cast. If the
   * layout held another class under this id, the assignment in bind would throw a
   * ClassCastException.
   */
  @NonNull
  public final ThemeTextView fragmentStoreValueTopUpButton;

  @NonNull
  public final ThemeTextView fragmentStoreValueTransactionHistoryEndDate;

  @NonNull
  public final ThemeTextView fragmentStoreValueTransactionHistoryLabel;

  @NonNull
  public final ThemeTextView fragmentStoreValueTransactionHistoryNoRecords;

  /**
   * The binding holds only the reference, so the caller must set the adapter and layout manager
   * before any records show.
   */
  @NonNull
  public final RecyclerView fragmentStoreValueTransactionHistoryRecycler;

  @NonNull
  public final ThemeTextView fragmentStoreValueTransactionHistoryStartDate;

  @NonNull
  public final ThemeTextView fragmentStoreValueTransactionHistoryTo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentStoreValueBalanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeTextView fragmentStoreValueAccountDeactivatedMessage,
      @NonNull ThemeButton fragmentStoreValueAccountStatusActivateButton,
      @NonNull Group fragmentStoreValueAccountStatusActivateGroup,
      @NonNull Group fragmentStoreValueAccountStatusActivatedGroup,
      @NonNull ThemeTextView fragmentStoreValueAccountStatusDesc,
      @NonNull ThemeTextView fragmentStoreValueBalance,
      @NonNull ThemeTextView fragmentStoreValueBalanceLabel,
      @NonNull ThemeHorizontalLineView fragmentStoreValueDivider,
      @NonNull ThemeTextView fragmentStoreValueMemberName,
      @NonNull ThemeTextView fragmentStoreValueTopUpButton,
      @NonNull ThemeTextView fragmentStoreValueTransactionHistoryEndDate,
      @NonNull ThemeTextView fragmentStoreValueTransactionHistoryLabel,
      @NonNull ThemeTextView fragmentStoreValueTransactionHistoryNoRecords,
      @NonNull RecyclerView fragmentStoreValueTransactionHistoryRecycler,
      @NonNull ThemeTextView fragmentStoreValueTransactionHistoryStartDate,
      @NonNull ThemeTextView fragmentStoreValueTransactionHistoryTo) {
    this.rootView = rootView;
    this.fragmentStoreValueAccountDeactivatedMessage = fragmentStoreValueAccountDeactivatedMessage;
    this.fragmentStoreValueAccountStatusActivateButton = fragmentStoreValueAccountStatusActivateButton;
    this.fragmentStoreValueAccountStatusActivateGroup = fragmentStoreValueAccountStatusActivateGroup;
    this.fragmentStoreValueAccountStatusActivatedGroup = fragmentStoreValueAccountStatusActivatedGroup;
    this.fragmentStoreValueAccountStatusDesc = fragmentStoreValueAccountStatusDesc;
    this.fragmentStoreValueBalance = fragmentStoreValueBalance;
    this.fragmentStoreValueBalanceLabel = fragmentStoreValueBalanceLabel;
    this.fragmentStoreValueDivider = fragmentStoreValueDivider;
    this.fragmentStoreValueMemberName = fragmentStoreValueMemberName;
    this.fragmentStoreValueTopUpButton = fragmentStoreValueTopUpButton;
    this.fragmentStoreValueTransactionHistoryEndDate = fragmentStoreValueTransactionHistoryEndDate;
    this.fragmentStoreValueTransactionHistoryLabel = fragmentStoreValueTransactionHistoryLabel;
    this.fragmentStoreValueTransactionHistoryNoRecords = fragmentStoreValueTransactionHistoryNoRecords;
    this.fragmentStoreValueTransactionHistoryRecycler = fragmentStoreValueTransactionHistoryRecycler;
    this.fragmentStoreValueTransactionHistoryStartDate = fragmentStoreValueTransactionHistoryStartDate;
    this.fragmentStoreValueTransactionHistoryTo = fragmentStoreValueTransactionHistoryTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, the same object on every call, for use as the screen's
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentStoreValueBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params
    // here. Attaching is done below by addView, which lets this method get the layout root back
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_store_value_balance_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the same missing-view check applies to inflated and
    // existing hierarchies.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreValueBalanceHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id of the view that was not
    // found. Lookups run in this fixed order, so when two views are missing only the earlier one
    // is reported.
    missingId: {
      id = R.id.fragment_store_value_account_deactivated_message;
      // findViewById searches rootView and its descendants and returns null when nothing matches,
      // which is the only case handled by the break.
      ThemeTextView fragmentStoreValueAccountDeactivatedMessage = rootView.findViewById(id);
      if (fragmentStoreValueAccountDeactivatedMessage == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_account_status_activate_button;
      ThemeButton fragmentStoreValueAccountStatusActivateButton = rootView.findViewById(id);
      if (fragmentStoreValueAccountStatusActivateButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_account_status_activate_group;
      Group fragmentStoreValueAccountStatusActivateGroup = rootView.findViewById(id);
      if (fragmentStoreValueAccountStatusActivateGroup == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_account_status_activated_group;
      Group fragmentStoreValueAccountStatusActivatedGroup = rootView.findViewById(id);
      if (fragmentStoreValueAccountStatusActivatedGroup == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_account_status_desc;
      ThemeTextView fragmentStoreValueAccountStatusDesc = rootView.findViewById(id);
      if (fragmentStoreValueAccountStatusDesc == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_balance;
      ThemeTextView fragmentStoreValueBalance = rootView.findViewById(id);
      if (fragmentStoreValueBalance == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_balance_label;
      ThemeTextView fragmentStoreValueBalanceLabel = rootView.findViewById(id);
      if (fragmentStoreValueBalanceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_divider;
      ThemeHorizontalLineView fragmentStoreValueDivider = rootView.findViewById(id);
      if (fragmentStoreValueDivider == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_member_name;
      ThemeTextView fragmentStoreValueMemberName = rootView.findViewById(id);
      if (fragmentStoreValueMemberName == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_top_up_button;
      ThemeTextView fragmentStoreValueTopUpButton = rootView.findViewById(id);
      if (fragmentStoreValueTopUpButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_end_date;
      ThemeTextView fragmentStoreValueTransactionHistoryEndDate = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryEndDate == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_label;
      ThemeTextView fragmentStoreValueTransactionHistoryLabel = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryLabel == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_no_records;
      ThemeTextView fragmentStoreValueTransactionHistoryNoRecords = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryNoRecords == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_recycler;
      RecyclerView fragmentStoreValueTransactionHistoryRecycler = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_start_date;
      ThemeTextView fragmentStoreValueTransactionHistoryStartDate = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryStartDate == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_transaction_history_to;
      ThemeTextView fragmentStoreValueTransactionHistoryTo = rootView.findViewById(id);
      if (fragmentStoreValueTransactionHistoryTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentStoreValueBalanceHistoryBinding((ConstraintLayout) rootView,
          fragmentStoreValueAccountDeactivatedMessage, fragmentStoreValueAccountStatusActivateButton,
          fragmentStoreValueAccountStatusActivateGroup,
          fragmentStoreValueAccountStatusActivatedGroup, fragmentStoreValueAccountStatusDesc,
          fragmentStoreValueBalance, fragmentStoreValueBalanceLabel, fragmentStoreValueDivider,
          fragmentStoreValueMemberName, fragmentStoreValueTopUpButton,
          fragmentStoreValueTransactionHistoryEndDate, fragmentStoreValueTransactionHistoryLabel,
          fragmentStoreValueTransactionHistoryNoRecords,
          fragmentStoreValueTransactionHistoryRecycler,
          fragmentStoreValueTransactionHistoryStartDate, fragmentStoreValueTransactionHistoryTo);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name: a
    // hierarchy lacking the divider gives a name ending in id/fragment_store_value_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
