/*
 * Binds content_blood_pressure_result_header2, a CardView with three label and value pairs of text
 * views, to six public fields. inflate builds the tree and defers to bind. bind resolves the six
 * ids one after another and aborts on the first absent one. A binding is constructed only when all
 * six are found, so callers can use every field without null checks.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentBloodPressureResultHeader2Binding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final TextView dailyGoalLabel;

  @NonNull
  public final TextView dailyGoalValue;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  private ContentBloodPressureResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue,
      @NonNull TextView dailyGoalLabel, @NonNull TextView dailyGoalValue,
      @NonNull TextView statusLabel, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayValue = avg7DayValue;
    this.dailyGoalLabel = dailyGoalLabel;
    this.dailyGoalValue = dailyGoalValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBloodPressureResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBloodPressureResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here. Attaching happens below, and only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_blood_pressure_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBloodPressureResultHeader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow field order: avg7Day, then dailyGoal, then status, label before value in each
    // pair. A failure anywhere skips the rest of the block.
    missingId: {
      id = R.id.avg7DayLabel;
      TextView avg7DayLabel = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayLabel == null) {
        break missingId;
      }

      id = R.id.avg7DayValue;
      TextView avg7DayValue = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayValue == null) {
        break missingId;
      }

      id = R.id.dailyGoalLabel;
      TextView dailyGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalLabel == null) {
        break missingId;
      }

      id = R.id.dailyGoalValue;
      TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalValue == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout root to be a
      // CardView.
      return new ContentBloodPressureResultHeader2Binding((CardView) rootView, avg7DayLabel,
          avg7DayValue, dailyGoalLabel, dailyGoalValue, statusLabel, statusValue);
    }
    // id is the lookup that broke out. For example, a missing statusLabel means the first four
    // views were found, and the message names statusLabel's resource while statusValue stays
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
