/*
 * Binds the holder_history_today layout, a LinearLayout root with one required ThemeTextView for a
 * date. HolderHistoryBinding binds its included today view through it. inflate builds the tree and
 * calls bind, which returns the binding or throws a NullPointerException naming the missing id.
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

public final class HolderHistoryTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView todayDateTextView;

  private HolderHistoryTodayBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView todayDateTextView) {
    this.rootView = rootView;
    this.todayDateTextView = todayDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.holder_history_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryTodayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.todayDateTextView;
      // A view with this id of another class fails with ClassCastException at this assignment.
      ThemeTextView todayDateTextView = rootView.findViewById(id);
      if (todayDateTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, including the included view from
      // HolderHistoryBinding.
      return new HolderHistoryTodayBinding((LinearLayout) rootView, todayDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
