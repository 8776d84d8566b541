/*
 * Ties the views of the fragment_ticket_promotion layout, whose root is a LinearLayout, to typed
 * final fields so callers reach them without lookups of their own. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up all fourteen child views by id in a fixed
 * order, and either constructs the binding or throws on the first view that is absent. Once built,
 * the binding only hands out its references, and getRoot returns the top of the tree.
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
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentTicketPromotionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot. bind casts the given
   * view to LinearLayout, so a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ThemeTextView cinemaTextView;

  @NonNull
  public final ThemeTextView durationTextView;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ThemeTextView midNightShowTimeTextView;

  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeTextView newsTextView;

  @NonNull
  public final ThemeButton nextButton;

  @NonNull
  public final LinearLayout promotionCardLinearLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ThemeTextView seatTextView;

  @NonNull
  public final ThemeTextView showTimeTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentTicketPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ThemeTextView cinemaTextView,
      @NonNull ThemeTextView durationTextView, @NonNull ThemeTextView houseTextView,
      @NonNull LinearLayout linearLayout1, @NonNull ThemeTextView midNightShowTimeTextView,
      @NonNull MovieLanguageTextView movieLanguageTextView, @NonNull ThemeTextView movieNameTextView,
      @NonNull ThemeTextView newsTextView, @NonNull ThemeButton nextButton,
      @NonNull LinearLayout promotionCardLinearLayout, @NonNull ScrollView scrollView1,
      @NonNull ThemeTextView seatTextView, @NonNull ThemeTextView showTimeTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.cinemaTextView = cinemaTextView;
    this.durationTextView = durationTextView;
    this.houseTextView = houseTextView;
    this.linearLayout1 = linearLayout1;
    this.midNightShowTimeTextView = midNightShowTimeTextView;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.newsTextView = newsTextView;
    this.nextButton = nextButton;
    this.promotionCardLinearLayout = promotionCardLinearLayout;
    this.scrollView1 = scrollView1;
    this.seatTextView = seatTextView;
    this.showTimeTextView = showTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from attaching. Attaching is done by addView below instead, so attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ticket_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate, since findViewById
   * searches the view and its descendants. A view that has a matching id but a different class
   * fails its assignment with a ClassCastException.
   */
  @NonNull
  public static FragmentTicketPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that was not
      // found. For example, if durationTextView is missing, categoryImageView and cinemaTextView
      // were found, the remaining eleven lookups never run, and id holds R.id.durationTextView.
      id = R.id.categoryImageView;
      ImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.cinemaTextView;
      ThemeTextView cinemaTextView = rootView.findViewById(id);
      if (cinemaTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      ThemeTextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      ThemeTextView houseTextView = rootView.findViewById(id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.midNightShowTimeTextView;
      ThemeTextView midNightShowTimeTextView = rootView.findViewById(id);
      if (midNightShowTimeTextView == null) {
        break missingId;
      }

      id = R.id.movieLanguageTextView;
      MovieLanguageTextView movieLanguageTextView = rootView.findViewById(id);
      if (movieLanguageTextView == null) {
        break missingId;
      }

      id = R.id.movieNameTextView;
      ThemeTextView movieNameTextView = rootView.findViewById(id);
      if (movieNameTextView == null) {
        break missingId;
      }

      id = R.id.newsTextView;
      ThemeTextView newsTextView = rootView.findViewById(id);
      if (newsTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ThemeButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.promotionCardLinearLayout;
      LinearLayout promotionCardLinearLayout = rootView.findViewById(id);
      if (promotionCardLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.seatTextView;
      ThemeTextView seatTextView = rootView.findViewById(id);
      if (seatTextView == null) {
        break missingId;
      }

      id = R.id.showTimeTextView;
      ThemeTextView showTimeTextView = rootView.findViewById(id);
      if (showTimeTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every @NonNull field of the
      // new binding holds a view.
      return new FragmentTicketPromotionBinding((LinearLayout) rootView, categoryImageView,
          cinemaTextView, durationTextView, houseTextView, linearLayout1, midNightShowTimeTextView,
          movieLanguageTextView, movieNameTextView, newsTextView, nextButton,
          promotionCardLinearLayout, scrollView1, seatTextView, showTimeTextView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, and no partly bound
    // object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
