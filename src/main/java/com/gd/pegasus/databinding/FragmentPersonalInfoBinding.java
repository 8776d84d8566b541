/*
 * Gives typed access to the eight required views of R.layout.fragment_personal_info: seven
 * ThemeTextViews and one ScrollView under a LinearLayout root. inflate builds the layout and
 * delegates to bind. bind looks the ids up in field order and either constructs the immutable
 * holder or throws for the first id it cannot find. Nothing here sets text; callers fill the
 * fields after binding.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's outer element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeTextView acceptPromotionTextView;

  @NonNull
  public final ThemeTextView contactNoTextView;

  @NonNull
  public final ThemeTextView dateOfBirthTextView;

  @NonNull
  public final ThemeTextView emailTextView;

  @NonNull
  public final ThemeTextView genderTextView;

  /**
   * bind refers to R.id.livingDistictTextView by this exact spelling, so changing the id in the
   * layout means changing it here too.
   */
  @NonNull
  public final ThemeTextView livingDistictTextView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeTextView titleTextView;

  /**
   * Only bind calls this constructor, after all eight lookups have succeeded, so every field is
   * non-null from construction on.
   */
  private FragmentPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeTextView acceptPromotionTextView, @NonNull ThemeTextView contactNoTextView,
      @NonNull ThemeTextView dateOfBirthTextView, @NonNull ThemeTextView emailTextView,
      @NonNull ThemeTextView genderTextView, @NonNull ThemeTextView livingDistictTextView,
      @NonNull ScrollView scrollView1, @NonNull ThemeTextView titleTextView) {
    this.rootView = rootView;
    this.acceptPromotionTextView = acceptPromotionTextView;
    this.contactNoTextView = contactNoTextView;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.emailTextView = emailTextView;
    this.genderTextView = genderTextView;
    this.livingDistictTextView = livingDistictTextView;
    this.scrollView1 = scrollView1;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but the view is attached by hand below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow declaration order. If both emailTextView and titleTextView were missing,
      // emailTextView would be the one reported.
      id = R.id.acceptPromotionTextView;
      ThemeTextView acceptPromotionTextView = rootView.findViewById(id);
      if (acceptPromotionTextView == null) {
        break missingId;
      }

      id = R.id.contactNoTextView;
      ThemeTextView contactNoTextView = rootView.findViewById(id);
      if (contactNoTextView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextView;
      ThemeTextView dateOfBirthTextView = rootView.findViewById(id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      ThemeTextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      ThemeTextView genderTextView = rootView.findViewById(id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.livingDistictTextView;
      ThemeTextView livingDistictTextView = rootView.findViewById(id);
      if (livingDistictTextView == null) {
        break missingId;
      }

      // This lookup searches all descendants of rootView, not just the ScrollView's children.
      // Because the root is cast to LinearLayout, it must find a ScrollView below the root.
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ThemeTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast happens only after every id is found, so a missing view is reported before a
      // wrong root type can throw ClassCastException.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, acceptPromotionTextView,
          contactNoTextView, dateOfBirthTextView, emailTextView, genderTextView, livingDistictTextView,
          scrollView1, titleTextView);
    }
    // id holds the last id assigned, which is the one whose lookup failed, so the message ends
    // with that view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
