/*
 * Gives typed access to the coupon code item layout, a card holding a coupon code text and a
 * delete image. Callers either inflate the layout, which then runs bind, or call bind on a view
 * they already have. bind finds each child by id and also exposes the root card under a second
 * field. A missing child makes bind throw a NullPointerException naming that id, so no field of a
 * returned binding is null.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class ViewHolderCouponCodeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView viewHolderCouponCode;

  @NonNull
  public final ImageView viewHolderCouponCodeDelete;

  @NonNull
  public final CardView viewHolderECouponCardView;

  private ViewHolderCouponCodeItemBinding(@NonNull CardView rootView,
      @NonNull TextView viewHolderCouponCode, @NonNull ImageView viewHolderCouponCodeDelete,
      @NonNull CardView viewHolderECouponCardView) {
    this.rootView = rootView;
    this.viewHolderCouponCode = viewHolderCouponCode;
    this.viewHolderCouponCodeDelete = viewHolderCouponCodeDelete;
    this.viewHolderECouponCardView = viewHolderECouponCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCouponCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCouponCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters, and bind must receive the inflated root rather than the parent that
    // LayoutInflater would return on attaching.
    View root = inflater.inflate(R.layout.view_holder_coupon_code_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCouponCodeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the id that was missing. If both the
    // code text and the delete image are absent, the code text's id is reported because it is
    // checked first.
    missingId: {
      id = R.id.view_holder_coupon_code;
      TextView viewHolderCouponCode = rootView.findViewById(id);
      if (viewHolderCouponCode == null) {
        break missingId;
      }

      id = R.id.view_holder_coupon_code_delete;
      ImageView viewHolderCouponCodeDelete = rootView.findViewById(id);
      if (viewHolderCouponCodeDelete == null) {
        break missingId;
      }

      // The root itself is the card, so this field and getRoot return the same object. The cast
      // runs after the child lookups, so a missing child is reported before a root that is not a
      // CardView throws ClassCastException.
      CardView viewHolderECouponCardView = (CardView) rootView;

      return new ViewHolderCouponCodeItemBinding((CardView) rootView, viewHolderCouponCode,
          viewHolderCouponCodeDelete, viewHolderECouponCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
