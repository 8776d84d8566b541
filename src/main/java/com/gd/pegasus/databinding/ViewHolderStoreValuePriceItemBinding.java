/*
 * Binds the store value price item card, whose children are a ConstraintLayout and two
 * ThemeTextViews for the item name and sale amount. inflate builds the layout and hands its root
 * to bind. bind finds each child by id in order and throws a NullPointerException naming the first
 * id absent. Unlike the e-coupon bindings, the root card has no separate named field and is
 * reached only through getRoot.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class ViewHolderStoreValuePriceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout viewHolderStoreValueLayout;

  @NonNull
  public final ThemeTextView viewHolderStoreValuePriceItemName;

  @NonNull
  public final ThemeTextView viewHolderStoreValuePriceItemSaleAmount;

  private ViewHolderStoreValuePriceItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout viewHolderStoreValueLayout,
      @NonNull ThemeTextView viewHolderStoreValuePriceItemName,
      @NonNull ThemeTextView viewHolderStoreValuePriceItemSaleAmount) {
    this.rootView = rootView;
    this.viewHolderStoreValueLayout = viewHolderStoreValueLayout;
    this.viewHolderStoreValuePriceItemName = viewHolderStoreValuePriceItemName;
    this.viewHolderStoreValuePriceItemSaleAmount = viewHolderStoreValuePriceItemSaleAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderStoreValuePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderStoreValuePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done after the call, so the value
    // passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_holder_store_value_price_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderStoreValuePriceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id keeps the id being searched, so with both the layout and the sale amount missing, the
      // layout id is reported because it is checked first.
      id = R.id.view_holder_store_value_layout;
      ConstraintLayout viewHolderStoreValueLayout = rootView.findViewById(id);
      if (viewHolderStoreValueLayout == null) {
        break missingId;
      }

      id = R.id.view_holder_store_value_price_item_name;
      ThemeTextView viewHolderStoreValuePriceItemName = rootView.findViewById(id);
      if (viewHolderStoreValuePriceItemName == null) {
        break missingId;
      }

      id = R.id.view_holder_store_value_price_item_sale_amount;
      ThemeTextView viewHolderStoreValuePriceItemSaleAmount = rootView.findViewById(id);
      if (viewHolderStoreValuePriceItemSaleAmount == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups, so a missing child is reported before
      // a non-card root throws ClassCastException.
      return new ViewHolderStoreValuePriceItemBinding((CardView) rootView, viewHolderStoreValueLayout,
          viewHolderStoreValuePriceItemName, viewHolderStoreValuePriceItemSaleAmount);
    }
    // getResourceName supplies the readable id for the message, or throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
