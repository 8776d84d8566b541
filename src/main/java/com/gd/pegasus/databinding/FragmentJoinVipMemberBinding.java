/*
 * Holds the views of the fragment_join_vip_member layout: a join button, a price text view, a
 * maybe-later text view and a WebView under a LinearLayout root. Callers go through inflate, which
 * inflates the layout and delegates to bind. bind finds each child by id in declaration order and
 * constructs the binding only after every lookup returns non-null. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentJoinVipMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton joinNowButton;

  @NonNull
  public final ThemeTextView joinVipPriceTextView;

  @NonNull
  public final ThemeTextView maybeLaterTextView;

  @NonNull
  public final WebView webView;

  private FragmentJoinVipMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeButton joinNowButton, @NonNull ThemeTextView joinVipPriceTextView,
      @NonNull ThemeTextView maybeLaterTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.joinNowButton = joinNowButton;
    this.joinVipPriceTextView = joinVipPriceTextView;
    this.maybeLaterTextView = maybeLaterTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root even when parent
    // is given; the parent still supplies LayoutParams, and addView attaches only on request.
    View root = inflater.inflate(R.layout.fragment_join_vip_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinVipMemberBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // joinNowButton is checked first, so a layout lacking both it and webView yields a message
    // about joinNowButton.
    missingId: {
      id = R.id.joinNowButton;
      ThemeButton joinNowButton = rootView.findViewById(id);
      if (joinNowButton == null) {
        break missingId;
      }

      id = R.id.joinVipPriceTextView;
      ThemeTextView joinVipPriceTextView = rootView.findViewById(id);
      if (joinVipPriceTextView == null) {
        break missingId;
      }

      id = R.id.maybeLaterTextView;
      ThemeTextView maybeLaterTextView = rootView.findViewById(id);
      if (maybeLaterTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentJoinVipMemberBinding((LinearLayout) rootView, joinNowButton,
          joinVipPriceTextView, maybeLaterTextView, webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
