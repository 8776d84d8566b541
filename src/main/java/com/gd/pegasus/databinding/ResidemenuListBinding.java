/*
 * Binds the residemenu_list layout, a LinearLayout column of text entries with a nested
 * LinearLayout section and a version header. It can be inflated on its own or, as
 * ResidemenuBinding does, bound to an included copy of the layout inside a larger tree. bind
 * checks eighteen child ids in the alphabetical order of their field names and stops at the first
 * one absent, turning it into a NullPointerException that names the resource. The root itself
 * fills menuList. Callers hold the returned object and read its final fields, which never change
 * after construction.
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

public final class ResidemenuListBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; getRoot returns it so a caller can add it to a hierarchy
   * or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView cinemaInfoMenuItem;

  @NonNull
  public final ThemeTextView cinemaMenuHeader;

  /**
   * A LinearLayout child found by id. Unlike menuList, it is a separate view and not the root.
   */
  @NonNull
  public final LinearLayout cinemaMenuItems;

  /**
   * The field name follows the resource id com_gd_pegasus_custom_LightTextView1, with the
   * underscores removed and camel case applied.
   */
  @NonNull
  public final ThemeTextView comGdPegasusCustomLightTextView1;

  @NonNull
  public final ThemeTextView digitalWalletMenuItem;

  @NonNull
  public final ThemeTextView enquiryMenuItem;

  @NonNull
  public final ThemeTextView faqMenuItem;

  @NonNull
  public final ThemeTextView filmFestivalMenuItem;

  @NonNull
  public final ThemeTextView historyMenuItem;

  @NonNull
  public final ThemeTextView languageMenuItem;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout menuList;

  @NonNull
  public final ThemeTextView newsAndEventsMenuItem;

  @NonNull
  public final ThemeTextView nowShowingMenuItem;

  @NonNull
  public final ThemeTextView offersMenuItem;

  @NonNull
  public final ThemeTextView profileMenuItem;

  @NonNull
  public final ThemeTextView promotionMenuItem;

  @NonNull
  public final ThemeTextView tncMenuItem;

  @NonNull
  public final ThemeTextView upcomingMenuItem;

  @NonNull
  public final ThemeTextView versionHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ResidemenuListBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView cinemaInfoMenuItem, @NonNull ThemeTextView cinemaMenuHeader,
      @NonNull LinearLayout cinemaMenuItems, @NonNull ThemeTextView comGdPegasusCustomLightTextView1,
      @NonNull ThemeTextView digitalWalletMenuItem, @NonNull ThemeTextView enquiryMenuItem,
      @NonNull ThemeTextView faqMenuItem, @NonNull ThemeTextView filmFestivalMenuItem,
      @NonNull ThemeTextView historyMenuItem, @NonNull ThemeTextView languageMenuItem,
      @NonNull LinearLayout menuList, @NonNull ThemeTextView newsAndEventsMenuItem,
      @NonNull ThemeTextView nowShowingMenuItem, @NonNull ThemeTextView offersMenuItem,
      @NonNull ThemeTextView profileMenuItem, @NonNull ThemeTextView promotionMenuItem,
      @NonNull ThemeTextView tncMenuItem, @NonNull ThemeTextView upcomingMenuItem,
      @NonNull ThemeTextView versionHeader) {
    this.rootView = rootView;
    this.cinemaInfoMenuItem = cinemaInfoMenuItem;
    this.cinemaMenuHeader = cinemaMenuHeader;
    this.cinemaMenuItems = cinemaMenuItems;
    this.comGdPegasusCustomLightTextView1 = comGdPegasusCustomLightTextView1;
    this.digitalWalletMenuItem = digitalWalletMenuItem;
    this.enquiryMenuItem = enquiryMenuItem;
    this.faqMenuItem = faqMenuItem;
    this.filmFestivalMenuItem = filmFestivalMenuItem;
    this.historyMenuItem = historyMenuItem;
    this.languageMenuItem = languageMenuItem;
    this.menuList = menuList;
    this.newsAndEventsMenuItem = newsAndEventsMenuItem;
    this.nowShowingMenuItem = nowShowingMenuItem;
    this.offersMenuItem = offersMenuItem;
    this.profileMenuItem = profileMenuItem;
    this.promotionMenuItem = promotionMenuItem;
    this.tncMenuItem = tncMenuItem;
    this.upcomingMenuItem = upcomingMenuItem;
    this.versionHeader = versionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidemenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidemenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params suited to it. The view is
    // added only when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.residemenu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidemenuListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. With both
      // faqMenuItem and tncMenuItem absent, faqMenuItem is named because its check runs first.
      id = R.id.cinemaInfoMenuItem;
      ThemeTextView cinemaInfoMenuItem = rootView.findViewById(id);
      if (cinemaInfoMenuItem == null) {
        break missingId;
      }

      id = R.id.cinemaMenuHeader;
      ThemeTextView cinemaMenuHeader = rootView.findViewById(id);
      if (cinemaMenuHeader == null) {
        break missingId;
      }

      id = R.id.cinemaMenuItems;
      LinearLayout cinemaMenuItems = rootView.findViewById(id);
      if (cinemaMenuItems == null) {
        break missingId;
      }

      // If this view is absent, getResourceName below turns the int into a package:type/entry
      // string, so the message ends with id/com_gd_pegasus_custom_LightTextView1 after the package
      // prefix.
      id = R.id.com_gd_pegasus_custom_LightTextView1;
      ThemeTextView comGdPegasusCustomLightTextView1 = rootView.findViewById(id);
      if (comGdPegasusCustomLightTextView1 == null) {
        break missingId;
      }

      id = R.id.digitalWalletMenuItem;
      ThemeTextView digitalWalletMenuItem = rootView.findViewById(id);
      if (digitalWalletMenuItem == null) {
        break missingId;
      }

      id = R.id.enquiryMenuItem;
      ThemeTextView enquiryMenuItem = rootView.findViewById(id);
      if (enquiryMenuItem == null) {
        break missingId;
      }

      id = R.id.faqMenuItem;
      ThemeTextView faqMenuItem = rootView.findViewById(id);
      if (faqMenuItem == null) {
        break missingId;
      }

      id = R.id.filmFestivalMenuItem;
      ThemeTextView filmFestivalMenuItem = rootView.findViewById(id);
      if (filmFestivalMenuItem == null) {
        break missingId;
      }

      id = R.id.historyMenuItem;
      ThemeTextView historyMenuItem = rootView.findViewById(id);
      if (historyMenuItem == null) {
        break missingId;
      }

      id = R.id.languageMenuItem;
      ThemeTextView languageMenuItem = rootView.findViewById(id);
      if (languageMenuItem == null) {
        break missingId;
      }

      // The cast sits between lookups but runs only once the first ten checks pass. A
      // non-LinearLayout root with a missing cinemaInfoMenuItem therefore still reports the
      // missing id.
      LinearLayout menuList = (LinearLayout) rootView;

      id = R.id.newsAndEventsMenuItem;
      ThemeTextView newsAndEventsMenuItem = rootView.findViewById(id);
      if (newsAndEventsMenuItem == null) {
        break missingId;
      }

      id = R.id.nowShowingMenuItem;
      ThemeTextView nowShowingMenuItem = rootView.findViewById(id);
      if (nowShowingMenuItem == null) {
        break missingId;
      }

      id = R.id.offersMenuItem;
      ThemeTextView offersMenuItem = rootView.findViewById(id);
      if (offersMenuItem == null) {
        break missingId;
      }

      id = R.id.profileMenuItem;
      ThemeTextView profileMenuItem = rootView.findViewById(id);
      if (profileMenuItem == null) {
        break missingId;
      }

      id = R.id.promotionMenuItem;
      ThemeTextView promotionMenuItem = rootView.findViewById(id);
      if (promotionMenuItem == null) {
        break missingId;
      }

      id = R.id.tncMenuItem;
      ThemeTextView tncMenuItem = rootView.findViewById(id);
      if (tncMenuItem == null) {
        break missingId;
      }

      id = R.id.upcomingMenuItem;
      ThemeTextView upcomingMenuItem = rootView.findViewById(id);
      if (upcomingMenuItem == null) {
        break missingId;
      }

      id = R.id.versionHeader;
      ThemeTextView versionHeader = rootView.findViewById(id);
      if (versionHeader == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. Both casts yield the same reference,
      // so getRoot and menuList return the same view.
      return new ResidemenuListBinding((LinearLayout) rootView, cinemaInfoMenuItem,
          cinemaMenuHeader, cinemaMenuItems, comGdPegasusCustomLightTextView1, digitalWalletMenuItem,
          enquiryMenuItem, faqMenuItem, filmFestivalMenuItem, historyMenuItem, languageMenuItem,
          menuList, newsAndEventsMenuItem, nowShowingMenuItem, offersMenuItem, profileMenuItem,
          promotionMenuItem, tncMenuItem, upcomingMenuItem, versionHeader);
    }
    // Reached only through a break. At that point id holds the last value assigned, which is the
    // id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
