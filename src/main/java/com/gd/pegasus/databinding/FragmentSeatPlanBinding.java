/*
 * Binds the R.layout.fragment_seat_plan view tree to one object with seventeen public view fields,
 * one of which is the root LinearLayout itself. The rest are children such as custom galleries,
 * plain Gallery widgets, frame layouts and a WebView. Both inflate overloads inflate the layout
 * and pass it to bind, which may also be called directly on an existing tree. bind resolves the
 * children in a fixed order and constructs the object only if each one is present, so no field is
 * null once construction succeeds.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CustomGallery;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentSeatPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final CustomGallery dateGallery;

  @NonNull
  public final ThemeTextView durationTextView;

  @NonNull
  public final FrameLayout freeSeatingFrameLayout;

  @NonNull
  public final ThemeTextView houseTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final MovieLanguageTextView movieLanguageTextView;

  @NonNull
  public final ThemeTextView movieNameTextView;

  @NonNull
  public final ThemeButton nextButton;

  @NonNull
  public final FrameLayout nonFreeSeatingFrameLayout;

  @NonNull
  public final Gallery regularSeatGallery;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout seatPlanLinearLayout;

  @NonNull
  public final ThemeTextView seatTextView;

  @NonNull
  public final CustomGallery timeGallery;

  @NonNull
  public final WebView webview;

  @NonNull
  public final Gallery wheelchairGallery;

  /**
   * Receives views that are already resolved. bind passes rootView twice, once as the root and
   * once as seatPlanLinearLayout.
   */
  private FragmentSeatPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull CustomGallery dateGallery,
      @NonNull ThemeTextView durationTextView, @NonNull FrameLayout freeSeatingFrameLayout,
      @NonNull ThemeTextView houseTextView, @NonNull ImageView infoImageView,
      @NonNull LinearLayout linearLayout1, @NonNull MovieLanguageTextView movieLanguageTextView,
      @NonNull ThemeTextView movieNameTextView, @NonNull ThemeButton nextButton,
      @NonNull FrameLayout nonFreeSeatingFrameLayout, @NonNull Gallery regularSeatGallery,
      @NonNull LinearLayout seatPlanLinearLayout, @NonNull ThemeTextView seatTextView,
      @NonNull CustomGallery timeGallery, @NonNull WebView webview,
      @NonNull Gallery wheelchairGallery) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.dateGallery = dateGallery;
    this.durationTextView = durationTextView;
    this.freeSeatingFrameLayout = freeSeatingFrameLayout;
    this.houseTextView = houseTextView;
    this.infoImageView = infoImageView;
    this.linearLayout1 = linearLayout1;
    this.movieLanguageTextView = movieLanguageTextView;
    this.movieNameTextView = movieNameTextView;
    this.nextButton = nextButton;
    this.nonFreeSeatingFrameLayout = nonFreeSeatingFrameLayout;
    this.regularSeatGallery = regularSeatGallery;
    this.seatPlanLinearLayout = seatPlanLinearLayout;
    this.seatTextView = seatTextView;
    this.timeGallery = timeGallery;
    this.webview = webview;
    this.wheelchairGallery = wheelchairGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its layout params are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, and the
    // parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_seat_plan, parent, false);
    // Attaching by hand with addView requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatPlanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return at the end of the block and goes straight to the
    // error path after it.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.dateGallery;
      CustomGallery dateGallery = rootView.findViewById(id);
      if (dateGallery == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      ThemeTextView durationTextView = rootView.findViewById(id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.freeSeatingFrameLayout;
      FrameLayout freeSeatingFrameLayout = rootView.findViewById(id);
      if (freeSeatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.houseTextView;
      ThemeTextView houseTextView = rootView.findViewById(id);
      if (houseTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = rootView.findViewById(id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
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

      id = R.id.nextButton;
      ThemeButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nonFreeSeatingFrameLayout;
      FrameLayout nonFreeSeatingFrameLayout = rootView.findViewById(id);
      if (nonFreeSeatingFrameLayout == null) {
        break missingId;
      }

      id = R.id.regularSeatGallery;
      Gallery regularSeatGallery = rootView.findViewById(id);
      if (regularSeatGallery == null) {
        break missingId;
      }

      // No lookup here: the root is cast and used as seatPlanLinearLayout. A root that is not a
      // LinearLayout throws a ClassCastException at this point, before the remaining ids are
      // checked.
      LinearLayout seatPlanLinearLayout = (LinearLayout) rootView;

      id = R.id.seatTextView;
      ThemeTextView seatTextView = rootView.findViewById(id);
      if (seatTextView == null) {
        break missingId;
      }

      id = R.id.timeGallery;
      CustomGallery timeGallery = rootView.findViewById(id);
      if (timeGallery == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.wheelchairGallery;
      Gallery wheelchairGallery = rootView.findViewById(id);
      if (wheelchairGallery == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that one has
      // passed.
      return new FragmentSeatPlanBinding((LinearLayout) rootView, categoryImageView, dateGallery,
          durationTextView, freeSeatingFrameLayout, houseTextView, infoImageView, linearLayout1,
          movieLanguageTextView, movieNameTextView, nextButton, nonFreeSeatingFrameLayout,
          regularSeatGallery, seatPlanLinearLayout, seatTextView, timeGallery, webview,
          wheelchairGallery);
    }
    // Example: if every view up to nextButton is present but nonFreeSeatingFrameLayout is absent,
    // id is R.id.nonFreeSeatingFrameLayout. getResourceName turns it into a name of the form
    // package:id/nonFreeSeatingFrameLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of inflate and bind never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
