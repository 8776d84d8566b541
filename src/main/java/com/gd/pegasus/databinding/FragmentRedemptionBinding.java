/*
 * Gives typed access to the views of the fragment_redemption layout, whose root is a ScrollView.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent. When all are found, they
 * are stored with the root in one holder whose fields never change, so callers read views directly
 * instead of searching the tree again.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * One instance per inflated tree; it holds view references only and keeps no other state.
 */
public final class FragmentRedemptionBinding implements ViewBinding {
  /**
   * The ScrollView the whole layout hangs from; it is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final ThemeTextView barcodeTextView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ThemeTextView cinemaTextView;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ThemeTextView durationTextView;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final ThemeTextView midNightShowTimeTextView;

  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeTextView seatTextView;

  @NonNull
  public final ThemeTextView showTimeTextView;

  @NonNull
  public final ThemeTextView totalPriceTextView;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private FragmentRedemptionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView barcodeImageView, @NonNull ThemeTextView barcodeTextView,
      @NonNull ImageView categoryImageView, @NonNull ThemeTextView cinemaTextView,
      @NonNull CircularImageView circularImageView, @NonNull ThemeTextView durationTextView,
      @NonNull ThemeTextView houseTextView, @NonNull ThemeTextView midNightShowTimeTextView,
      @NonNull MovieLanguageTextView movieLanguageTextView,
      @NonNull ThemeTextView movieNameTextView, @NonNull ThemeTextView seatTextView,
      @NonNull ThemeTextView showTimeTextView, @NonNull ThemeTextView totalPriceTextView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeTextView = barcodeTextView;
    this.categoryImageView = categoryImageView;
    this.cinemaTextView = cinemaTextView;
    this.circularImageView = circularImageView;
    this.durationTextView = durationTextView;
    this.houseTextView = houseTextView;
    this.midNightShowTimeTextView = midNightShowTimeTextView;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.seatTextView = seatTextView;
    this.showTimeTextView = showTimeTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root; with true the inflater
    // would return parent, and bind would then search from the wrong view. Parent is still used to
    // build layout parameters.
    View root = inflater.inflate(R.layout.fragment_redemption, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block; only a complete run reaches the return, so the
    // throw below runs only on a miss.
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = rootView.findViewById(id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.barcodeTextView;
      ThemeTextView barcodeTextView = rootView.findViewById(id);
      if (barcodeTextView == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.cinemaTextView;
      ThemeTextView cinemaTextView = rootView.findViewById(id);
      if (cinemaTextView == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      CircularImageView circularImageView = rootView.findViewById(id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      ThemeTextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      ThemeTextView houseTextView = rootView.findViewById(id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.midNightShowTimeTextView;
      ThemeTextView midNightShowTimeTextView = rootView.findViewById(id);
      if (midNightShowTimeTextView == null) {
        break missingId;
      }

      id = R.id.movieLanguageTextView;
      MovieLanguageTextView movieLanguageTextView = rootView.findViewById(id);
      if (movieLanguageTextView == null) {
        break missingId;
      }

      id = R.id.movieNameTextView;
      ThemeTextView movieNameTextView = rootView.findViewById(id);
      if (movieNameTextView == null) {
        break missingId;
      }

      id = R.id.seatTextView;
      ThemeTextView seatTextView = rootView.findViewById(id);
      if (seatTextView == null) {
        break missingId;
      }

      id = R.id.showTimeTextView;
      ThemeTextView showTimeTextView = rootView.findViewById(id);
      if (showTimeTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      ThemeTextView totalPriceTextView = rootView.findViewById(id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; another root type throws
      // ClassCastException here.
      return new FragmentRedemptionBinding((ScrollView) rootView, barcodeImageView, barcodeTextView,
          categoryImageView, cinemaTextView, circularImageView, durationTextView, houseTextView,
          midNightShowTimeTextView, movieLanguageTextView, movieNameTextView, seatTextView,
          showTimeTextView, totalPriceTextView);
    }
    // Example: if the lookups through movieNameTextView succeed but seatTextView is absent, id is
    // R.id.seatTextView and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
