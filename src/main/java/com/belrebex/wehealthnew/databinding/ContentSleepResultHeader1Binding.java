/*
 * Gives typed access to the root LinearLayout of the content_sleep_result_header1 layout and its
 * three TextViews. Both inflate overloads end in bind, which looks up each child by id and only
 * then calls the private constructor, so a finished instance never holds a null field.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentSleepResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sleepHours;

  @NonNull
  public final TextView sleepHoursLabel;

  @NonNull
  public final TextView sleepTimeRange;

  private ContentSleepResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView sleepHours, @NonNull TextView sleepHoursLabel,
      @NonNull TextView sleepTimeRange) {
    this.rootView = rootView;
    this.sleepHours = sleepHours;
    this.sleepHoursLabel = sleepHoursLabel;
    this.sleepTimeRange = sleepTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSleepResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSleepResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_sleep_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSleepResultHeader1Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    // Checks run sleepHours, sleepHoursLabel, then sleepTimeRange, and id keeps the last one
    // tried, so when several are missing the message names the earliest of them.
    missingId: {
      id = R.id.sleepHours;
      TextView sleepHours = ViewBindings.findChildViewById(rootView, id);
      if (sleepHours == null) {
        break missingId;
      }

      id = R.id.sleepHoursLabel;
      TextView sleepHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (sleepHoursLabel == null) {
        break missingId;
      }

      id = R.id.sleepTimeRange;
      TextView sleepTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeRange == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups, so a root of another type fails with
      // ClassCastException only once every child is found.
      return new ContentSleepResultHeader1Binding((LinearLayout) rootView, sleepHours, sleepHoursLabel,
          sleepTimeRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
