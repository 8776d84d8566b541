/*
 * Exposes the views of the holder_history layout as typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required id in a fixed order and wraps the five included sub-layouts by
 * calling their own binding classes' bind methods. Apart from these references the object holds no
 * state, and a missing id stops binding with a NullPointerException that names the resource.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.ThemeVerticalLineView;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * once and never changed.
 */
public final class HolderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ThemeTextView dateTextView;

  @NonNull
  public final ThemeVerticalLineView endLine;

  @NonNull
  public final ImageView holderHistroyBackgroundImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding for the included membership sub-layout; it and the four binding fields below
   * give typed access to views inside those sub-layouts.
   */
  @NonNull
  public final HolderHistoryMembershipBinding membership;

  @NonNull
  public final HolderHistoryRedemptionBinding redemption;

  @NonNull
  public final HolderHistoryTicketingBinding ticketing;

  @NonNull
  public final HolderHistoryTicketingDetailBinding ticketingDetail;

  @NonNull
  public final HolderHistoryTodayBinding today;

  private HolderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView circularImageView, @NonNull ThemeTextView dateTextView,
      @NonNull ThemeVerticalLineView endLine, @NonNull ImageView holderHistroyBackgroundImageView,
      @NonNull ImageView imageView, @NonNull HolderHistoryMembershipBinding membership,
      @NonNull HolderHistoryRedemptionBinding redemption,
      @NonNull HolderHistoryTicketingBinding ticketing,
      @NonNull HolderHistoryTicketingDetailBinding ticketingDetail,
      @NonNull HolderHistoryTodayBinding today) {
    this.rootView = rootView;
    this.circularImageView = circularImageView;
    this.dateTextView = dateTextView;
    this.endLine = endLine;
    this.holderHistroyBackgroundImageView = holderHistroyBackgroundImageView;
    this.imageView = imageView;
    this.membership = membership;
    this.redemption = redemption;
    this.ticketing = ticketing;
    this.ticketingDetail = ticketingDetail;
    this.today = today;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, and
    // attaching is done by hand below. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.holder_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.circularImageView;
      // findViewById checks rootView and its descendants. A view that has this id but another
      // class fails with ClassCastException at this assignment and never reaches the missing-id
      // path.
      CircularImageView circularImageView = rootView.findViewById(id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      ThemeTextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.endLine;
      ThemeVerticalLineView endLine = rootView.findViewById(id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.holderHistroyBackgroundImageView;
      ImageView holderHistroyBackgroundImageView = rootView.findViewById(id);
      if (holderHistroyBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.membership;
      // An included layout is looked up as a plain View and then handed to its binding's bind.
      // That call casts the view to LinearLayout and may throw its own NullPointerException for a
      // view missing inside the sub-layout.
      View membership = rootView.findViewById(id);
      if (membership == null) {
        break missingId;
      }
      HolderHistoryMembershipBinding binding_membership = HolderHistoryMembershipBinding.bind(membership);

      id = R.id.redemption;
      View redemption = rootView.findViewById(id);
      if (redemption == null) {
        break missingId;
      }
      HolderHistoryRedemptionBinding binding_redemption = HolderHistoryRedemptionBinding.bind(redemption);

      id = R.id.ticketing;
      View ticketing = rootView.findViewById(id);
      if (ticketing == null) {
        break missingId;
      }
      HolderHistoryTicketingBinding binding_ticketing = HolderHistoryTicketingBinding.bind(ticketing);

      id = R.id.ticketingDetail;
      View ticketingDetail = rootView.findViewById(id);
      if (ticketingDetail == null) {
        break missingId;
      }
      HolderHistoryTicketingDetailBinding binding_ticketingDetail = HolderHistoryTicketingDetailBinding.bind(ticketingDetail);

      id = R.id.today;
      View today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }
      HolderHistoryTodayBinding binding_today = HolderHistoryTodayBinding.bind(today);

      // Reached only when all ten lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new HolderHistoryBinding((LinearLayout) rootView, circularImageView, dateTextView,
          endLine, holderHistroyBackgroundImageView, imageView, binding_membership,
          binding_redemption, binding_ticketing, binding_ticketingDetail, binding_today);
    }
    // Lookups run in field order, so only the first absent id is reported. For example, if both
    // endLine and today are missing, id still holds R.id.endLine, and the message ends with that
    // id's name in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
