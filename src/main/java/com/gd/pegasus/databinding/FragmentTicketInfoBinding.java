/*
 * Binds the ticket info layout, a LinearLayout root holding three ThemeTextView children and a
 * ScrollView, into one object of final references. inflate passes the new view to bind, which
 * checks the four ids in order and throws on the first missing one.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinearLayout;

  @NonNull
  public final ThemeTextView remarkTextView;

  /**
   * Required like every other child, so a layout without the scrollView1 id fails bind.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeTextView serviceChargeDiscriptionTextView;

  @NonNull
  public final ThemeTextView ticketDiscriptionTextView;

  /**
   * Private; only bind calls it, once all four views have been found.
   */
  private FragmentTicketInfoBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull ThemeTextView remarkTextView, @NonNull ScrollView scrollView1,
      @NonNull ThemeTextView serviceChargeDiscriptionTextView,
      @NonNull ThemeTextView ticketDiscriptionTextView) {
    this.rootLinearLayout = rootLinearLayout;
    this.remarkTextView = remarkTextView;
    this.scrollView1 = scrollView1;
    this.serviceChargeDiscriptionTextView = serviceChargeDiscriptionTextView;
    this.ticketDiscriptionTextView = ticketDiscriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static FragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if remarkTextView is found but scrollView1 is not, id holds R.id.scrollView1 at the
    // break and the exception names it.
    missingId: {
      id = R.id.remarkTextView;
      ThemeTextView remarkTextView = rootView.findViewById(id);
      if (remarkTextView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.serviceChargeDiscriptionTextView;
      ThemeTextView serviceChargeDiscriptionTextView = rootView.findViewById(id);
      if (serviceChargeDiscriptionTextView == null) {
        break missingId;
      }

      id = R.id.ticketDiscriptionTextView;
      ThemeTextView ticketDiscriptionTextView = rootView.findViewById(id);
      if (ticketDiscriptionTextView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; the ScrollView found above is a
      // descendant, not the root.
      return new FragmentTicketInfoBinding((LinearLayout) rootView, remarkTextView, scrollView1,
          serviceChargeDiscriptionTextView, ticketDiscriptionTextView);
    }
    // Converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
