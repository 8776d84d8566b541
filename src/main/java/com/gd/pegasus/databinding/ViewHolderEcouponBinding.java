/*
 * Binds the e-coupon card layout, exposing nine child views plus the card itself, which serves
 * both as the root and as a named field. inflate builds the layout and hands its root to bind, and
 * bind can also be called alone on a view inflated elsewhere. bind checks each id in a fixed order
 * and stops at the first one absent, turning it into a NullPointerException that carries the
 * resource name. Any binding it returns has every field set.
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

public final class ViewHolderEcouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView viewHolderECouponCardView;

  @NonNull
  public final TextView viewHolderECouponExpiryDate;

  @NonNull
  public final TextView viewHolderECouponExpiryDateLabel;

  @NonNull
  public final ImageView viewHolderECouponImage;

  @NonNull
  public final TextView viewHolderECouponItem;

  @NonNull
  public final TextView viewHolderECouponItemLabel;

  @NonNull
  public final ImageView viewHolderECouponSelectedTick;

  @NonNull
  public final TextView viewHolderECouponTitle;

  @NonNull
  public final TextView viewHolderECouponToEnjoy;

  @NonNull
  public final TextView viewHolderECouponToEnjoyLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, and it passes the same card object for
   * rootView and viewHolderECouponCardView.
   */
  private ViewHolderEcouponBinding(@NonNull CardView rootView,
      @NonNull CardView viewHolderECouponCardView, @NonNull TextView viewHolderECouponExpiryDate,
      @NonNull TextView viewHolderECouponExpiryDateLabel, @NonNull ImageView viewHolderECouponImage,
      @NonNull TextView viewHolderECouponItem, @NonNull TextView viewHolderECouponItemLabel,
      @NonNull ImageView viewHolderECouponSelectedTick, @NonNull TextView viewHolderECouponTitle,
      @NonNull TextView viewHolderECouponToEnjoy, @NonNull TextView viewHolderECouponToEnjoyLabel) {
    this.rootView = rootView;
    this.viewHolderECouponCardView = viewHolderECouponCardView;
    this.viewHolderECouponExpiryDate = viewHolderECouponExpiryDate;
    this.viewHolderECouponExpiryDateLabel = viewHolderECouponExpiryDateLabel;
    this.viewHolderECouponImage = viewHolderECouponImage;
    this.viewHolderECouponItem = viewHolderECouponItem;
    this.viewHolderECouponItemLabel = viewHolderECouponItemLabel;
    this.viewHolderECouponSelectedTick = viewHolderECouponSelectedTick;
    this.viewHolderECouponTitle = viewHolderECouponTitle;
    this.viewHolderECouponToEnjoy = viewHolderECouponToEnjoy;
    this.viewHolderECouponToEnjoyLabel = viewHolderECouponToEnjoyLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout attributes of the XML root, since there is
    // no container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root and not the parent. bind
    // needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_holder_ecoupon, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEcouponBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id here, so a break leaves the first missing id in lookup
    // order. If both the title and the image are absent, the image id is reported because the
    // image is checked earlier.
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any id is checked.
      CardView viewHolderECouponCardView = (CardView) rootView;

      id = R.id.view_holder_e_coupon_expiry_date;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of breaking out.
      TextView viewHolderECouponExpiryDate = rootView.findViewById(id);
      if (viewHolderECouponExpiryDate == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_expiry_date_label;
      TextView viewHolderECouponExpiryDateLabel = rootView.findViewById(id);
      if (viewHolderECouponExpiryDateLabel == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_image;
      ImageView viewHolderECouponImage = rootView.findViewById(id);
      if (viewHolderECouponImage == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_item;
      TextView viewHolderECouponItem = rootView.findViewById(id);
      if (viewHolderECouponItem == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_item_label;
      TextView viewHolderECouponItemLabel = rootView.findViewById(id);
      if (viewHolderECouponItemLabel == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_selected_tick;
      ImageView viewHolderECouponSelectedTick = rootView.findViewById(id);
      if (viewHolderECouponSelectedTick == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_title;
      TextView viewHolderECouponTitle = rootView.findViewById(id);
      if (viewHolderECouponTitle == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_to_enjoy;
      TextView viewHolderECouponToEnjoy = rootView.findViewById(id);
      if (viewHolderECouponToEnjoy == null) {
        break missingId;
      }

      id = R.id.view_holder_e_coupon_to_enjoy_label;
      TextView viewHolderECouponToEnjoyLabel = rootView.findViewById(id);
      if (viewHolderECouponToEnjoyLabel == null) {
        break missingId;
      }

      return new ViewHolderEcouponBinding((CardView) rootView, viewHolderECouponCardView,
          viewHolderECouponExpiryDate, viewHolderECouponExpiryDateLabel, viewHolderECouponImage,
          viewHolderECouponItem, viewHolderECouponItemLabel, viewHolderECouponSelectedTick,
          viewHolderECouponTitle, viewHolderECouponToEnjoy, viewHolderECouponToEnjoyLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
