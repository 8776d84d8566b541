/*
 * Binds the holder_history_membership layout: a LinearLayout root with one required ThemeTextView.
 * HolderHistoryBinding also uses it to wrap its included membership view. inflate builds the tree
 * and delegates to bind, which looks up the text view and throws a NullPointerException naming the
 * id if the view is absent.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class HolderHistoryMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView membershipTextView;

  private HolderHistoryMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView membershipTextView) {
    this.rootView = rootView;
    this.membershipTextView = membershipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.holder_history_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryMembershipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.membershipTextView;
      // A view with this id that is not a ThemeTextView fails here with ClassCastException.
      ThemeTextView membershipTextView = rootView.findViewById(id);
      if (membershipTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and the same rule applies to the
      // included view that HolderHistoryBinding passes in.
      return new HolderHistoryMembershipBinding((LinearLayout) rootView, membershipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
