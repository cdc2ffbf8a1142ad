/*
 * Binds the twelve child views of the content_step_result_top_middle layout to public final
 * fields: a CardView holding activity, calorie and progress texts plus a RoundCornerProgressBar.
 * Both inflate overloads inflate the layout detached, optionally add it to a parent and hand the
 * root to bind. bind is also the entry point for a root inflated elsewhere. It checks every
 * required id in a set order before building the object, so a constructed binding never holds a
 * null view and callers can use its fields without lookups or null checks.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belrebex.wehealthnew.R;

public final class ContentStepResultTopMiddleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeTimeLabel;

  @NonNull
  public final TextView activeTimeUnit;

  @NonNull
  public final TextView activeTimeValue;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final TextView caloriesUnit;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final RoundCornerProgressBar stepsProgressBar;

  @NonNull
  public final TextView stepsRemaining;

  @NonNull
  public final TextView stepsTitle;

  /**
   * Only bind calls this constructor, after each of the twelve lookups has succeeded.
   */
  private ContentStepResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull TextView activeTimeLabel, @NonNull TextView activeTimeUnit,
      @NonNull TextView activeTimeValue, @NonNull TextView caloriesLabel,
      @NonNull TextView caloriesUnit, @NonNull TextView caloriesValue,
      @NonNull TextView progressLabel, @NonNull TextView progressPercent,
      @NonNull TextView progressValue, @NonNull RoundCornerProgressBar stepsProgressBar,
      @NonNull TextView stepsRemaining, @NonNull TextView stepsTitle) {
    this.rootView = rootView;
    this.activeTimeLabel = activeTimeLabel;
    this.activeTimeUnit = activeTimeUnit;
    this.activeTimeValue = activeTimeValue;
    this.caloriesLabel = caloriesLabel;
    this.caloriesUnit = caloriesUnit;
    this.caloriesValue = caloriesValue;
    this.progressLabel = progressLabel;
    this.progressPercent = progressPercent;
    this.progressValue = progressValue;
    this.stepsProgressBar = stepsProgressBar;
    this.stepsRemaining = stepsRemaining;
    this.stepsTitle = stepsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStepResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStepResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; passing parent here only lets it build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.content_step_result_top_middle, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails with NullPointerException here, so callers
      // must supply one in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStepResultTopMiddleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id set to the id being searched and jumps past the return. For
    // instance, a layout lacking only stepsTitle passes the first eleven checks and is reported as
    // missing stepsTitle.
    missingId: {
      id = R.id.activeTimeLabel;
      TextView activeTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeLabel == null) {
        break missingId;
      }

      id = R.id.activeTimeUnit;
      TextView activeTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeUnit == null) {
        break missingId;
      }

      id = R.id.activeTimeValue;
      TextView activeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeValue == null) {
        break missingId;
      }

      id = R.id.caloriesLabel;
      TextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.caloriesUnit;
      TextView caloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnit == null) {
        break missingId;
      }

      id = R.id.caloriesValue;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.stepsProgressBar;
      // If the view at this id is not a RoundCornerProgressBar, the inferred generic type makes
      // this assignment throw ClassCastException instead of breaking out.
      RoundCornerProgressBar stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressBar == null) {
        break missingId;
      }

      id = R.id.stepsRemaining;
      TextView stepsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (stepsRemaining == null) {
        break missingId;
      }

      id = R.id.stepsTitle;
      TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the layout root to
      // be a CardView.
      return new ContentStepResultTopMiddleBinding((CardView) rootView, activeTimeLabel,
          activeTimeUnit, activeTimeValue, caloriesLabel, caloriesUnit, caloriesValue, progressLabel,
          progressPercent, progressValue, stepsProgressBar, stepsRemaining, stepsTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view,
    // ending in id/stepsTitle in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
