/*
 * Binds the holder_history_ticketing layout, a LinearLayout root with one required ThemeTextView
 * for a title. HolderHistoryBinding also uses it for its included ticketing view. inflate creates
 * the tree and delegates to bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class HolderHistoryTicketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView ticketingTitleTextView;

  private HolderHistoryTicketingBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView ticketingTitleTextView) {
    this.rootView = rootView;
    this.ticketingTitleTextView = ticketingTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryTicketingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryTicketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout params; attachToParent true requires that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.holder_history_ticketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryTicketingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.ticketingTitleTextView;
      // Wrong view class under this id surfaces as ClassCastException here rather than the
      // missing-view error.
      ThemeTextView ticketingTitleTextView = rootView.findViewById(id);
      if (ticketingTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root, including an included view passed in by HolderHistoryBinding,
      // to be a LinearLayout.
      return new HolderHistoryTicketingBinding((LinearLayout) rootView, ticketingTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
