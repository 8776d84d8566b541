/*
 * Inflates or wraps the menu_top_section_logined layout and keeps typed references to its profile
 * image and username text, so callers reach those views without repeated lookups. Both inflate
 * overloads end in bind, which resolves the two children by id and either returns a fully
 * populated binding or throws naming the first absent id. The root LinearLayout is exposed twice,
 * through getRoot and as menuTopSectionLogined.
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
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.ThemeTextView;

public final class MenuTopSectionLoginedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root itself fills this field, so no id lookup backs it.
   */
  @NonNull
  public final LinearLayout menuTopSectionLogined;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ThemeTextView usernameTextView;

  private MenuTopSectionLoginedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuTopSectionLogined, @NonNull CircularImageView profileImage,
      @NonNull ThemeTextView usernameTextView) {
    this.rootView = rootView;
    this.menuTopSectionLogined = menuTopSectionLogined;
    this.profileImage = profileImage;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTopSectionLoginedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTopSectionLoginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent
    // without adding the view. Attaching happens on the next line only when the flag asks, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_top_section_logined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTopSectionLoginedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    LinearLayout menuTopSectionLogined = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.profileImage;
      CircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      ThemeTextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new MenuTopSectionLoginedBinding((LinearLayout) rootView, menuTopSectionLogined,
          profileImage, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
