/*
 * Binds the residemenu layout: a FrameLayout root holding background and shadow images, left and
 * right scrolling menus, top and bottom sections, and an included menu list. bind walks ten ids in
 * a fixed order, and for the included list it delegates to ResidemenuListBinding.bind, so the
 * returned object nests that binding rather than a raw view. An absent id stops the walk and
 * becomes a NullPointerException naming it, while missing views inside the nested list are
 * reported by the nested bind instead. Callers get the root through getRoot and every other view
 * through the final public fields.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class ResidemenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout layoutLeftMenu;

  @NonNull
  public final LinearLayout layoutRightMenu;

  @NonNull
  public final ImageView menuBottomSection;

  @NonNull
  public final RelativeLayout menuRelativeLayout;

  @NonNull
  public final RelativeLayout menuTopSection;

  /**
   * Nested binding for the included list layout; its own fields reach the individual menu entries.
   */
  @NonNull
  public final ResidemenuListBinding resideMenuList;

  @NonNull
  public final ScrollView svLeftMenu;

  @NonNull
  public final ScrollView svRightMenu;

  private ResidemenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivShadow, @NonNull LinearLayout layoutLeftMenu,
      @NonNull LinearLayout layoutRightMenu, @NonNull ImageView menuBottomSection,
      @NonNull RelativeLayout menuRelativeLayout, @NonNull RelativeLayout menuTopSection,
      @NonNull ResidemenuListBinding resideMenuList, @NonNull ScrollView svLeftMenu,
      @NonNull ScrollView svRightMenu) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivShadow = ivShadow;
    this.layoutLeftMenu = layoutLeftMenu;
    this.layoutRightMenu = layoutRightMenu;
    this.menuBottomSection = menuBottomSection;
    this.menuRelativeLayout = menuRelativeLayout;
    this.menuTopSection = menuTopSection;
    this.resideMenuList = resideMenuList;
    this.svLeftMenu = svLeftMenu;
    this.svRightMenu = svRightMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, and adding the view is left to the flag
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.residemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidemenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.layout_left_menu;
      LinearLayout layoutLeftMenu = rootView.findViewById(id);
      if (layoutLeftMenu == null) {
        break missingId;
      }

      id = R.id.layout_right_menu;
      LinearLayout layoutRightMenu = rootView.findViewById(id);
      if (layoutRightMenu == null) {
        break missingId;
      }

      id = R.id.menuBottomSection;
      ImageView menuBottomSection = rootView.findViewById(id);
      if (menuBottomSection == null) {
        break missingId;
      }

      id = R.id.menuRelativeLayout;
      RelativeLayout menuRelativeLayout = rootView.findViewById(id);
      if (menuRelativeLayout == null) {
        break missingId;
      }

      id = R.id.menuTopSection;
      RelativeLayout menuTopSection = rootView.findViewById(id);
      if (menuTopSection == null) {
        break missingId;
      }

      id = R.id.resideMenuList;
      // Fetched as a plain View first, so a missing include is reported under this method's own id
      // before the nested bind runs.
      View resideMenuList = rootView.findViewById(id);
      if (resideMenuList == null) {
        break missingId;
      }
      // The nested bind runs before the scroll views are checked. If both a view inside the list
      // and sv_left_menu are missing, the list's inner id is the one reported.
      ResidemenuListBinding binding_resideMenuList = ResidemenuListBinding.bind(resideMenuList);

      id = R.id.sv_left_menu;
      ScrollView svLeftMenu = rootView.findViewById(id);
      if (svLeftMenu == null) {
        break missingId;
      }

      id = R.id.sv_right_menu;
      ScrollView svRightMenu = rootView.findViewById(id);
      if (svRightMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all ten lookups succeed and
      // throws ClassCastException otherwise.
      return new ResidemenuBinding((FrameLayout) rootView, ivBackground, ivShadow, layoutLeftMenu,
          layoutRightMenu, menuBottomSection, menuRelativeLayout, menuTopSection,
          binding_resideMenuList, svLeftMenu, svRightMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
