/*
 * Gives typed access to the fragment_ecoupon layout: a ConstraintLayout root holding a
 * RecyclerView and a ThemeButton. Inflation and direct binding both end in bind. bind resolves the
 * two views by id in a fixed order and throws an exception naming the id when either is absent, so
 * any returned instance holds both views.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;

public final class FragmentEcouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names are camel case, but bind looks up the snake_case ids
   * fragment_e_coupon_recycler_view and fragment_e_coupon_redeem_token_button. If an id is renamed
   * in the layout, the R.id reference in bind must change, while the field can stay as it is.
   */
  @NonNull
  public final RecyclerView fragmentECouponRecyclerView;

  @NonNull
  public final ThemeButton fragmentECouponRedeemTokenButton;

  private FragmentEcouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentECouponRecyclerView,
      @NonNull ThemeButton fragmentECouponRedeemTokenButton) {
    this.rootView = rootView;
    this.fragmentECouponRecyclerView = fragmentECouponRecyclerView;
    this.fragmentECouponRedeemTokenButton = fragmentECouponRedeemTokenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root itself. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_ecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcouponBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The recycler view is searched first. If both views are missing, the error names
      // fragment_e_coupon_recycler_view and the button's id is never checked.
      id = R.id.fragment_e_coupon_recycler_view;
      RecyclerView fragmentECouponRecyclerView = rootView.findViewById(id);
      if (fragmentECouponRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_redeem_token_button;
      ThemeButton fragmentECouponRedeemTokenButton = rootView.findViewById(id);
      if (fragmentECouponRedeemTokenButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. If the top element has any other class,
      // ClassCastException is thrown after both lookups have passed.
      return new FragmentEcouponBinding((ConstraintLayout) rootView, fragmentECouponRecyclerView,
          fragmentECouponRedeemTokenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
