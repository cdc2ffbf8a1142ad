/*
 * Binds R.layout.content_food_diary_result_top_middle_part1, a CardView root holding the TextViews
 * foodName, mealName, nutritionQualityLabel and nutritionQualityValue, the ImageView mealTypeIcon,
 * and a plain View foodNameSeparator. Both inflate overloads produce the tree and delegate to
 * bind. bind looks up the six child ids in field order and returns a binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentFoodDiaryResultTopMiddlePart1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView foodName;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup; only the id
   * has to exist.
   */
  @NonNull
  public final View foodNameSeparator;

  @NonNull
  public final TextView mealName;

  @NonNull
  public final ImageView mealTypeIcon;

  @NonNull
  public final TextView nutritionQualityLabel;

  @NonNull
  public final TextView nutritionQualityValue;

  private ContentFoodDiaryResultTopMiddlePart1Binding(@NonNull CardView rootView,
      @NonNull TextView foodName, @NonNull View foodNameSeparator, @NonNull TextView mealName,
      @NonNull ImageView mealTypeIcon, @NonNull TextView nutritionQualityLabel,
      @NonNull TextView nutritionQualityValue) {
    this.rootView = rootView;
    this.foodName = foodName;
    this.foodNameSeparator = foodNameSeparator;
    this.mealName = mealName;
    this.mealTypeIcon = mealTypeIcon;
    this.nutritionQualityLabel = nutritionQualityLabel;
    this.nutritionQualityValue = nutritionQualityValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * layout params and nothing is attached.
   */
  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the template for layout params; attachToRoot is false, so the inflater
    // does not attach, and the branch below does so only when asked.
    View root = inflater.inflate(R.layout.content_food_diary_result_top_middle_part1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryResultTopMiddlePart1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: a layout lacking mealTypeIcon yields foodName, foodNameSeparator and mealName, then
    // breaks with id set to R.id.mealTypeIcon, so the two nutrition quality lookups never run.
    missingId: {
      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.foodNameSeparator;
      // Because the target type is View, this lookup cannot fail on the view's class, only on its
      // absence.
      View foodNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (foodNameSeparator == null) {
        break missingId;
      }

      id = R.id.mealName;
      TextView mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealTypeIcon;
      ImageView mealTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeIcon == null) {
        break missingId;
      }

      id = R.id.nutritionQualityLabel;
      TextView nutritionQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (nutritionQualityLabel == null) {
        break missingId;
      }

      id = R.id.nutritionQualityValue;
      TextView nutritionQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (nutritionQualityValue == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the CardView cast throws ClassCastException if
      // the layout's root is another class.
      return new ContentFoodDiaryResultTopMiddlePart1Binding((CardView) rootView, foodName,
          foodNameSeparator, mealName, mealTypeIcon, nutritionQualityLabel, nutritionQualityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
