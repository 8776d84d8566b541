/*
 * Wraps the holder_quantity layout, whose root is a RelativeLayout, and exposes its single
 * ThemeTextView child as a field. Both inflate overloads lead into bind. bind looks the child up
 * once, so callers can reach it without repeated findViewById calls.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class HolderQuantityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView quantityTextView;

  private HolderQuantityBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeTextView quantityTextView) {
    this.rootView = rootView;
    this.quantityTextView = quantityTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the layout's own root rather than
    // the parent, so bind receives the RelativeLayout. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.holder_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quantityTextView;
      ThemeTextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new HolderQuantityBinding((RelativeLayout) rootView, quantityTextView);
    }
    // id still holds quantityTextView's ID here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
