/*
 * Holds typed references to the six text views of the content_step_result_header2 layout, whose
 * root is a CardView. Callers either go through an inflate overload, which ends in bind, or pass
 * an already inflated root straight to bind. bind finds every child by id once, so later code
 * reads the public final fields instead of searching the view tree again. A layout that lacks any
 * of the six ids fails at bind time rather than on first use.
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

public final class ContentStepResultHeader2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avg7DayLabel;

  @NonNull
  public final TextView avg7DayUnit;

  @NonNull
  public final TextView avg7DayValue;

  @NonNull
  public final TextView dailyGoalLabel;

  @NonNull
  public final TextView dailyGoalUnit;

  @NonNull
  public final TextView dailyGoalValue;

  /**
   * Private, so instances come only from bind, which passes every view non-null after checking it.
   */
  private ContentStepResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView avg7DayLabel, @NonNull TextView avg7DayUnit,
      @NonNull TextView avg7DayValue, @NonNull TextView dailyGoalLabel,
      @NonNull TextView dailyGoalUnit, @NonNull TextView dailyGoalValue) {
    this.rootView = rootView;
    this.avg7DayLabel = avg7DayLabel;
    this.avg7DayUnit = avg7DayUnit;
    this.avg7DayValue = avg7DayValue;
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
  public static ContentStepResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so its layout_
    // attributes are not applied until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStepResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent, when given, only supplies layout
    // params. Attaching is done by hand below, so bind receives the layout's own CardView root
    // either way.
    View root = inflater.inflate(R.layout.content_step_result_header2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStepResultHeader2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If avg7DayLabel and
    // avg7DayUnit are found but avg7DayValue is not, id still holds R.id.avg7DayValue when the
    // block is left, and the three daily goal views are never searched.
    missingId: {
      id = R.id.avg7DayLabel;
      // findChildViewById takes its target type from the variable, so a view of another class
      // under this id fails with ClassCastException here rather than returning null.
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

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new ContentStepResultHeader2Binding((CardView) rootView, avg7DayLabel, avg7DayUnit,
          avg7DayValue, dailyGoalLabel, dailyGoalUnit, dailyGoalValue);
    }
    // Reached only through one of the breaks; getResourceName turns the numeric id into its full
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
