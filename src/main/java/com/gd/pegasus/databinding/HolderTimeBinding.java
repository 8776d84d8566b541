/*
 * Binds the holder_time layout, a RelativeLayout holding four ThemeTextView children, and keeps
 * those children in final fields for callers. inflate creates the tree and passes it to bind. bind
 * looks up each child by ID and either returns a complete binding or throws, naming the first
 * absent ID.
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

public final class HolderTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeTextView amTextView;

  @NonNull
  public final ThemeTextView fullHouseLabel;

  @NonNull
  public final ThemeTextView pmTextView;

  @NonNull
  public final ThemeTextView timeTextView;

  private HolderTimeBinding(@NonNull RelativeLayout rootView, @NonNull ThemeTextView amTextView,
      @NonNull ThemeTextView fullHouseLabel, @NonNull ThemeTextView pmTextView,
      @NonNull ThemeTextView timeTextView) {
    this.rootView = rootView;
    this.amTextView = amTextView;
    this.fullHouseLabel = fullHouseLabel;
    this.pmTextView = pmTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root rather than parent. The optional
    // attach is done separately below.
    View root = inflater.inflate(R.layout.holder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The IDs are checked in the order amTextView, fullHouseLabel, pmTextView, timeTextView. If
      // both amTextView and timeTextView are missing, the message names amTextView because the
      // first break wins.
      id = R.id.amTextView;
      ThemeTextView amTextView = rootView.findViewById(id);
      if (amTextView == null) {
        break missingId;
      }

      id = R.id.fullHouseLabel;
      ThemeTextView fullHouseLabel = rootView.findViewById(id);
      if (fullHouseLabel == null) {
        break missingId;
      }

      id = R.id.pmTextView;
      ThemeTextView pmTextView = rootView.findViewById(id);
      if (pmTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      ThemeTextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the tree's top view is
      // some other type.
      return new HolderTimeBinding((RelativeLayout) rootView, amTextView, fullHouseLabel, pmTextView,
          timeTextView);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
