/*
 * Gives typed access to the thirteen child views of the fragment_edit_profile layout: edit texts,
 * dialog text views, a check box, a text view, a button and a scroll view, all under a
 * RelativeLayout root. Either inflate overload builds the tree and passes the root to bind, or a
 * caller calls bind on an existing tree. bind resolves each view by id, stops at the first one
 * missing and throws an exception naming it. When every view is found, bind hands all of them to
 * the private constructor, so any returned instance has every field set.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Instances cannot change. The fields are final and assigned once by the private constructor,
 * which only bind calls, after bind has checked every view for null.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeCheckBox agreementCheckBox;

  @NonNull
  public final ThemeTextView agreementTextView;

  @NonNull
  public final ThemeEditText confirmPasswordEditText;

  @NonNull
  public final ThemeEditText contactNoEditText;

  @NonNull
  public final ThemeEditText currentPasswordEditText;

  /**
   * ThemeDialogTextView is a separate custom type from ThemeTextView. bind casts the found view to
   * it, so the layout must use that class, or a subclass, at the four ids with this type.
   */
  @NonNull
  public final ThemeDialogTextView dateOfBirthDialogTextView;

  @NonNull
  public final ThemeDialogTextView genderDialogTextView;

  @NonNull
  public final ThemeDialogTextView livingDistrictDialogTextView;

  @NonNull
  public final ThemeEditText newPasswordEditText;

  @NonNull
  public final ThemeButton saveButton;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeDialogTextView titleDialogTextView;

  @NonNull
  public final ThemeEditText usernameEditText;

  /**
   * Only stores references. Five parameters share the type ThemeEditText and four share
   * ThemeDialogTextView, so a call that swaps two of the same type still compiles but binds the
   * wrong view to a field.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeCheckBox agreementCheckBox, @NonNull ThemeTextView agreementTextView,
      @NonNull ThemeEditText confirmPasswordEditText, @NonNull ThemeEditText contactNoEditText,
      @NonNull ThemeEditText currentPasswordEditText,
      @NonNull ThemeDialogTextView dateOfBirthDialogTextView,
      @NonNull ThemeDialogTextView genderDialogTextView,
      @NonNull ThemeDialogTextView livingDistrictDialogTextView,
      @NonNull ThemeEditText newPasswordEditText, @NonNull ThemeButton saveButton,
      @NonNull ScrollView scrollView1, @NonNull ThemeDialogTextView titleDialogTextView,
      @NonNull ThemeEditText usernameEditText) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.contactNoEditText = contactNoEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.dateOfBirthDialogTextView = dateOfBirthDialogTextView;
    this.genderDialogTextView = genderDialogTextView;
    this.livingDistrictDialogTextView = livingDistrictDialogTextView;
    this.newPasswordEditText = newPasswordEditText;
    this.saveButton = saveButton;
    this.scrollView1 = scrollView1;
    this.titleDialogTextView = titleDialogTextView;
    this.usernameEditText = usernameEditText;
  }

  /**
   * Returns the root given to bind. bind's cast guarantees it is a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML do not become LayoutParams,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. The parent then only supplies LayoutParams,
    // and the inflater returns the layout root rather than parent, which is the view that bind
    // must search and cast.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding. A missing required view therefore throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and every descendant, so a view may sit at any depth, including
   * inside scrollView1. The lookups run in the alphabetical order of the id names, not in layout
   * order.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // For example, if agreementCheckBox, agreementTextView and confirmPasswordEditText are found
    // but contactNoEditText is not, the break leaves id = R.id.contactNoEditText. The message
    // names that id, and the nine later ids are never searched.
    missingId: {
      id = R.id.agreementCheckBox;
      // The typed assignment casts the found view. A view of another class at this id throws
      // ClassCastException here rather than the missing-view error.
      ThemeCheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      ThemeTextView agreementTextView = rootView.findViewById(id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      ThemeEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.contactNoEditText;
      ThemeEditText contactNoEditText = rootView.findViewById(id);
      if (contactNoEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      ThemeEditText currentPasswordEditText = rootView.findViewById(id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthDialogTextView;
      ThemeDialogTextView dateOfBirthDialogTextView = rootView.findViewById(id);
      if (dateOfBirthDialogTextView == null) {
        break missingId;
      }

      id = R.id.genderDialogTextView;
      ThemeDialogTextView genderDialogTextView = rootView.findViewById(id);
      if (genderDialogTextView == null) {
        break missingId;
      }

      id = R.id.livingDistrictDialogTextView;
      ThemeDialogTextView livingDistrictDialogTextView = rootView.findViewById(id);
      if (livingDistrictDialogTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      ThemeEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ThemeButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.titleDialogTextView;
      ThemeDialogTextView titleDialogTextView = rootView.findViewById(id);
      if (titleDialogTextView == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      ThemeEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast then throws
      // ClassCastException unless the layout's top element is a RelativeLayout. The arguments are
      // matched by position and must follow the constructor's parameter order.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, agreementCheckBox,
          agreementTextView, confirmPasswordEditText, contactNoEditText, currentPasswordEditText,
          dateOfBirthDialogTextView, genderDialogTextView, livingDistrictDialogTextView,
          newPasswordEditText, saveButton, scrollView1, titleDialogTextView, usernameEditText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. It reaches callers of bind
    // and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
