/*
 * Binds the views of the fragment_order_info layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root to bind directly.
 * bind looks up each required view by ID inside that root. It stops at the first view not found
 * and throws an exception naming its resource; otherwise it builds one instance whose final fields
 * hold every view plus the root. Once built, an instance never changes which views it points to.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.TouchyWebView;

/**
 * Holds one reference per view found by bind. Every field is final and assigned once, so a binding
 * always refers to the views of the single hierarchy that was passed to bind.
 */
public final class FragmentOrderInfoBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind reaches the constructor only after casting the passed
   * root to LinearLayout, so the layout's root element must be a LinearLayout or bind throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout IDs. This one keeps the capital first letter of
   * R.id.EmailEditText, while snake_case IDs such as button_master become camelCase fields such as
   * buttonMaster.
   */
  @NonNull
  public final ThemeEditText EmailEditText;

  @NonNull
  public final ImageView buttonMaster;

  @NonNull
  public final ImageView buttonUnipay;

  @NonNull
  public final ImageView buttonVisa;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ThemeTextView ccWalletBalanceTextView;

  @NonNull
  public final ImageView ccWalletImageView;

  @NonNull
  public final LinearLayout ccWalletLinearLayout;

  @NonNull
  public final ThemeTextView cinemaTextView;

  @NonNull
  public final LinearLayout couponCodeLinearLayout;

  @NonNull
  public final ThemeTextView couponCodeTextView;

  @NonNull
  public final ThemeTextView durationTextView;

  @NonNull
  public final LinearLayout eCouponLinearLayout;

  @NonNull
  public final ThemeTextView eCouponTextView;

  @NonNull
  public final ThemeTextView fnbRemarksTextView;

  /**
   * Declared with the custom TouchyWebView type, so the view carrying R.id.fnbRemarksWebView must
   * be that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TouchyWebView fnbRemarksWebView;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ThemeTextView midNightShowTimeTextView;

  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeTextView newsTextView;

  @NonNull
  public final ThemeButton nextButton;

  @NonNull
  public final ImageView octopusLogo;

  @NonNull
  public final ThemeTextView orPayWithCCLabel;

  @NonNull
  public final LinearLayout orderPaymentMethodLinearLayout;

  @NonNull
  public final RelativeLayout payWithCreditCardWrapper;

  @NonNull
  public final RelativeLayout payWithOctopusBtn;

  @NonNull
  public final ThemeTextView payWithOctopusText;

  @NonNull
  public final RelativeLayout payWithOctopusWrapper;

  @NonNull
  public final ThemeTextView perServiceChargerBottomTextView;

  @NonNull
  public final ThemeTextView perServiceChargerTopTextView;

  @NonNull
  public final LinearLayout promoCodeLinearLayout;

  @NonNull
  public final ThemeTextView promoCodeTextView;

  @NonNull
  public final ThemeTextView remindsForVictoriaHouseTextView;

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
  public final LinearLayout ticketTypeLinearLayout;

  @NonNull
  public final ThemeTextView totalCCOctopusTv;

  @NonNull
  public final ThemeTextView totalCCWalletTv;

  private FragmentOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText EmailEditText, @NonNull ImageView buttonMaster,
      @NonNull ImageView buttonUnipay, @NonNull ImageView buttonVisa,
      @NonNull ImageView categoryImageView, @NonNull ThemeTextView ccWalletBalanceTextView,
      @NonNull ImageView ccWalletImageView, @NonNull LinearLayout ccWalletLinearLayout,
      @NonNull ThemeTextView cinemaTextView, @NonNull LinearLayout couponCodeLinearLayout,
      @NonNull ThemeTextView couponCodeTextView, @NonNull ThemeTextView durationTextView,
      @NonNull LinearLayout eCouponLinearLayout, @NonNull ThemeTextView eCouponTextView,
      @NonNull ThemeTextView fnbRemarksTextView, @NonNull TouchyWebView fnbRemarksWebView,
      @NonNull ThemeTextView houseTextView, @NonNull LinearLayout linearLayout1,
      @NonNull ThemeTextView midNightShowTimeTextView,
      @NonNull MovieLanguageTextView movieLanguageTextView,
      @NonNull ThemeTextView movieNameTextView, @NonNull ThemeTextView newsTextView,
      @NonNull ThemeButton nextButton, @NonNull ImageView octopusLogo,
      @NonNull ThemeTextView orPayWithCCLabel,
      @NonNull LinearLayout orderPaymentMethodLinearLayout,
      @NonNull RelativeLayout payWithCreditCardWrapper,
      @NonNull RelativeLayout payWithOctopusBtn, @NonNull ThemeTextView payWithOctopusText,
      @NonNull RelativeLayout payWithOctopusWrapper,
      @NonNull ThemeTextView perServiceChargerBottomTextView,
      @NonNull ThemeTextView perServiceChargerTopTextView,
      @NonNull LinearLayout promoCodeLinearLayout, @NonNull ThemeTextView promoCodeTextView,
      @NonNull ThemeTextView remindsForVictoriaHouseTextView,
      @NonNull ScrollView scrollView1, @NonNull ThemeTextView seatTextView,
      @NonNull ThemeTextView serviceChargeCCOctopusTv,
      @NonNull ThemeTextView serviceChargeCCWalletTv,
      @NonNull ThemeTextView showTimeTextView,
      @NonNull LinearLayout ticketTypeLinearLayout,
      @NonNull ThemeTextView totalCCOctopusTv, @NonNull ThemeTextView totalCCWalletTv) {
    // Each parameter is stored unchanged. The argument order must match the order bind passes them
    // in: many parameters share the type ThemeTextView, so a swap would still compile but attach
    // the wrong view to a field.
    this.rootView = rootView;
    this.EmailEditText = EmailEditText;
    this.buttonMaster = buttonMaster;
    this.buttonUnipay = buttonUnipay;
    this.buttonVisa = buttonVisa;
    this.categoryImageView = categoryImageView;
    this.ccWalletBalanceTextView = ccWalletBalanceTextView;
    this.ccWalletImageView = ccWalletImageView;
    this.ccWalletLinearLayout = ccWalletLinearLayout;
    this.cinemaTextView = cinemaTextView;
    this.couponCodeLinearLayout = couponCodeLinearLayout;
    this.couponCodeTextView = couponCodeTextView;
    this.durationTextView = durationTextView;
    this.eCouponLinearLayout = eCouponLinearLayout;
    this.eCouponTextView = eCouponTextView;
    this.fnbRemarksTextView = fnbRemarksTextView;
    this.fnbRemarksWebView = fnbRemarksWebView;
    this.houseTextView = houseTextView;
    this.linearLayout1 = linearLayout1;
    this.midNightShowTimeTextView = midNightShowTimeTextView;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.newsTextView = newsTextView;
    this.nextButton = nextButton;
    this.octopusLogo = octopusLogo;
    this.orPayWithCCLabel = orPayWithCCLabel;
    this.orderPaymentMethodLinearLayout = orderPaymentMethodLinearLayout;
    this.payWithCreditCardWrapper = payWithCreditCardWrapper;
    this.payWithOctopusBtn = payWithOctopusBtn;
    this.payWithOctopusText = payWithOctopusText;
    this.payWithOctopusWrapper = payWithOctopusWrapper;
    this.perServiceChargerBottomTextView = perServiceChargerBottomTextView;
    this.perServiceChargerTopTextView = perServiceChargerTopTextView;
    this.promoCodeLinearLayout = promoCodeLinearLayout;
    this.promoCodeTextView = promoCodeTextView;
    this.remindsForVictoriaHouseTextView = remindsForVictoriaHouseTextView;
    this.scrollView1 = scrollView1;
    this.seatTextView = seatTextView;
    this.serviceChargeCCOctopusTv = serviceChargeCCOctopusTv;
    this.serviceChargeCCWalletTv = serviceChargeCCWalletTv;
    this.showTimeTextView = showTimeTextView;
    this.ticketTypeLinearLayout = ticketTypeLinearLayout;
    this.totalCCOctopusTv = totalCCOctopusTv;
    this.totalCCWalletTv = totalCCWalletTv;
  }

  /**
   * Required by ViewBinding; returns the same root object that was passed to bind, typed as
   * LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent ViewGroup, the inflater has
   * nothing to generate layout parameters from, so the root's layout_* attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. It still
    // receives parent, so the root gets LayoutParams built from it; attaching is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout root, or any LinearLayout containing all the IDs.
   * findViewById searches rootView and its descendants and returns the first match, so if an ID
   * occurs more than once, only that first view is bound.
   */
  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. Only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first in the
      // sequence is reported. For example, with both nextButton and seatTextView absent, the
      // exception names nextButton.
      id = R.id.EmailEditText;
      ThemeEditText EmailEditText = rootView.findViewById(id);
      if (EmailEditText == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this ID but a type other than ImageView fails with
      // ClassCastException at this assignment rather than taking the break path.
      id = R.id.button_master;
      ImageView buttonMaster = rootView.findViewById(id);
      if (buttonMaster == null) {
        break missingId;
      }

      id = R.id.button_unipay;
      ImageView buttonUnipay = rootView.findViewById(id);
      if (buttonUnipay == null) {
        break missingId;
      }

      id = R.id.button_visa;
      ImageView buttonVisa = rootView.findViewById(id);
      if (buttonVisa == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.ccWalletBalanceTextView;
      ThemeTextView ccWalletBalanceTextView = rootView.findViewById(id);
      if (ccWalletBalanceTextView == null) {
        break missingId;
      }

      id = R.id.ccWalletImageView;
      ImageView ccWalletImageView = rootView.findViewById(id);
      if (ccWalletImageView == null) {
        break missingId;
      }

      id = R.id.ccWalletLinearLayout;
      LinearLayout ccWalletLinearLayout = rootView.findViewById(id);
      if (ccWalletLinearLayout == null) {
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

      id = R.id.fnbRemarksTextView;
      ThemeTextView fnbRemarksTextView = rootView.findViewById(id);
      if (fnbRemarksTextView == null) {
        break missingId;
      }

      id = R.id.fnbRemarksWebView;
      TouchyWebView fnbRemarksWebView = rootView.findViewById(id);
      if (fnbRemarksWebView == null) {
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

      id = R.id.newsTextView;
      ThemeTextView newsTextView = rootView.findViewById(id);
      if (newsTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ThemeButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.octopusLogo;
      ImageView octopusLogo = rootView.findViewById(id);
      if (octopusLogo == null) {
        break missingId;
      }

      id = R.id.orPayWithCCLabel;
      ThemeTextView orPayWithCCLabel = rootView.findViewById(id);
      if (orPayWithCCLabel == null) {
        break missingId;
      }

      id = R.id.orderPaymentMethodLinearLayout;
      LinearLayout orderPaymentMethodLinearLayout = rootView.findViewById(id);
      if (orderPaymentMethodLinearLayout == null) {
        break missingId;
      }

      // payWithCreditCardWrapper, payWithOctopusBtn and payWithOctopusWrapper are all looked up as
      // RelativeLayout. Changing their element type in the layout means changing the declared
      // types both here and in the fields.
      id = R.id.payWithCreditCardWrapper;
      RelativeLayout payWithCreditCardWrapper = rootView.findViewById(id);
      if (payWithCreditCardWrapper == null) {
        break missingId;
      }

      id = R.id.payWithOctopusBtn;
      RelativeLayout payWithOctopusBtn = rootView.findViewById(id);
      if (payWithOctopusBtn == null) {
        break missingId;
      }

      id = R.id.payWithOctopusText;
      ThemeTextView payWithOctopusText = rootView.findViewById(id);
      if (payWithOctopusText == null) {
        break missingId;
      }

      id = R.id.payWithOctopusWrapper;
      RelativeLayout payWithOctopusWrapper = rootView.findViewById(id);
      if (payWithOctopusWrapper == null) {
        break missingId;
      }

      id = R.id.perServiceChargerBottomTextView;
      ThemeTextView perServiceChargerBottomTextView = rootView.findViewById(id);
      if (perServiceChargerBottomTextView == null) {
        break missingId;
      }

      id = R.id.perServiceChargerTopTextView;
      ThemeTextView perServiceChargerTopTextView = rootView.findViewById(id);
      if (perServiceChargerTopTextView == null) {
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

      id = R.id.remindsForVictoriaHouseTextView;
      ThemeTextView remindsForVictoriaHouseTextView = rootView.findViewById(id);
      if (remindsForVictoriaHouseTextView == null) {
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

      id = R.id.ticketTypeLinearLayout;
      LinearLayout ticketTypeLinearLayout = rootView.findViewById(id);
      if (ticketTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.totalCCOctopusTv;
      ThemeTextView totalCCOctopusTv = rootView.findViewById(id);
      if (totalCCOctopusTv == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still holds R.id.totalCCWalletTv, and that is the name
      // reported below.
      id = R.id.totalCCWalletTv;
      ThemeTextView totalCCWalletTv = rootView.findViewById(id);
      if (totalCCWalletTv == null) {
        break missingId;
      }

      // The cast narrows rootView for the private root field. Nothing checks the root's type
      // before this point, so a root that is not a LinearLayout passes every lookup above and only
      // fails here.
      return new FragmentOrderInfoBinding((LinearLayout) rootView, EmailEditText, buttonMaster,
          buttonUnipay, buttonVisa, categoryImageView, ccWalletBalanceTextView, ccWalletImageView,
          ccWalletLinearLayout, cinemaTextView, couponCodeLinearLayout, couponCodeTextView,
          durationTextView, eCouponLinearLayout, eCouponTextView, fnbRemarksTextView,
          fnbRemarksWebView, houseTextView, linearLayout1, midNightShowTimeTextView,
          movieLanguageTextView, movieNameTextView, newsTextView, nextButton, octopusLogo,
          orPayWithCCLabel, orderPaymentMethodLinearLayout, payWithCreditCardWrapper,
          payWithOctopusBtn, payWithOctopusText, payWithOctopusWrapper,
          perServiceChargerBottomTextView, perServiceChargerTopTextView, promoCodeLinearLayout,
          promoCodeTextView, remindsForVictoriaHouseTextView, scrollView1, seatTextView,
          serviceChargeCCOctopusTv, serviceChargeCCWalletTv, showTimeTextView,
          ticketTypeLinearLayout, totalCCOctopusTv, totalCCWalletTv);
    }
    // Reached only through a break, so id holds the ID that was just looked up and not found.
    // getResourceName turns it into the full resource name of the form package:id/entry; for
    // example, the name ends in id/button_unipay when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers catching exceptions from bind or
    // inflate see it under that type; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
