/*
 * Holds typed references to the views of the fragment_pop_up layout: a close image, three linear
 * layouts and a scroll view, all under a RelativeLayout root. Either inflate overload parses the
 * layout and hands its root to bind, which looks up each child by id in a fixed order. bind builds
 * the holder only when all five are found. A missing view ends binding with a NullPointerException
 * naming that view's resource, so callers get a complete holder or none.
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

/**
 * Fields are final and set once in the private constructor, so a holder keeps pointing at the view
 * tree it was bound against.
 */
public final class FragmentPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout popUp3dLinearLayout;

  @NonNull
  public final LinearLayout popUpCategory3LinearLayout;

  @NonNull
  public final LinearLayout popUpfreeseatingLinearLayout;

  @NonNull
  public final ScrollView scrollView1;

  private FragmentPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout popUp3dLinearLayout,
      @NonNull LinearLayout popUpCategory3LinearLayout,
      @NonNull LinearLayout popUpfreeseatingLinearLayout, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.popUp3dLinearLayout = popUp3dLinearLayout;
    this.popUpCategory3LinearLayout = popUpCategory3LinearLayout;
    this.popUpfreeseatingLinearLayout = popUpfreeseatingLinearLayout;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it. Attachment happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.popUp3dLinearLayout;
      LinearLayout popUp3dLinearLayout = rootView.findViewById(id);
      if (popUp3dLinearLayout == null) {
        break missingId;
      }

      id = R.id.popUpCategory3LinearLayout;
      LinearLayout popUpCategory3LinearLayout = rootView.findViewById(id);
      if (popUpCategory3LinearLayout == null) {
        break missingId;
      }

      id = R.id.popUpfreeseatingLinearLayout;
      LinearLayout popUpfreeseatingLinearLayout = rootView.findViewById(id);
      if (popUpfreeseatingLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new FragmentPopUpBinding((RelativeLayout) rootView, closeImageView,
          popUp3dLinearLayout, popUpCategory3LinearLayout, popUpfreeseatingLinearLayout,
          scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
