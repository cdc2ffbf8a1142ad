/*
 * Binds the content_glucose_result_header1 layout: a LinearLayout root with four TextViews for the
 * glucose unit, the glucose value, a timing label and a timing value. inflate builds the tree and
 * calls bind. bind requires all four views and otherwise throws, naming the first missing one.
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

public final class ContentGlucoseResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView glucoseUnit;

  @NonNull
  public final TextView glucoseValue;

  @NonNull
  public final TextView timingLabel;

  @NonNull
  public final TextView timingValue;

  /**
   * Private and only called by bind, which passes the four views in this parameter order.
   */
  private ContentGlucoseResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView glucoseUnit, @NonNull TextView glucoseValue,
      @NonNull TextView timingLabel, @NonNull TextView timingValue) {
    this.rootView = rootView;
    this.glucoseUnit = glucoseUnit;
    this.glucoseValue = glucoseValue;
    this.timingLabel = timingLabel;
    this.timingValue = timingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGlucoseResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGlucoseResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. parent only supplies
    // layout params, and attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_glucose_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGlucoseResultHeader1Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which view the error names. For example, if both glucoseUnit and
    // timingValue are absent, the message names glucoseUnit because it is checked first.
    missingId: {
      id = R.id.glucoseUnit;
      TextView glucoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (glucoseUnit == null) {
        break missingId;
      }

      id = R.id.glucoseValue;
      TextView glucoseValue = ViewBindings.findChildViewById(rootView, id);
      if (glucoseValue == null) {
        break missingId;
      }

      id = R.id.timingLabel;
      TextView timingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timingLabel == null) {
        break missingId;
      }

      id = R.id.timingValue;
      TextView timingValue = ViewBindings.findChildViewById(rootView, id);
      if (timingValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContentGlucoseResultHeader1Binding((LinearLayout) rootView, glucoseUnit,
          glucoseValue, timingLabel, timingValue);
    }
    // Only a failed lookup reaches this point, with id holding that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
