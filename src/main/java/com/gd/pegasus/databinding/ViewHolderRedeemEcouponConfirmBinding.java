/*
 * Binds the redeem-confirm card layout, whose children are add and minus buttons, an info image, a
 * points text, a quantity ThemeTextView and an AppCompatTextView title. inflate creates the layout
 * and passes its root to bind. bind resolves the six children by id in a fixed order and wraps
 * them with the root card. If any child is absent, bind throws a NullPointerException naming the
 * first missing id and builds no binding.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class ViewHolderRedeemEcouponConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView viewHolderECouponCardView;

  @NonNull
  public final Button viewHolderRedeemEcouponAdd;

  @NonNull
  public final ImageView viewHolderRedeemEcouponInfo;

  @NonNull
  public final Button viewHolderRedeemEcouponMinus;

  @NonNull
  public final TextView viewHolderRedeemEcouponPointsRequired;

  @NonNull
  public final ThemeTextView viewHolderRedeemEcouponQuantity;

  @NonNull
  public final AppCompatTextView viewHolderRedeemEcouponTitle;

  /**
   * bind passes the same root card both as rootView and as viewHolderECouponCardView, so either
   * reference reaches the card.
   */
  private ViewHolderRedeemEcouponConfirmBinding(@NonNull CardView rootView,
      @NonNull CardView viewHolderECouponCardView, @NonNull Button viewHolderRedeemEcouponAdd,
      @NonNull ImageView viewHolderRedeemEcouponInfo, @NonNull Button viewHolderRedeemEcouponMinus,
      @NonNull TextView viewHolderRedeemEcouponPointsRequired,
      @NonNull ThemeTextView viewHolderRedeemEcouponQuantity,
      @NonNull AppCompatTextView viewHolderRedeemEcouponTitle) {
    this.rootView = rootView;
    this.viewHolderECouponCardView = viewHolderECouponCardView;
    this.viewHolderRedeemEcouponAdd = viewHolderRedeemEcouponAdd;
    this.viewHolderRedeemEcouponInfo = viewHolderRedeemEcouponInfo;
    this.viewHolderRedeemEcouponMinus = viewHolderRedeemEcouponMinus;
    this.viewHolderRedeemEcouponPointsRequired = viewHolderRedeemEcouponPointsRequired;
    this.viewHolderRedeemEcouponQuantity = viewHolderRedeemEcouponQuantity;
    this.viewHolderRedeemEcouponTitle = viewHolderRedeemEcouponTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRedeemEcouponConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRedeemEcouponConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root, which bind needs. The parent
    // still shapes the root's layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_holder_redeem_ecoupon_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRedeemEcouponConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A break leaves the id being looked up in id. If the minus button and the title are both
    // missing, the minus id is reported because it is checked first.
    missingId: {
      // The root is cast before any child is checked, so a non-CardView root throws
      // ClassCastException ahead of any missing-view error.
      CardView viewHolderECouponCardView = (CardView) rootView;

      id = R.id.view_holder_redeem_ecoupon_add;
      Button viewHolderRedeemEcouponAdd = rootView.findViewById(id);
      if (viewHolderRedeemEcouponAdd == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_info;
      ImageView viewHolderRedeemEcouponInfo = rootView.findViewById(id);
      if (viewHolderRedeemEcouponInfo == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_minus;
      Button viewHolderRedeemEcouponMinus = rootView.findViewById(id);
      if (viewHolderRedeemEcouponMinus == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_points_required;
      TextView viewHolderRedeemEcouponPointsRequired = rootView.findViewById(id);
      if (viewHolderRedeemEcouponPointsRequired == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_quantity;
      // The assignment casts to ThemeTextView, so a view with this id that is not a ThemeTextView
      // throws ClassCastException rather than breaking out.
      ThemeTextView viewHolderRedeemEcouponQuantity = rootView.findViewById(id);
      if (viewHolderRedeemEcouponQuantity == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_title;
      AppCompatTextView viewHolderRedeemEcouponTitle = rootView.findViewById(id);
      if (viewHolderRedeemEcouponTitle == null) {
        break missingId;
      }

      return new ViewHolderRedeemEcouponConfirmBinding((CardView) rootView,
          viewHolderECouponCardView, viewHolderRedeemEcouponAdd, viewHolderRedeemEcouponInfo,
          viewHolderRedeemEcouponMinus, viewHolderRedeemEcouponPointsRequired,
          viewHolderRedeemEcouponQuantity, viewHolderRedeemEcouponTitle);
    }
    // The missing id is turned into its resource name for the message. An id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
