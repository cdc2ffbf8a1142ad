/*
 * Gives typed access to the item_patient_glucose layout: a ConstraintLayout root with five
 * required TextViews and one ImageView. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each child by id and constructs the binding only when
 * all six are present. Otherwise it throws, naming the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemPatientGlucoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView glucose;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only way to create an instance. It stores the views in the same order
   * bind found them.
   */
  private ItemPatientGlucoseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView glucose,
      @NonNull ImageView indicator, @NonNull TextView textView84, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView time) {
    this.rootView = rootView;
    this.glucose = glucose;
    this.indicator = indicator;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below when attachToParent
    // is true, and that path needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_patient_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the shared error path with id still set to the missing view.
    // For example, if textView84 is absent, glucose and indicator were found and the message names
    // textView84.
    missingId: {
      id = R.id.glucose;
      TextView glucose = ViewBindings.findChildViewById(rootView, id);
      if (glucose == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemPatientGlucoseBinding((ConstraintLayout) rootView, glucose, indicator,
          textView84, textView86, textView87, time);
    }
    // Turns the id into its resource name so the exception identifies which required view the
    // inflated layout does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
