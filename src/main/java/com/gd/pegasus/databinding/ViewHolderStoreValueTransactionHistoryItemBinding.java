/*
 * Binds the card layout for one stored-value transaction row, holding the card root and four text
 * views for amount, channel, date-time and type. Callers either inflate the layout through one of
 * the inflate overloads, both of which end in bind, or pass an existing view straight to bind.
 * bind looks up each child by id and builds the holder only when all four are found.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class ViewHolderStoreValueTransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ThemeTextView viewHolderStoreValueTransactionAmount;

  @NonNull
  public final ThemeTextView viewHolderStoreValueTransactionChannel;

  @NonNull
  public final ThemeTextView viewHolderStoreValueTransactionDateTime;

  @NonNull
  public final ThemeTextView viewHolderStoreValueTransactionType;

  /**
   * Private, so bind is the only place instances come from, and each field is non-null once an
   * instance exists.
   */
  private ViewHolderStoreValueTransactionHistoryItemBinding(@NonNull CardView rootView,
      @NonNull ThemeTextView viewHolderStoreValueTransactionAmount,
      @NonNull ThemeTextView viewHolderStoreValueTransactionChannel,
      @NonNull ThemeTextView viewHolderStoreValueTransactionDateTime,
      @NonNull ThemeTextView viewHolderStoreValueTransactionType) {
    this.rootView = rootView;
    this.viewHolderStoreValueTransactionAmount = viewHolderStoreValueTransactionAmount;
    this.viewHolderStoreValueTransactionChannel = viewHolderStoreValueTransactionChannel;
    this.viewHolderStoreValueTransactionDateTime = viewHolderStoreValueTransactionDateTime;
    this.viewHolderStoreValueTransactionType = viewHolderStoreValueTransactionType;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderStoreValueTransactionHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderStoreValueTransactionHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view by hand below, so
    // the returned root is always the card itself rather than the parent; passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_store_value_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderStoreValueTransactionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the id that was not found; for example, if the channel view is absent, id is the
    // channel id and the exception names that resource.
    missingId: {
      id = R.id.viewHolderStoreValueTransactionAmount;
      ThemeTextView viewHolderStoreValueTransactionAmount = rootView.findViewById(id);
      if (viewHolderStoreValueTransactionAmount == null) {
        break missingId;
      }

      id = R.id.viewHolderStoreValueTransactionChannel;
      ThemeTextView viewHolderStoreValueTransactionChannel = rootView.findViewById(id);
      if (viewHolderStoreValueTransactionChannel == null) {
        break missingId;
      }

      id = R.id.viewHolderStoreValueTransactionDateTime;
      ThemeTextView viewHolderStoreValueTransactionDateTime = rootView.findViewById(id);
      if (viewHolderStoreValueTransactionDateTime == null) {
        break missingId;
      }

      id = R.id.viewHolderStoreValueTransactionType;
      ThemeTextView viewHolderStoreValueTransactionType = rootView.findViewById(id);
      if (viewHolderStoreValueTransactionType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, otherwise a ClassCastException is
      // thrown here.
      return new ViewHolderStoreValueTransactionHistoryItemBinding((CardView) rootView,
          viewHolderStoreValueTransactionAmount, viewHolderStoreValueTransactionChannel,
          viewHolderStoreValueTransactionDateTime, viewHolderStoreValueTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
