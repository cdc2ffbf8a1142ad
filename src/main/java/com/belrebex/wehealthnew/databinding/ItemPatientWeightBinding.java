/*
 * Binds the item_patient_weight layout, a ConstraintLayout root with one ImageView and five
 * TextViews, all found by ID in bind and kept in final public fields. Either inflate overload
 * inflates the layout and then calls bind. bind can also be used directly on a view inflated
 * elsewhere.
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

public final class ItemPatientWeightBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView weight;

  private ItemPatientWeightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView textView84, @NonNull TextView textView86, @NonNull TextView textView87,
      @NonNull TextView time, @NonNull TextView weight) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.time = time;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves the new view detached.
   */
  @NonNull
  public static ItemPatientWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true keeps the returned view the layout root,
    // because with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_patient_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first view not found breaks out with id still set to its
    // ID. With indicator present but textView84 absent, the search stops after two lookups and the
    // message names textView84.
    missingId: {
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

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new ItemPatientWeightBinding((ConstraintLayout) rootView, indicator, textView84,
          textView86, textView87, time, weight);
    }
    // getResourceName gives a readable name for the ID, so the exception message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
