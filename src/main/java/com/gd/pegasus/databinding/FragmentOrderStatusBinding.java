/*
 * Gives typed access to every required view of R.layout.fragment_order_status, so callers read
 * fields instead of repeating lookups. Callers get an instance in one of two ways: inflate builds
 * the layout and passes its root to bind, or bind is called directly on a tree that is already
 * inflated. bind looks up each of the thirty-six ids under the root in a fixed order. It
 * constructs the immutable holder only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. getRoot returns the outer LinearLayout, which is the view to attach
 * or display.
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

public final class FragmentOrderStatusBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view getRoot hands out. bind casts the passed root to
   * LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once from the matching lookup in bind. None can be null,
   * because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ThemeTextView cardTypeLabel;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView ccWalletImageView;

  @NonNull
  public final ThemeTextView cinemaTextView;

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
  public final ImageView entranceQRImage;

  @NonNull
  public final ThemeTextView entranceQRText;

  @NonNull
  public final ThemeButton finishButton;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ThemeTextView midNightShowTimeTextView;

  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeTextView orderIdTextView;

  @NonNull
  public final LinearLayout promoCodeLinearLayout;

  @NonNull
  public final ThemeTextView promoCodeTextView;

  @NonNull
  public final LinearLayout quickCollectImageLayout;

  @NonNull
  public final LinearLayout quickCollectLinearLayout;

  @NonNull
  public final ThemeTextView quickCollectTextView;

  /**
   * This cannot be the root itself, since the root must be a LinearLayout. It is a ScrollView
   * found somewhere beneath rootView by its id.
   */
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
  public final ThemeTextView storeValueBalanceTextView;

  @NonNull
  public final LinearLayout svBalanceLinearLayout;

  @NonNull
  public final LinearLayout ticketLinearLayout;

  @NonNull
  public final ThemeTextView totalCCOctopusTv;

  @NonNull
  public final ThemeTextView totalCCWalletTv;

  private FragmentOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView cardTypeLabel, @NonNull ImageView categoryImageView,
      @NonNull ImageView ccWalletImageView, @NonNull ThemeTextView cinemaTextView,
      @NonNull LinearLayout couponCodeLinearLayout, @NonNull ThemeTextView couponCodeTextView,
      @NonNull ImageView creditCardImageView, @NonNull ThemeTextView creditCardTextView,
      @NonNull ThemeTextView durationTextView, @NonNull LinearLayout eCouponLinearLayout,
      @NonNull ThemeTextView eCouponTextView, @NonNull ImageView entranceQRImage,
      @NonNull ThemeTextView entranceQRText, @NonNull ThemeButton finishButton,
      @NonNull ThemeTextView houseTextView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull ThemeTextView midNightShowTimeTextView,
      @NonNull MovieLanguageTextView movieLanguageTextView, @NonNull ThemeTextView movieNameTextView,
      @NonNull ThemeTextView orderIdTextView, @NonNull LinearLayout promoCodeLinearLayout,
      @NonNull ThemeTextView promoCodeTextView, @NonNull LinearLayout quickCollectImageLayout,
      @NonNull LinearLayout quickCollectLinearLayout, @NonNull ThemeTextView quickCollectTextView,
      @NonNull ScrollView scrollView1, @NonNull ThemeTextView seatTextView,
      @NonNull ThemeTextView serviceChargeCCOctopusTv, @NonNull ThemeTextView serviceChargeCCWalletTv,
      @NonNull ThemeTextView showTimeTextView, @NonNull ThemeTextView storeValueBalanceTextView,
      @NonNull LinearLayout svBalanceLinearLayout, @NonNull LinearLayout ticketLinearLayout,
      @NonNull ThemeTextView totalCCOctopusTv, @NonNull ThemeTextView totalCCWalletTv) {
    this.rootView = rootView;
    this.cardTypeLabel = cardTypeLabel;
    this.categoryImageView = categoryImageView;
    this.ccWalletImageView = ccWalletImageView;
    this.cinemaTextView = cinemaTextView;
    this.couponCodeLinearLayout = couponCodeLinearLayout;
    this.couponCodeTextView = couponCodeTextView;
    this.creditCardImageView = creditCardImageView;
    this.creditCardTextView = creditCardTextView;
    this.durationTextView = durationTextView;
    this.eCouponLinearLayout = eCouponLinearLayout;
    this.eCouponTextView = eCouponTextView;
    this.entranceQRImage = entranceQRImage;
    this.entranceQRText = entranceQRText;
    this.finishButton = finishButton;
    this.houseTextView = houseTextView;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.midNightShowTimeTextView = midNightShowTimeTextView;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.orderIdTextView = orderIdTextView;
    this.promoCodeLinearLayout = promoCodeLinearLayout;
    this.promoCodeTextView = promoCodeTextView;
    this.quickCollectImageLayout = quickCollectImageLayout;
    this.quickCollectLinearLayout = quickCollectLinearLayout;
    this.quickCollectTextView = quickCollectTextView;
    this.scrollView1 = scrollView1;
    this.seatTextView = seatTextView;
    this.serviceChargeCCOctopusTv = serviceChargeCCOctopusTv;
    this.serviceChargeCCWalletTv = serviceChargeCCWalletTv;
    this.showTimeTextView = showTimeTextView;
    this.storeValueBalanceTextView = storeValueBalanceTextView;
    this.svBalanceLinearLayout = svBalanceLinearLayout;
    this.ticketLinearLayout = ticketLinearLayout;
    this.totalCCOctopusTv = totalCCOctopusTv;
    this.totalCCWalletTv = totalCCWalletTv;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the inflater creates no LayoutParams for the root,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from the layout's
    // attributes. Attachment is forced off so the inflater returns the layout root, not the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    // Attaching is done by hand instead. parent must be non-null when attachToParent is true, or
    // the addView call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation runs after attaching. If an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Does no inflating, so it can wrap a view inflated elsewhere. The tree's root must be a
   * LinearLayout, and its descendants must carry all thirty-six ids with the expected view
   * classes.
   */
  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Locals declared inside the labeled block go out of scope after it, so only id survives to
    // the error path below.
    missingId: {
      // Checks run in field order. If both finishButton and seatTextView were absent, the
      // exception would name finishButton, because its check comes first and the break skips every
      // later one.
      id = R.id.cardTypeLabel;
      // findViewById searches rootView and all of its descendants depth-first and returns the
      // first match. If an id appears twice, whichever occurrence the search reaches first is
      // bound.
      ThemeTextView cardTypeLabel = rootView.findViewById(id);
      if (cardTypeLabel == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      // The result is assigned to the declared type through findViewById's generic return. A view
      // of a different class under this id throws ClassCastException here instead of being
      // reported as missing.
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

      id = R.id.entranceQRImage;
      ImageView entranceQRImage = rootView.findViewById(id);
      if (entranceQRImage == null) {
        break missingId;
      }

      id = R.id.entranceQRText;
      ThemeTextView entranceQRText = rootView.findViewById(id);
      if (entranceQRText == null) {
        break missingId;
      }

      id = R.id.finishButton;
      ThemeButton finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      ThemeTextView houseTextView = rootView.findViewById(id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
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

      id = R.id.orderIdTextView;
      ThemeTextView orderIdTextView = rootView.findViewById(id);
      if (orderIdTextView == null) {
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

      id = R.id.quickCollectImageLayout;
      LinearLayout quickCollectImageLayout = rootView.findViewById(id);
      if (quickCollectImageLayout == null) {
        break missingId;
      }

      id = R.id.quickCollectLinearLayout;
      LinearLayout quickCollectLinearLayout = rootView.findViewById(id);
      if (quickCollectLinearLayout == null) {
        break missingId;
      }

      id = R.id.quickCollectTextView;
      ThemeTextView quickCollectTextView = rootView.findViewById(id);
      if (quickCollectTextView == null) {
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

      id = R.id.storeValueBalanceTextView;
      ThemeTextView storeValueBalanceTextView = rootView.findViewById(id);
      if (storeValueBalanceTextView == null) {
        break missingId;
      }

      id = R.id.svBalanceLinearLayout;
      LinearLayout svBalanceLinearLayout = rootView.findViewById(id);
      if (svBalanceLinearLayout == null) {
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

      // This is the last check. Once it passes, all thirty-six locals are non-null and definitely
      // assigned, which is why the constructor call sits inside the labeled block.
      id = R.id.totalCCWalletTv;
      ThemeTextView totalCCWalletTv = rootView.findViewById(id);
      if (totalCCWalletTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, so a missing id is always reported before a wrong root type.
      return new FragmentOrderStatusBinding((LinearLayout) rootView, cardTypeLabel,
          categoryImageView, ccWalletImageView, cinemaTextView, couponCodeLinearLayout, couponCodeTextView,
          creditCardImageView, creditCardTextView, durationTextView, eCouponLinearLayout, eCouponTextView,
          entranceQRImage, entranceQRText, finishButton, houseTextView, imageView1, linearLayout1,
          midNightShowTimeTextView, movieLanguageTextView, movieNameTextView, orderIdTextView,
          promoCodeLinearLayout, promoCodeTextView, quickCollectImageLayout, quickCollectLinearLayout,
          quickCollectTextView, scrollView1, seatTextView, serviceChargeCCOctopusTv,
          serviceChargeCCWalletTv, showTimeTextView, storeValueBalanceTextView, svBalanceLinearLayout,
          ticketLinearLayout, totalCCOctopusTv, totalCCWalletTv);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form, ending for example in :id/cardTypeLabel, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return true on every path out
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
