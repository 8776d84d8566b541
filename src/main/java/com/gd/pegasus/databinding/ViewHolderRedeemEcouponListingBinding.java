/*
 * Binds the redeem-listing card layout, which holds the same children as the redeem-confirm card
 * plus a coupon image looked up first. inflate builds the layout and forwards its root to bind,
 * and bind may also be applied to a view inflated by other means. bind fetches seven children by
 * id in a fixed order, casting each to its declared type. It fails with a NullPointerException
 * naming the first id it cannot find, so a binding it returns has no null field.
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

public final class ViewHolderRedeemEcouponListingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView viewHolderECouponCardView;

  @NonNull
  public final ImageView viewHolderRedeemECouponImage;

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
   * Reached only from bind once all seven lookups succeed. rootView and viewHolderECouponCardView
   * receive the same card.
   */
  private ViewHolderRedeemEcouponListingBinding(@NonNull CardView rootView,
      @NonNull CardView viewHolderECouponCardView, @NonNull ImageView viewHolderRedeemECouponImage,
      @NonNull Button viewHolderRedeemEcouponAdd, @NonNull ImageView viewHolderRedeemEcouponInfo,
      @NonNull Button viewHolderRedeemEcouponMinus,
      @NonNull TextView viewHolderRedeemEcouponPointsRequired,
      @NonNull ThemeTextView viewHolderRedeemEcouponQuantity,
      @NonNull AppCompatTextView viewHolderRedeemEcouponTitle) {
    this.rootView = rootView;
    this.viewHolderECouponCardView = viewHolderECouponCardView;
    this.viewHolderRedeemECouponImage = viewHolderRedeemECouponImage;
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
  public static ViewHolderRedeemEcouponListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are discarded by LayoutInflater,
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRedeemEcouponListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself. With true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_holder_redeem_ecoupon_listing, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRedeemEcouponListingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the id just searched for, so the error below names the first absent view.
    // Missing both the image and the quantity text reports the image, since it is checked first.
    missingId: {
      // Casting the root first means a root that is not a CardView throws ClassCastException
      // before any child is checked.
      CardView viewHolderECouponCardView = (CardView) rootView;

      id = R.id.view_holder_redeem_e_coupon_image;
      // findViewById checks the root and every descendant. The typed assignment casts the result,
      // so a view with this id of a different class throws ClassCastException.
      ImageView viewHolderRedeemECouponImage = rootView.findViewById(id);
      if (viewHolderRedeemECouponImage == null) {
        break missingId;
      }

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
      ThemeTextView viewHolderRedeemEcouponQuantity = rootView.findViewById(id);
      if (viewHolderRedeemEcouponQuantity == null) {
        break missingId;
      }

      id = R.id.view_holder_redeem_ecoupon_title;
      AppCompatTextView viewHolderRedeemEcouponTitle = rootView.findViewById(id);
      if (viewHolderRedeemEcouponTitle == null) {
        break missingId;
      }

      return new ViewHolderRedeemEcouponListingBinding((CardView) rootView,
          viewHolderECouponCardView, viewHolderRedeemECouponImage, viewHolderRedeemEcouponAdd,
          viewHolderRedeemEcouponInfo, viewHolderRedeemEcouponMinus,
          viewHolderRedeemEcouponPointsRequired, viewHolderRedeemEcouponQuantity,
          viewHolderRedeemEcouponTitle);
    }
    // getResourceName builds the readable id for the message. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
