/*
 * Binds R.layout.content_food_diary_result_header2, whose root is a CardView, to six TextView
 * fields in label and value pairs named avg7Day, dailyGoal and remaining. Callers inflate with or
 * without a parent, or call bind on an existing tree. bind resolves the six ids in field order and
 * either builds the binding or throws a NullPointerException with the name of the first missing
 * id. The binding holds no state beyond these final view references.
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

public final class ContentFoodDiaryResultHeader2Binding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to CardView, so getRoot exposes CardView methods
   * without a cast.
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
  public final TextView remainingLabel;

  @NonNull
  public final TextView remainingValue;

  private ContentFoodDiaryResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayValue,
      @NonNull TextView dailyGoalLabel, @NonNull TextView dailyGoalValue,
      @NonNull TextView remainingLabel, @NonNull TextView remainingValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayValue = avg7DayValue;
    this.dailyGoalLabel = dailyGoalLabel;
    this.dailyGoalValue = dailyGoalValue;
    this.remainingLabel = remainingLabel;
    this.remainingValue = remainingValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFoodDiaryResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root; the root is added only when attachToParent
    // is true, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.content_food_diary_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryResultHeader2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With six lookups in order, a missing remainingValue is reported only after the first five
    // succeed, while a missing avg7DayLabel stops at the very first step.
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

      id = R.id.remainingLabel;
      TextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.remainingValue;
      TextView remainingValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all six children were
      // found.
      return new ContentFoodDiaryResultHeader2Binding((CardView) rootView, avg7DayLabel,
          avg7DayValue, dailyGoalLabel, dailyGoalValue, remainingLabel, remainingValue);
    }
    // getResourceName needs an id that exists in the resources, which holds because id is always
    // one of the six R.id constants set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
