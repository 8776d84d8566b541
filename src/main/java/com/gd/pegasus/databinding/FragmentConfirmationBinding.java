/*
 * Gives typed access to the views of the fragment_confirmation layout, so callers can reach each
 * one without looking it up by id again. Callers get an instance from either inflate overload,
 * which builds the view tree and then calls bind, or from bind directly when the tree already
 * exists. bind finds twenty-eight child views by id under a LinearLayout root and passes them,
 * with the root, to the private constructor. A missing id stops the lookups and throws an
 * exception that names that id, so any instance that is returned has every field set.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Instances cannot change. Every field is final, the constructor is private, and bind is the only
 * caller, so the fields keep the views that were found at bind time.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind,
   * narrowed to LinearLayout by bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView cardTypeLabel;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView ccWalletImageView;

  @NonNull
  public final ThemeTextView cinemaTextView;

  @NonNull
  public final ThemeButton confirmButton;

  @NonNull
  public final LinearLayout couponCodeLinearLayout;

  @NonNull
  public final ThemeTextView couponCodeTextView;

  @NonNull
  public final ImageView creditCardImageView;

  @NonNull
  public final ThemeTextView creditCardTextView;

  @NonNull
  public final ThemeTextView durationTextView;

  @NonNull
  public final LinearLayout eCouponLinearLayout;

  @NonNull
  public final ThemeTextView eCouponTextView;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ThemeTextView midNightShowTimeTextView;

  /**
   * This field uses the custom MovieLanguageTextView type rather than ThemeTextView. The view with
   * this id in the layout must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeTextView octopusTerms;

  @NonNull
  public final LinearLayout promoCodeLinearLayout;

  @NonNull
  public final ThemeTextView promoCodeTextView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeTextView seatTextView;

  @NonNull
  public final ThemeTextView serviceChargeCCOctopusTv;

  @NonNull
  public final ThemeTextView serviceChargeCCWalletTv;

  @NonNull
  public final ThemeTextView showTimeTextView;

  @NonNull
  public final LinearLayout ticketLinearLayout;

  @NonNull
  public final ThemeTextView totalCCOctopusTv;

  @NonNull
  public final ThemeTextView totalCCWalletTv;

  /**
   * Only stores references and does no lookups or checks. Because several parameters share the
   * type ThemeTextView, a call that swaps two of them still compiles but puts the wrong view in a
   * field.
   */
  private FragmentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView cardTypeLabel, @NonNull ImageView categoryImageView,
      @NonNull ImageView ccWalletImageView, @NonNull ThemeTextView cinemaTextView,
      @NonNull ThemeButton confirmButton, @NonNull LinearLayout couponCodeLinearLayout,
      @NonNull ThemeTextView couponCodeTextView, @NonNull ImageView creditCardImageView,
      @NonNull ThemeTextView creditCardTextView, @NonNull ThemeTextView durationTextView,
      @NonNull LinearLayout eCouponLinearLayout, @NonNull ThemeTextView eCouponTextView,
      @NonNull ThemeTextView houseTextView, @NonNull LinearLayout linearLayout1,
      @NonNull ThemeTextView midNightShowTimeTextView,
      @NonNull MovieLanguageTextView movieLanguageTextView, @NonNull ThemeTextView movieNameTextView,
      @NonNull ThemeTextView octopusTerms, @NonNull LinearLayout promoCodeLinearLayout,
      @NonNull ThemeTextView promoCodeTextView, @NonNull ScrollView scrollView1,
      @NonNull ThemeTextView seatTextView, @NonNull ThemeTextView serviceChargeCCOctopusTv,
      @NonNull ThemeTextView serviceChargeCCWalletTv, @NonNull ThemeTextView showTimeTextView,
      @NonNull LinearLayout ticketLinearLayout, @NonNull ThemeTextView totalCCOctopusTv,
      @NonNull ThemeTextView totalCCWalletTv) {
    this.rootView = rootView;
    this.cardTypeLabel = cardTypeLabel;
    this.categoryImageView = categoryImageView;
    this.ccWalletImageView = ccWalletImageView;
    this.cinemaTextView = cinemaTextView;
    this.confirmButton = confirmButton;
    this.couponCodeLinearLayout = couponCodeLinearLayout;
    this.couponCodeTextView = couponCodeTextView;
    this.creditCardImageView = creditCardImageView;
    this.creditCardTextView = creditCardTextView;
    this.durationTextView = durationTextView;
    this.eCouponLinearLayout = eCouponLinearLayout;
    this.eCouponTextView = eCouponTextView;
    this.houseTextView = houseTextView;
    this.linearLayout1 = linearLayout1;
    this.midNightShowTimeTextView = midNightShowTimeTextView;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.octopusTerms = octopusTerms;
    this.promoCodeLinearLayout = promoCodeLinearLayout;
    this.promoCodeTextView = promoCodeTextView;
    this.scrollView1 = scrollView1;
    this.seatTextView = seatTextView;
    this.serviceChargeCCOctopusTv = serviceChargeCCOctopusTv;
    this.serviceChargeCCWalletTv = serviceChargeCCWalletTv;
    this.showTimeTextView = showTimeTextView;
    this.ticketLinearLayout = ticketLinearLayout;
    this.totalCCOctopusTv = totalCCOctopusTv;
    this.totalCCWalletTv = totalCCWalletTv;
  }

  /**
   * Returns the root that bind received. The narrower LinearLayout return type is allowed because
   * an override may return a subtype of the ViewBinding method's type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout attributes on the root element are not turned into
   * LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent can still supply
    // LayoutParams for the root, but the inflater returns the root itself rather than the parent.
    // bind therefore searches and casts the layout root and not the container.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding. If a required view is missing, the exception from bind
    // is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each view may sit at any depth. The
   * lookups run in the alphabetical order of the id names, not in layout order. The error
   * therefore names the alphabetically first missing id.
   */
  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // id is set before each search, so the value it holds at a break is the id that failed. For
    // example, if cardTypeLabel is found but categoryImageView is not, the break leaves id =
    // R.id.categoryImageView. The message names that view, and the twenty-six later ids are never
    // searched.
    missingId: {
      id = R.id.cardTypeLabel;
      // The assignment casts the found view to ThemeTextView. If this id belongs to a view of some
      // other class, ClassCastException is thrown here instead of the missing-view error.
      ThemeTextView cardTypeLabel = rootView.findViewById(id);
      if (cardTypeLabel == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.ccWalletImageView;
      ImageView ccWalletImageView = rootView.findViewById(id);
      if (ccWalletImageView == null) {
        break missingId;
      }

      id = R.id.cinemaTextView;
      ThemeTextView cinemaTextView = rootView.findViewById(id);
      if (cinemaTextView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ThemeButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.couponCodeLinearLayout;
      LinearLayout couponCodeLinearLayout = rootView.findViewById(id);
      if (couponCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.couponCodeTextView;
      ThemeTextView couponCodeTextView = rootView.findViewById(id);
      if (couponCodeTextView == null) {
        break missingId;
      }

      id = R.id.creditCardImageView;
      ImageView creditCardImageView = rootView.findViewById(id);
      if (creditCardImageView == null) {
        break missingId;
      }

      id = R.id.creditCardTextView;
      ThemeTextView creditCardTextView = rootView.findViewById(id);
      if (creditCardTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      ThemeTextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.eCouponLinearLayout;
      LinearLayout eCouponLinearLayout = rootView.findViewById(id);
      if (eCouponLinearLayout == null) {
        break missingId;
      }

      id = R.id.eCouponTextView;
      ThemeTextView eCouponTextView = rootView.findViewById(id);
      if (eCouponTextView == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      ThemeTextView houseTextView = rootView.findViewById(id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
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

      id = R.id.octopusTerms;
      ThemeTextView octopusTerms = rootView.findViewById(id);
      if (octopusTerms == null) {
        break missingId;
      }

      id = R.id.promoCodeLinearLayout;
      LinearLayout promoCodeLinearLayout = rootView.findViewById(id);
      if (promoCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      ThemeTextView promoCodeTextView = rootView.findViewById(id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.seatTextView;
      ThemeTextView seatTextView = rootView.findViewById(id);
      if (seatTextView == null) {
        break missingId;
      }

      id = R.id.serviceChargeCCOctopusTv;
      ThemeTextView serviceChargeCCOctopusTv = rootView.findViewById(id);
      if (serviceChargeCCOctopusTv == null) {
        break missingId;
      }

      id = R.id.serviceChargeCCWalletTv;
      ThemeTextView serviceChargeCCWalletTv = rootView.findViewById(id);
      if (serviceChargeCCWalletTv == null) {
        break missingId;
      }

      id = R.id.showTimeTextView;
      ThemeTextView showTimeTextView = rootView.findViewById(id);
      if (showTimeTextView == null) {
        break missingId;
      }

      id = R.id.ticketLinearLayout;
      LinearLayout ticketLinearLayout = rootView.findViewById(id);
      if (ticketLinearLayout == null) {
        break missingId;
      }

      id = R.id.totalCCOctopusTv;
      ThemeTextView totalCCOctopusTv = rootView.findViewById(id);
      if (totalCCOctopusTv == null) {
        break missingId;
      }

      id = R.id.totalCCWalletTv;
      ThemeTextView totalCCWalletTv = rootView.findViewById(id);
      if (totalCCWalletTv == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast then needs the root to be a
      // LinearLayout, or ClassCastException is thrown at this point. The arguments are matched by
      // position and must follow the constructor's parameter order.
      return new FragmentConfirmationBinding((LinearLayout) rootView, cardTypeLabel,
          categoryImageView, ccWalletImageView, cinemaTextView, confirmButton, couponCodeLinearLayout,
          couponCodeTextView, creditCardImageView, creditCardTextView, durationTextView,
          eCouponLinearLayout, eCouponTextView, houseTextView, linearLayout1, midNightShowTimeTextView,
          movieLanguageTextView, movieNameTextView, octopusTerms, promoCodeLinearLayout,
          promoCodeTextView, scrollView1, seatTextView, serviceChargeCCOctopusTv,
          serviceChargeCCWalletTv, showTimeTextView, ticketLinearLayout, totalCCOctopusTv,
          totalCCWalletTv);
    }
    // Reached only through a break, because the block otherwise returns. getResourceName turns the
    // numeric id into its full package, type and entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. Callers receive it from
    // both inflate overloads as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
