/*
 * Binds the fragment_haunted_house_pop_up layout to typed fields: a ConstraintLayout root holding
 * a close image and a message text view. inflate builds the view tree and hands its root to bind.
 * bind resolves both children by id before constructing the binding; a missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentHauntedHousePopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ThemeTextView fragmentHauntedHousePopUpMsg;

  private FragmentHauntedHousePopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ThemeTextView fragmentHauntedHousePopUpMsg) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fragmentHauntedHousePopUpMsg = fragmentHauntedHousePopUpMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHauntedHousePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHauntedHousePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from the container
    // while inflate still returns the layout's own root; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_haunted_house_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHauntedHousePopUpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // closeImageView is checked before the message view, so when both are missing the exception
    // names closeImageView.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fragment_haunted_house_pop_up_msg;
      ThemeTextView fragmentHauntedHousePopUpMsg = rootView.findViewById(id);
      if (fragmentHauntedHousePopUpMsg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentHauntedHousePopUpBinding((ConstraintLayout) rootView, closeImageView,
          fragmentHauntedHousePopUpMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
