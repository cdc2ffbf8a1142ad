/*
 * Gives typed access to the four TextViews consumedCaloriesLabel, consumedCaloriesValue,
 * weightLabel and weightValue of R.layout.content_food_diary_result_header1. Both inflate
 * overloads build the layout and end in bind. bind looks up the four ids in order, returns a
 * binding over a LinearLayout root, and throws a NullPointerException naming the first id that is
 * missing.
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

public final class ContentFoodDiaryResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consumedCaloriesLabel;

  @NonNull
  public final TextView consumedCaloriesValue;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightValue;

  private ContentFoodDiaryResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView consumedCaloriesLabel, @NonNull TextView consumedCaloriesValue,
      @NonNull TextView weightLabel, @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.consumedCaloriesLabel = consumedCaloriesLabel;
    this.consumedCaloriesValue = consumedCaloriesValue;
    this.weightLabel = weightLabel;
    this.weightValue = weightValue;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller must add to a hierarchy itself when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFoodDiaryResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent decides whether the addView below runs, and
    // passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.content_food_diary_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryResultHeader1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if weightLabel is missing, consumedCaloriesLabel and consumedCaloriesValue are
    // found, id becomes R.id.weightLabel, the break runs, and weightValue is never looked up.
    missingId: {
      id = R.id.consumedCaloriesLabel;
      TextView consumedCaloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (consumedCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.consumedCaloriesValue;
      TextView consumedCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (consumedCaloriesValue == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all four ids
      // were found.
      return new ContentFoodDiaryResultHeader1Binding((LinearLayout) rootView,
          consumedCaloriesLabel, consumedCaloriesValue, weightLabel, weightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
