/*
 * Holds the views of the fragment_redeem_ecoupon layout: a ConstraintLayout root with a confirm
 * button, a RecyclerView, an empty-list text and a ConstraintLayout Group. inflate builds the tree
 * and forwards it to bind. bind checks four ids in declaration order and builds the holder only
 * after every lookup succeeds. The ids use snake_case resource names while the fields use camel
 * case, so each field is tied to a differently spelled id constant.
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
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentRedeemEcouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton fragmentEcouponRedeemListConfirmButton;

  @NonNull
  public final RecyclerView fragmentEcouponRedeemListRv;

  @NonNull
  public final ThemeTextView fragmentRedeemEcouponListEmptyList;

  /**
   * A Group has no content of its own; it sets visibility on the views it references in the
   * ConstraintLayout, so toggling it can hide several views at once.
   */
  @NonNull
  public final Group fragmentRedeemEcouponListGroup;

  private FragmentRedeemEcouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton fragmentEcouponRedeemListConfirmButton,
      @NonNull RecyclerView fragmentEcouponRedeemListRv,
      @NonNull ThemeTextView fragmentRedeemEcouponListEmptyList,
      @NonNull Group fragmentRedeemEcouponListGroup) {
    this.rootView = rootView;
    this.fragmentEcouponRedeemListConfirmButton = fragmentEcouponRedeemListConfirmButton;
    this.fragmentEcouponRedeemListRv = fragmentEcouponRedeemListRv;
    this.fragmentRedeemEcouponListEmptyList = fragmentRedeemEcouponListEmptyList;
    this.fragmentRedeemEcouponListGroup = fragmentRedeemEcouponListGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the inflated root gets no layout params until it is
   * added to a container.
   */
  @NonNull
  public static FragmentRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem_ecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemEcouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_ecoupon_redeem_list_confirm_button;
      ThemeButton fragmentEcouponRedeemListConfirmButton = rootView.findViewById(id);
      if (fragmentEcouponRedeemListConfirmButton == null) {
        break missingId;
      }

      // The RecyclerView is found here but is given no adapter or layout manager; the caller must
      // set those before it shows items.
      id = R.id.fragment_ecoupon_redeem_list_rv;
      RecyclerView fragmentEcouponRedeemListRv = rootView.findViewById(id);
      if (fragmentEcouponRedeemListRv == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_list_empty_list;
      ThemeTextView fragmentRedeemEcouponListEmptyList = rootView.findViewById(id);
      if (fragmentRedeemEcouponListEmptyList == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_ecoupon_list_group;
      Group fragmentRedeemEcouponListGroup = rootView.findViewById(id);
      if (fragmentRedeemEcouponListGroup == null) {
        break missingId;
      }

      return new FragmentRedeemEcouponBinding((ConstraintLayout) rootView,
          fragmentEcouponRedeemListConfirmButton, fragmentEcouponRedeemListRv,
          fragmentRedeemEcouponListEmptyList, fragmentRedeemEcouponListGroup);
    }
    // Each break follows an assignment to id, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
