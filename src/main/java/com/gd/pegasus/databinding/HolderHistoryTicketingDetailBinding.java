/*
 * Binds the holder_history_ticketing_detail layout to two ThemeTextView fields, one for a show
 * date and one for a detail title. HolderHistoryBinding calls bind on its included ticketingDetail
 * view, while inflate builds the tree itself before delegating to bind. Both ids are required, and
 * the first one missing is named in a NullPointerException.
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

public final class HolderHistoryTicketingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView showDateTextView;

  @NonNull
  public final ThemeTextView ticketingDetailTitleTextView;

  private HolderHistoryTicketingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView showDateTextView,
      @NonNull ThemeTextView ticketingDetailTitleTextView) {
    this.rootView = rootView;
    this.showDateTextView = showDateTextView;
    this.ticketingDetailTitleTextView = ticketingDetailTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryTicketingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryTicketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below runs just when attachToParent is true,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.holder_history_ticketing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryTicketingDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      // The date view is looked up first, so if both views are missing, the message names
      // showDateTextView.
      id = R.id.showDateTextView;
      ThemeTextView showDateTextView = rootView.findViewById(id);
      if (showDateTextView == null) {
        break missingId;
      }

      id = R.id.ticketingDetailTitleTextView;
      ThemeTextView ticketingDetailTitleTextView = rootView.findViewById(id);
      if (ticketingDetailTitleTextView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new HolderHistoryTicketingDetailBinding((LinearLayout) rootView, showDateTextView,
          ticketingDetailTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
