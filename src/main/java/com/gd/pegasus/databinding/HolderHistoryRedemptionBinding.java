/*
 * Binds the holder_history_redemption layout to three ThemeTextView fields for a point value, a
 * title and a subtitle. Either inflate overload creates the view tree and passes it to bind, and
 * HolderHistoryBinding calls bind directly on its included redemption view. bind looks up the
 * three ids in order and throws a NullPointerException naming the first one that is missing.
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

public final class HolderHistoryRedemptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView redemptionPoint;

  @NonNull
  public final ThemeTextView redemptionSubTitle;

  @NonNull
  public final ThemeTextView redemptionTitle;

  private HolderHistoryRedemptionBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView redemptionPoint, @NonNull ThemeTextView redemptionSubTitle,
      @NonNull ThemeTextView redemptionTitle) {
    this.rootView = rootView;
    this.redemptionPoint = redemptionPoint;
    this.redemptionSubTitle = redemptionSubTitle;
    this.redemptionTitle = redemptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.holder_history_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryRedemptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      // Lookup order is point, subtitle, title, and it decides which id the exception names. For
      // example, with subtitle and title both missing, the message names redemptionSubTitle.
      id = R.id.redemptionPoint;
      ThemeTextView redemptionPoint = rootView.findViewById(id);
      if (redemptionPoint == null) {
        break missingId;
      }

      id = R.id.redemptionSubTitle;
      ThemeTextView redemptionSubTitle = rootView.findViewById(id);
      if (redemptionSubTitle == null) {
        break missingId;
      }

      id = R.id.redemptionTitle;
      ThemeTextView redemptionTitle = rootView.findViewById(id);
      if (redemptionTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new HolderHistoryRedemptionBinding((LinearLayout) rootView, redemptionPoint,
          redemptionSubTitle, redemptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
