/*
 * Binds the content_step_result_header1 layout to its two text views in the same way as the step
 * counter binding: inflate builds the tree, and bind looks up both children by id before
 * constructing the binding. A missing child throws a NullPointerException naming its id.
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

public final class ContentStepResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepsLabel;

  @NonNull
  public final TextView stepsValue;

  private ContentStepResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView stepsLabel, @NonNull TextView stepsValue) {
    this.rootView = rootView;
    this.stepsLabel = stepsLabel;
    this.stepsValue = stepsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStepResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStepResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_step_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStepResultHeader1Binding bind(@NonNull View rootView) {
    int id;
    // stepsLabel is checked first, so if both views are missing the message names stepsLabel; if
    // only stepsValue is absent, id has already advanced and stepsValue is reported.
    missingId: {
      id = R.id.stepsLabel;
      TextView stepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R.id.stepsValue;
      TextView stepsValue = ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ContentStepResultHeader1Binding((LinearLayout) rootView, stepsLabel, stepsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
