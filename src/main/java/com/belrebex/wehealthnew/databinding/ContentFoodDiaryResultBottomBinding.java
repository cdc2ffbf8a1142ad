/*
 * Wraps a small layout holding the two buttons updateWeightButton and waterIntakeButton. Each
 * inflate overload builds R.layout.content_food_diary_result_bottom and passes its root to bind.
 * bind finds both buttons below that root, casts the root to LinearLayout and throws a
 * NullPointerException naming the first button it cannot find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentFoodDiaryResultBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateWeightButton;

  @NonNull
  public final Button waterIntakeButton;

  private ContentFoodDiaryResultBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button updateWeightButton, @NonNull Button waterIntakeButton) {
    this.rootView = rootView;
    this.updateWeightButton = updateWeightButton;
    this.waterIntakeButton = waterIntakeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFoodDiaryResultBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoodDiaryResultBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_food_diary_result_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoodDiaryResultBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order, so if both buttons are absent the message names
    // updateWeightButton, the first one tried.
    missingId: {
      id = R.id.updateWeightButton;
      Button updateWeightButton = ViewBindings.findChildViewById(rootView, id);
      if (updateWeightButton == null) {
        break missingId;
      }

      id = R.id.waterIntakeButton;
      Button waterIntakeButton = ViewBindings.findChildViewById(rootView, id);
      if (waterIntakeButton == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both buttons are found, so a wrong root class
      // shows up as ClassCastException, not as a missing view.
      return new ContentFoodDiaryResultBottomBinding((LinearLayout) rootView, updateWeightButton,
          waterIntakeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
