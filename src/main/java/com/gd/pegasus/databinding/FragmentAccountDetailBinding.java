/*
 * Binds the account detail layout, a LinearLayout root containing a ScrollView, a barcode image,
 * an upgrade button, and themed text views for member ID, member type, and the register, expiry
 * and upgrade dates with their titles. inflate builds the tree from
 * R.layout.fragment_account_detail and passes it to bind. bind resolves eleven children in order
 * through findViewById on the root, and the first absent one stops the process with a
 * NullPointerException naming its resource. No field here aliases the root, so the root is
 * reachable only through getRoot.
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
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentAccountDetailBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView expiryDateTextView;

  @NonNull
  public final ThemeTextView expiryDateTitleTextView;

  @NonNull
  public final ImageView memberIdBarcodeImageView;

  @NonNull
  public final ThemeTextView memberIdTextView;

  @NonNull
  public final ThemeTextView memberTypeTextView;

  @NonNull
  public final ThemeTextView registerDateTextView;

  @NonNull
  public final ThemeTextView registerDateTitleTextView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeButton upgradeButton;

  @NonNull
  public final ThemeTextView upgradeDateTextView;

  @NonNull
  public final ThemeTextView upgradeDateTitleTextView;

  /**
   * The constructor is private, so every instance comes from bind, which checks each argument for
   * null before calling it.
   */
  private FragmentAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView expiryDateTextView, @NonNull ThemeTextView expiryDateTitleTextView,
      @NonNull ImageView memberIdBarcodeImageView, @NonNull ThemeTextView memberIdTextView,
      @NonNull ThemeTextView memberTypeTextView, @NonNull ThemeTextView registerDateTextView,
      @NonNull ThemeTextView registerDateTitleTextView, @NonNull ScrollView scrollView1,
      @NonNull ThemeButton upgradeButton, @NonNull ThemeTextView upgradeDateTextView,
      @NonNull ThemeTextView upgradeDateTitleTextView) {
    this.rootView = rootView;
    this.expiryDateTextView = expiryDateTextView;
    this.expiryDateTitleTextView = expiryDateTitleTextView;
    this.memberIdBarcodeImageView = memberIdBarcodeImageView;
    this.memberIdTextView = memberIdTextView;
    this.memberTypeTextView = memberTypeTextView;
    this.registerDateTextView = registerDateTextView;
    this.registerDateTitleTextView = registerDateTitleTextView;
    this.scrollView1 = scrollView1;
    this.upgradeButton = upgradeButton;
    this.upgradeDateTextView = upgradeDateTextView;
    this.upgradeDateTitleTextView = upgradeDateTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout params derived from parent; attachment happens only
    // through addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below first overwrites id, so when a lookup returns null and breaks out, id
    // names that view for the exception after the block.
    missingId: {
      id = R.id.expiryDateTextView;
      // The generic findViewById casts on assignment, so a view with this ID but of another class
      // throws ClassCastException instead of the missing-view exception.
      ThemeTextView expiryDateTextView = rootView.findViewById(id);
      if (expiryDateTextView == null) {
        break missingId;
      }

      id = R.id.expiryDateTitleTextView;
      ThemeTextView expiryDateTitleTextView = rootView.findViewById(id);
      if (expiryDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.memberIdBarcodeImageView;
      ImageView memberIdBarcodeImageView = rootView.findViewById(id);
      if (memberIdBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.memberIdTextView;
      ThemeTextView memberIdTextView = rootView.findViewById(id);
      if (memberIdTextView == null) {
        break missingId;
      }

      id = R.id.memberTypeTextView;
      ThemeTextView memberTypeTextView = rootView.findViewById(id);
      if (memberTypeTextView == null) {
        break missingId;
      }

      id = R.id.registerDateTextView;
      ThemeTextView registerDateTextView = rootView.findViewById(id);
      if (registerDateTextView == null) {
        break missingId;
      }

      id = R.id.registerDateTitleTextView;
      ThemeTextView registerDateTitleTextView = rootView.findViewById(id);
      if (registerDateTitleTextView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so the lookup order here follows
      // the field order, not the depth of each view in the hierarchy.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      // Like the ThemeTextView lookups, this assignment requires the view with this ID to be a
      // ThemeButton, or a ClassCastException is thrown.
      ThemeButton upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradeDateTextView;
      ThemeTextView upgradeDateTextView = rootView.findViewById(id);
      if (upgradeDateTextView == null) {
        break missingId;
      }

      id = R.id.upgradeDateTitleTextView;
      ThemeTextView upgradeDateTitleTextView = rootView.findViewById(id);
      if (upgradeDateTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout; the arguments must stay in constructor order, because several share the type
      // ThemeTextView and a swap would compile silently.
      return new FragmentAccountDetailBinding((LinearLayout) rootView, expiryDateTextView,
          expiryDateTitleTextView, memberIdBarcodeImageView, memberIdTextView, memberTypeTextView,
          registerDateTextView, registerDateTitleTextView, scrollView1, upgradeButton,
          upgradeDateTextView, upgradeDateTitleTextView);
    }
    // Example: if the first ten views are found but upgradeDateTitleTextView is absent, id equals
    // R.id.upgradeDateTitleTextView, and the message ends with that resource's full name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
