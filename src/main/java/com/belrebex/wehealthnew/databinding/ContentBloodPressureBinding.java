/*
 * Binds the content_blood_pressure layout, a LinearLayout holding three EnterVitalsView inputs, to
 * final fields. The inflate methods create the tree and pass it to bind. bind resolves each input
 * by id in order and throws naming the first absent one. Otherwise it constructs the binding with
 * all three set.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EnterVitalsView;

public final class ContentBloodPressureBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, matching the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnterVitalsView diastolicInput;

  @NonNull
  public final EnterVitalsView pulseInput;

  @NonNull
  public final EnterVitalsView systolicInput;

  private ContentBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull EnterVitalsView diastolicInput, @NonNull EnterVitalsView pulseInput,
      @NonNull EnterVitalsView systolicInput) {
    this.rootView = rootView;
    this.diastolicInput = diastolicInput;
    this.pulseInput = pulseInput;
    this.systolicInput = systolicInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. The optional addView below is the only attach
    // step, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup leaves id pointing at that view and jumps past the constructor. For example,
    // a missing pulseInput stops before systolicInput is searched.
    missingId: {
      id = R.id.diastolicInput;
      EnterVitalsView diastolicInput = ViewBindings.findChildViewById(rootView, id);
      if (diastolicInput == null) {
        break missingId;
      }

      id = R.id.pulseInput;
      EnterVitalsView pulseInput = ViewBindings.findChildViewById(rootView, id);
      if (pulseInput == null) {
        break missingId;
      }

      id = R.id.systolicInput;
      EnterVitalsView systolicInput = ViewBindings.findChildViewById(rootView, id);
      if (systolicInput == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ContentBloodPressureBinding((LinearLayout) rootView, diastolicInput, pulseInput,
          systolicInput);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
