/*
 * Binds content_blood_pressure_result_header1, a LinearLayout with four text views, to typed
 * fields. Callers either inflate, which creates the tree and calls bind, or call bind on a tree
 * they already have. bind checks the four ids in a fixed order and throws for the first one
 * missing. The constructor runs only after every check passes.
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

public final class ContentBloodPressureResultHeader1Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pressureUnit;

  @NonNull
  public final TextView pressureValue;

  @NonNull
  public final TextView pulseUnit;

  @NonNull
  public final TextView pulseValue;

  private ContentBloodPressureResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView pressureUnit, @NonNull TextView pressureValue, @NonNull TextView pulseUnit,
      @NonNull TextView pulseValue) {
    this.rootView = rootView;
    this.pressureUnit = pressureUnit;
    this.pressureValue = pressureValue;
    this.pulseUnit = pulseUnit;
    this.pulseValue = pulseValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBloodPressureResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBloodPressureResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps one code path into bind. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.content_blood_pressure_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBloodPressureResultHeader1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id unchanged. For example, if pulseUnit is missing,
    // pressureUnit and pressureValue were found, id is R.id.pulseUnit, and pulseValue is never
    // looked up.
    missingId: {
      id = R.id.pressureUnit;
      TextView pressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (pressureUnit == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      TextView pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.pulseUnit;
      TextView pulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (pulseUnit == null) {
        break missingId;
      }

      id = R.id.pulseValue;
      TextView pulseValue = ViewBindings.findChildViewById(rootView, id);
      if (pulseValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ContentBloodPressureResultHeader1Binding((LinearLayout) rootView, pressureUnit,
          pressureValue, pulseUnit, pulseValue);
    }
    // Only the first missing view is reported, because control leaves the block at the first
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
