/*
 * Binds the content_food_diary_result_top_middle_part2 layout to typed view references: a
 * LinearLayout root, then for each of carbs, fat, fiber and protein a goal TextView, a label
 * TextView, a CircularProgressBar and a remaining TextView, plus a food ImageView and a title
 * TextView. Callers either call inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind looks up every child by ID and builds the holder only
 * when all of them are found. If one is missing, it throws and names the first ID it could not
 * find. The holder only keeps references and sets no view content or listeners.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Immutable holder of view references. The constructor is private, so instances come only from
 * bind, directly or through inflate.
 */
public final class ContentFoodDiaryResultTopMiddlePart2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is a LinearLayout because bind casts the passed view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carbsGoal;

  @NonNull
  public final TextView carbsLabel;

  /**
   * One of four progress rings, one per macronutrient, alongside fatProgress, fiberProgress and
   * proteinProgress. bind requires the view with this ID to be a CircularProgressBar.
   */
  @NonNull
  public final CircularProgressBar carbsProgress;

  @NonNull
  public final TextView carbsRemaining;

  @NonNull
  public final TextView fatGoal;

  @NonNull
  public final TextView fatLabel;

  @NonNull
  public final CircularProgressBar fatProgress;

  @NonNull
  public final TextView fatRemaining;

  @NonNull
  public final TextView fiberGoal;

  @NonNull
  public final TextView fiberLabel;

  @NonNull
  public final CircularProgressBar fiberProgress;

  @NonNull
  public final TextView fiberRemaining;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView macroNutrientsTitle;

  @NonNull
  public final TextView proteinGoal;

  @NonNull
  public final TextView proteinLabel;

  @NonNull
  public final CircularProgressBar proteinProgress;

  @NonNull
  public final TextView proteinRemaining;

  /**
   * Stores the references unchanged. bind passes them positionally, so the parameter order here
   * must match the argument order in bind's return statement.
   */
  private ContentFoodDiaryResultTopMiddlePart2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView carbsGoal, @NonNull TextView carbsLabel,
      @NonNull CircularProgressBar carbsProgress, @NonNull TextView carbsRemaining,
      @NonNull TextView fatGoal, @NonNull TextView fatLabel,
      @NonNull CircularProgressBar fatProgress, @NonNull TextView fatRemaining,
      @NonNull TextView fiberGoal, @NonNull TextView fiberLabel,
      @NonNull CircularProgressBar fiberProgress, @NonNull TextView fiberRemaining,
      @NonNull ImageView foodImage, @NonNull TextView macroNutrientsTitle,
      @NonNull TextView proteinGoal, @NonNull TextView proteinLabel,
      @NonNull CircularProgressBar proteinProgress, @NonNull TextView proteinRemaining) {
    this.rootView = rootView;
    this.carbsGoal = carbsGoal;
    this.carbsLabel = carbsLabel;
    this.carbsProgress = carbsProgress;
    this.carbsRemaining = carbsRemaining;
    this.fatGoal = fatGoal;
    this.fatLabel = fatLabel;
    this.fatProgress = fatProgress;
    this.fatRemaining = fatRemaining;
    this.fiberGoal = fiberGoal;
    this.fiberLabel = fiberLabel;
    this.fiberProgress = fiberProgress;
    this.fiberRemaining = fiberRemaining;
    this.foodImage = foodImage;
    this.macroNutrientsTitle = macroNutrientsTitle;
    this.proteinGoal = proteinGoal;
    this.proteinLabel = proteinLabel;
    this.proteinProgress = proteinProgress;
    this.proteinRemaining = proteinRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so parent only supplies layout params here.
    // LayoutInflater would return the parent if attaching were done here, and bind must receive
    // the layout root instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.content_food_diary_result_top_middle_part2, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block. Finding all views leads to the return
    // inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.carbsGoal;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // ID. Assigning the result to a typed local casts it, so a view of another class with this
      // ID throws ClassCastException rather than breaking.
      TextView carbsGoal = ViewBindings.findChildViewById(rootView, id);
      if (carbsGoal == null) {
        break missingId;
      }

      id = R.id.carbsLabel;
      TextView carbsLabel = ViewBindings.findChildViewById(rootView, id);
      if (carbsLabel == null) {
        break missingId;
      }

      id = R.id.carbsProgress;
      CircularProgressBar carbsProgress = ViewBindings.findChildViewById(rootView, id);
      if (carbsProgress == null) {
        break missingId;
      }

      id = R.id.carbsRemaining;
      TextView carbsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (carbsRemaining == null) {
        break missingId;
      }

      id = R.id.fatGoal;
      TextView fatGoal = ViewBindings.findChildViewById(rootView, id);
      if (fatGoal == null) {
        break missingId;
      }

      id = R.id.fatLabel;
      TextView fatLabel = ViewBindings.findChildViewById(rootView, id);
      if (fatLabel == null) {
        break missingId;
      }

      id = R.id.fatProgress;
      CircularProgressBar fatProgress = ViewBindings.findChildViewById(rootView, id);
      if (fatProgress == null) {
        break missingId;
      }

      id = R.id.fatRemaining;
      TextView fatRemaining = ViewBindings.findChildViewById(rootView, id);
      if (fatRemaining == null) {
        break missingId;
      }

      id = R.id.fiberGoal;
      TextView fiberGoal = ViewBindings.findChildViewById(rootView, id);
      if (fiberGoal == null) {
        break missingId;
      }

      id = R.id.fiberLabel;
      TextView fiberLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiberLabel == null) {
        break missingId;
      }

      id = R.id.fiberProgress;
      CircularProgressBar fiberProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiberProgress == null) {
        break missingId;
      }

      id = R.id.fiberRemaining;
      TextView fiberRemaining = ViewBindings.findChildViewById(rootView, id);
      if (fiberRemaining == null) {
        break missingId;
      }

      id = R.id.foodImage;
      ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.macroNutrientsTitle;
      TextView macroNutrientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (macroNutrientsTitle == null) {
        break missingId;
      }

      id = R.id.proteinGoal;
      TextView proteinGoal = ViewBindings.findChildViewById(rootView, id);
      if (proteinGoal == null) {
        break missingId;
      }

      id = R.id.proteinLabel;
      TextView proteinLabel = ViewBindings.findChildViewById(rootView, id);
      if (proteinLabel == null) {
        break missingId;
      }

      id = R.id.proteinProgress;
      CircularProgressBar proteinProgress = ViewBindings.findChildViewById(rootView, id);
      if (proteinProgress == null) {
        break missingId;
      }

      id = R.id.proteinRemaining;
      TextView proteinRemaining = ViewBindings.findChildViewById(rootView, id);
      if (proteinRemaining == null) {
        break missingId;
      }

      // Requires the layout's root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ContentFoodDiaryResultTopMiddlePart2Binding((LinearLayout) rootView, carbsGoal,
          carbsLabel, carbsProgress, carbsRemaining, fatGoal, fatLabel, fatProgress, fatRemaining,
          fiberGoal, fiberLabel, fiberProgress, fiberRemaining, foodImage, macroNutrientsTitle,
          proteinGoal, proteinLabel, proteinProgress, proteinRemaining);
    }
    // Reached only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if carbsLabel is absent, id is R.id.carbsLabel and the
    // message ends with its id/carbsLabel name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so any caller that handles this
    // failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
