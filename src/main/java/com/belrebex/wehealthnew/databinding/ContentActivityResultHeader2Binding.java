/*
 * Gives typed references to the eight text views of the content_activity_result_header2 layout,
 * whose root is a CardView: three named avg7Day..., two named calories... and three named
 * dailyGoal.... The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each id in a fixed order and builds the object only when all eight are found; otherwise it
 * throws naming the first missing id.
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

/**
 * The root is a CardView rather than a LinearLayout, so getRoot returns CardView and bind casts
 * the given root to it.
 */
public final class ContentActivityResultHeader2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayUnit;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView dailyGoalLabel;

  @NonNull
  public final TextView dailyGoalUnit;

  @NonNull
  public final TextView dailyGoalValue;

  /**
   * Private; bind calls it only after all eight lookups returned non-null views, passing them in
   * the same order as the fields.
   */
  private ContentActivityResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayUnit, @NonNull TextView avg7DayValue,
      @NonNull TextView caloriesLabel, @NonNull TextView caloriesValue,
      @NonNull TextView dailyGoalLabel, @NonNull TextView dailyGoalUnit,
      @NonNull TextView dailyGoalValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayUnit = avg7DayUnit;
    this.avg7DayValue = avg7DayValue;
    this.caloriesLabel = caloriesLabel;
    this.caloriesValue = caloriesValue;
    this.dailyGoalLabel = dailyGoalLabel;
    this.dailyGoalUnit = dailyGoalUnit;
    this.dailyGoalValue = dailyGoalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the CardView root itself, not the parent; the
    // root is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_activity_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityResultHeader2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break leaves it naming the view that failed;
    // for example, if only caloriesValue is absent, the three lookups after it never run and the
    // message names caloriesValue.
    missingId: {
      id = R.id.avg7DayLabel;
      TextView avg7DayLabel = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayLabel == null) {
        break missingId;
      }

      id = R.id.avg7DayUnit;
      TextView avg7DayUnit = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayUnit == null) {
        break missingId;
      }

      id = R.id.avg7DayValue;
      TextView avg7DayValue = ViewBindings.findChildViewById(rootView, id);
      if (avg7DayValue == null) {
        break missingId;
      }

      id = R.id.caloriesLabel;
      TextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.caloriesValue;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.dailyGoalLabel;
      TextView dailyGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalLabel == null) {
        break missingId;
      }

      id = R.id.dailyGoalUnit;
      TextView dailyGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalUnit == null) {
        break missingId;
      }

      id = R.id.dailyGoalValue;
      TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalValue == null) {
        break missingId;
      }

      // Reached only with all eight views found; the CardView cast throws ClassCastException for a
      // root of any other class.
      return new ContentActivityResultHeader2Binding((CardView) rootView, avg7DayLabel, avg7DayUnit,
          avg7DayValue, caloriesLabel, caloriesValue, dailyGoalLabel, dailyGoalUnit, dailyGoalValue);
    }
    // getResourceName converts the integer id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
