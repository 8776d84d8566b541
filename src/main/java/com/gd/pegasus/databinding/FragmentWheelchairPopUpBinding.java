/*
 * Binds the fragment_wheelchair_pop_up layout, rooted at a RelativeLayout, to a close ImageView, a
 * LinearLayout and a ScrollView. Callers either inflate, which creates the tree and passes it to
 * bind, or call bind on a tree they already have. bind finds the three views in field order and
 * throws, naming the first id that is absent.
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

public final class FragmentWheelchairPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout popUpWheelchairLinearLayout;

  /**
   * Looked up only under this root, so another layout that uses the same scrollView1 id does not
   * interfere with this lookup.
   */
  @NonNull
  public final ScrollView scrollView1;

  private FragmentWheelchairPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull LinearLayout popUpWheelchairLinearLayout,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.popUpWheelchairLinearLayout = popUpWheelchairLinearLayout;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelchairPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelchairPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The addView below then attaches only on request,
    // and only to a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wheelchair_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelchairPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If closeImageView is missing, the exception names it and the other two views are never
      // searched, so fixing one id can reveal the next missing one.
      id = R.id.closeImageView;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.popUpWheelchairLinearLayout;
      LinearLayout popUpWheelchairLinearLayout = rootView.findViewById(id);
      if (popUpWheelchairLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new FragmentWheelchairPopUpBinding((RelativeLayout) rootView, closeImageView,
          popUpWheelchairLinearLayout, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
