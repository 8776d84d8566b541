/*
 * Binds the holder_history_adjustment layout, whose root is a ConstraintLayout, to four
 * ThemeTextView fields for a date, platform, point and title. Both inflate overloads create the
 * tree and pass it to bind. bind finds the four views in field order and either builds the binding
 * or throws, naming the first missing id. The binding holds only final references and does no
 * further work on them.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class HolderHistoryAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeTextView adjustmentDateTextView;

  @NonNull
  public final ThemeTextView adjustmentPlatform;

  @NonNull
  public final ThemeTextView adjustmentPoint;

  @NonNull
  public final ThemeTextView adjustmentTitle;

  private HolderHistoryAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeTextView adjustmentDateTextView, @NonNull ThemeTextView adjustmentPlatform,
      @NonNull ThemeTextView adjustmentPoint, @NonNull ThemeTextView adjustmentTitle) {
    this.rootView = rootView;
    this.adjustmentDateTextView = adjustmentDateTextView;
    this.adjustmentPlatform = adjustmentPlatform;
    this.adjustmentPoint = adjustmentPoint;
    this.adjustmentTitle = adjustmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.holder_history_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if only adjustmentTitle is missing, the first three lookups succeed, id ends as
      // R.id.adjustmentTitle, and the exception names that view.
      id = R.id.adjustmentDateTextView;
      ThemeTextView adjustmentDateTextView = rootView.findViewById(id);
      if (adjustmentDateTextView == null) {
        break missingId;
      }

      id = R.id.adjustmentPlatform;
      ThemeTextView adjustmentPlatform = rootView.findViewById(id);
      if (adjustmentPlatform == null) {
        break missingId;
      }

      id = R.id.adjustmentPoint;
      ThemeTextView adjustmentPoint = rootView.findViewById(id);
      if (adjustmentPoint == null) {
        break missingId;
      }

      id = R.id.adjustmentTitle;
      ThemeTextView adjustmentTitle = rootView.findViewById(id);
      if (adjustmentTitle == null) {
        break missingId;
      }

      // All four fields share one type, so a layout that swaps two of these ids still binds
      // without error. The type checks catch only a wrong widget class.
      return new HolderHistoryAdjustmentBinding((ConstraintLayout) rootView,
          adjustmentDateTextView, adjustmentPlatform, adjustmentPoint, adjustmentTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not hold, in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
