/*
 * Binds the fragment_redeem_ecoupon_confirm layout. Under a ConstraintLayout root it holds a
 * confirm button, a RecyclerView, a Group, a Guideline and four themed text views for current
 * points, total deducted points, an insufficient-points notice and an empty-list message. inflate
 * parses the layout and optionally attaches it, then bind looks up all eight children by id in
 * declaration order. The holder is built only when all eight are present; otherwise a
 * NullPointerException names the first absent id. Fields never change after construction, so one
 * holder stays tied to one view tree.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentRedeemEcouponConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton fragmentRedeemEcouponConfirmButton;

  @NonNull
  public final Group fragmentRedeemEcouponConfirmListGroup;

  @NonNull
  public final ThemeTextView fragmentRedeemEcouponCurrentPoint;

  @NonNull
  public final ThemeTextView fragmentRedeemEcouponEmptyList;

  /**
   * A Guideline is an invisible anchor for constraints. Binding still requires its id to exist, so
   * removing it from the layout breaks bind even if nothing reads this field.
   */
  @NonNull
  public final Guideline fragmentRedeemEcouponGuideline;

  @NonNull
  public final ThemeTextView fragmentRedeemEcouponInsufficientPoint;

  @NonNull
  public final RecyclerView fragmentRedeemEcouponRecycler;

  @NonNull
  public final ThemeTextView fragmentRedeemEcouponTotalDeductPoint;

  /**
   * The constructor is private, so the static inflate and bind methods are the only ways to get an
   * instance, and both go through the null checks in bind.
   */
  private FragmentRedeemEcouponConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton fragmentRedeemEcouponConfirmButton,
      @NonNull Group fragmentRedeemEcouponConfirmListGroup,
      @NonNull ThemeTextView fragmentRedeemEcouponCurrentPoint,
      @NonNull ThemeTextView fragmentRedeemEcouponEmptyList,
      @NonNull Guideline fragmentRedeemEcouponGuideline,
      @NonNull ThemeTextView fragmentRedeemEcouponInsufficientPoint,
      @NonNull RecyclerView fragmentRedeemEcouponRecycler,
      @NonNull ThemeTextView fragmentRedeemEcouponTotalDeductPoint) {
    this.rootView = rootView;
    this.fragmentRedeemEcouponConfirmButton = fragmentRedeemEcouponConfirmButton;
    this.fragmentRedeemEcouponConfirmListGroup = fragmentRedeemEcouponConfirmListGroup;
    this.fragmentRedeemEcouponCurrentPoint = fragmentRedeemEcouponCurrentPoint;
    this.fragmentRedeemEcouponEmptyList = fragmentRedeemEcouponEmptyList;
    this.fragmentRedeemEcouponGuideline = fragmentRedeemEcouponGuideline;
    this.fragmentRedeemEcouponInsufficientPoint = fragmentRedeemEcouponInsufficientPoint;
    this.fragmentRedeemEcouponRecycler = fragmentRedeemEcouponRecycler;
    this.fragmentRedeemEcouponTotalDeductPoint = fragmentRedeemEcouponTotalDeductPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemEcouponConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView after inflation, so it ends up
   * last among parent's children; a null parent in that case throws.
   */
  @NonNull
  public static FragmentRedeemEcouponConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem_ecoupon_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cost grows with the number of children: each findViewById walks the subtree from rootView, and
   * a successful bind runs eight such walks.
   */
  @NonNull
  public static FragmentRedeemEcouponConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_redeem_ecoupon_confirm_button;
      ThemeButton fragmentRedeemEcouponConfirmButton = rootView.findViewById(id);
      if (fragmentRedeemEcouponConfirmButton == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_confirm_list_group;
      Group fragmentRedeemEcouponConfirmListGroup = rootView.findViewById(id);
      if (fragmentRedeemEcouponConfirmListGroup == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_current_point;
      ThemeTextView fragmentRedeemEcouponCurrentPoint = rootView.findViewById(id);
      if (fragmentRedeemEcouponCurrentPoint == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_empty_list;
      ThemeTextView fragmentRedeemEcouponEmptyList = rootView.findViewById(id);
      if (fragmentRedeemEcouponEmptyList == null) {
        break missingId;
      }

      // Checked fifth, so if the guideline and the recycler are both missing, the error names the
      // guideline.
      id = R.id.fragment_redeem_ecoupon_guideline;
      Guideline fragmentRedeemEcouponGuideline = rootView.findViewById(id);
      if (fragmentRedeemEcouponGuideline == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_insufficient_point;
      ThemeTextView fragmentRedeemEcouponInsufficientPoint = rootView.findViewById(id);
      if (fragmentRedeemEcouponInsufficientPoint == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_recycler;
      RecyclerView fragmentRedeemEcouponRecycler = rootView.findViewById(id);
      if (fragmentRedeemEcouponRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_total_deduct_point;
      ThemeTextView fragmentRedeemEcouponTotalDeductPoint = rootView.findViewById(id);
      if (fragmentRedeemEcouponTotalDeductPoint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new FragmentRedeemEcouponConfirmBinding((ConstraintLayout) rootView,
          fragmentRedeemEcouponConfirmButton, fragmentRedeemEcouponConfirmListGroup,
          fragmentRedeemEcouponCurrentPoint, fragmentRedeemEcouponEmptyList,
          fragmentRedeemEcouponGuideline, fragmentRedeemEcouponInsufficientPoint,
          fragmentRedeemEcouponRecycler, fragmentRedeemEcouponTotalDeductPoint);
    }
    // The message joins a fixed prefix with the resource name. For example, a missing confirm
    // button yields text ending in the confirm button's package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
