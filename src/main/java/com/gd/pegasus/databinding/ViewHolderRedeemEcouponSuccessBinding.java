/*
 * Binds the redeem-success card layout: an info image, a quantity ThemeTextView and a title text,
 * plus the root card exposed twice. inflate creates the layout and passes it to bind. bind looks
 * up the three children by id in order, and the first one missing ends it with a
 * NullPointerException naming that id.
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
import com.gd.pegasus.custom.ThemeTextView;

public final class ViewHolderRedeemEcouponSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView viewHolderECouponCardView;

  @NonNull
  public final ImageView viewHolderRedeemEcouponInfo;

  @NonNull
  public final ThemeTextView viewHolderRedeemEcouponQuantity;

  @NonNull
  public final TextView viewHolderRedeemEcouponTitle;

  private ViewHolderRedeemEcouponSuccessBinding(@NonNull CardView rootView,
      @NonNull CardView viewHolderECouponCardView, @NonNull ImageView viewHolderRedeemEcouponInfo,
      @NonNull ThemeTextView viewHolderRedeemEcouponQuantity,
      @NonNull TextView viewHolderRedeemEcouponTitle) {
    this.rootView = rootView;
    this.viewHolderECouponCardView = viewHolderECouponCardView;
    this.viewHolderRedeemEcouponInfo = viewHolderRedeemEcouponInfo;
    this.viewHolderRedeemEcouponQuantity = viewHolderRedeemEcouponQuantity;
    this.viewHolderRedeemEcouponTitle = viewHolderRedeemEcouponTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRedeemEcouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRedeemEcouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns the new root, which bind needs,
    // and not the parent.
    View root = inflater.inflate(R.layout.view_holder_redeem_ecoupon_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRedeemEcouponSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break reports the first missing one. If the info
    // image and the title are both gone, the info id is named.
    missingId: {
      // The root is cast before the lookups, so a root that is not a card throws
      // ClassCastException first.
      CardView viewHolderECouponCardView = (CardView) rootView;

      id = R.id.view_holder_redeem_ecoupon_info;
      ImageView viewHolderRedeemEcouponInfo = rootView.findViewById(id);
      if (viewHolderRedeemEcouponInfo == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_quantity;
      ThemeTextView viewHolderRedeemEcouponQuantity = rootView.findViewById(id);
      if (viewHolderRedeemEcouponQuantity == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_title;
      // The title is typed only as TextView here, so any TextView subclass under this id passes
      // the cast, unlike bindings that require AppCompatTextView for the same id.
      TextView viewHolderRedeemEcouponTitle = rootView.findViewById(id);
      if (viewHolderRedeemEcouponTitle == null) {
        break missingId;
      }

      return new ViewHolderRedeemEcouponSuccessBinding((CardView) rootView,
          viewHolderECouponCardView, viewHolderRedeemEcouponInfo, viewHolderRedeemEcouponQuantity,
          viewHolderRedeemEcouponTitle);
    }
    // The message uses the resource name of the missing id. An id with no resource entry makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
