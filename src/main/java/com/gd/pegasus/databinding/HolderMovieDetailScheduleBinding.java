/*
 * Binds the holder_movie_detail_schedule layout, a LinearLayout root holding two LinearLayout
 * containers and a horizontal separator line. inflate builds the tree and passes it to bind, which
 * looks up the three ids in order and fails with a NullPointerException naming the first one
 * missing. The linearLayout field is not looked up at all: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeHorizontalLineView;

public final class HolderMovieDetailScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id date_schedules; the field name is its camel-case form.
   */
  @NonNull
  public final LinearLayout dateSchedules;

  /**
   * Holds the root view itself, not a descendant, so it always matches getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ThemeHorizontalLineView stickySectionSeparationLine;

  @NonNull
  public final LinearLayout versionSchedules;

  private HolderMovieDetailScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateSchedules, @NonNull LinearLayout linearLayout,
      @NonNull ThemeHorizontalLineView stickySectionSeparationLine,
      @NonNull LinearLayout versionSchedules) {
    this.rootView = rootView;
    this.dateSchedules = dateSchedules;
    this.linearLayout = linearLayout;
    this.stickySectionSeparationLine = stickySectionSeparationLine;
    this.versionSchedules = versionSchedules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMovieDetailScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMovieDetailScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.holder_movie_detail_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMovieDetailScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.date_schedules;
      LinearLayout dateSchedules = rootView.findViewById(id);
      if (dateSchedules == null) {
        break missingId;
      }

      // No lookup is needed because this is the root, so this step cannot break out. A
      // non-LinearLayout root fails here with ClassCastException before the remaining lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.stickySectionSeparationLine;
      ThemeHorizontalLineView stickySectionSeparationLine = rootView.findViewById(id);
      if (stickySectionSeparationLine == null) {
        break missingId;
      }

      // Looked up after the separator line. For example, if both the line and this container are
      // missing, the message names stickySectionSeparationLine.
      id = R.id.version_schedules;
      LinearLayout versionSchedules = rootView.findViewById(id);
      if (versionSchedules == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as linearLayout, and both are the same
      // LinearLayout instance.
      return new HolderMovieDetailScheduleBinding((LinearLayout) rootView, dateSchedules,
          linearLayout, stickySectionSeparationLine, versionSchedules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
