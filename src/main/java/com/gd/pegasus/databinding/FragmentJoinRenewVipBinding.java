/*
 * Binds the fragment_join_renew_vip layout: a LinearLayout root with a price text view, a
 * maybe-later text view, a renew button and a WebView. inflate creates the tree and hands the root
 * to bind, which looks up the four children in that order. The binding is built only when all four
 * are present. The first child not found leads to a NullPointerException whose message carries
 * that child's resource name.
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

public final class FragmentJoinRenewVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView joinVipPriceTextView;

  @NonNull
  public final ThemeTextView maybeLaterTextView;

  @NonNull
  public final ThemeButton renewButton;

  @NonNull
  public final WebView webView;

  private FragmentJoinRenewVipBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView joinVipPriceTextView, @NonNull ThemeTextView maybeLaterTextView,
      @NonNull ThemeButton renewButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.joinVipPriceTextView = joinVipPriceTextView;
    this.maybeLaterTextView = maybeLaterTextView;
    this.renewButton = renewButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinRenewVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinRenewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_renew_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinRenewVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Order matters only for the error: if both renewButton and webView are missing, id holds
    // R.id.renewButton at the break, so only that name is reported.
    missingId: {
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

      id = R.id.renewButton;
      ThemeButton renewButton = rootView.findViewById(id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new FragmentJoinRenewVipBinding((LinearLayout) rootView, joinVipPriceTextView,
          maybeLaterTextView, renewButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
