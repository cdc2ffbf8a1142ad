/*
 * Gives typed access to the nine child views of the item_patient_spo2 layout, an ImageView and
 * eight TextViews under a ConstraintLayout root. inflate creates the tree and hands it to bind,
 * which resolves each view once and stores it. Because bind throws on the first absent view, a
 * returned object always has all nine fields set.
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

public final class ItemPatientSpo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView oxygen;

  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView time;

  private ItemPatientSpo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView oxygen, @NonNull TextView pulse, @NonNull TextView textView84,
      @NonNull TextView textView86, @NonNull TextView textView87, @NonNull TextView textView89,
      @NonNull TextView textView94, @NonNull TextView time) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.oxygen = oxygen;
    this.pulse = pulse;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView89 = textView89;
    this.textView94 = textView94;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root is neither attached nor given layout
   * parameters from a container.
   */
  @NonNull
  public static ItemPatientSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself; attaching
    // it to parent is left to the check below.
    View root = inflater.inflate(R.layout.item_patient_spo2, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientSpo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception, with id still
    // holding the view it was looking for. If textView87 is absent, for example, textView89,
    // textView94 and time are not searched.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.oxygen;
      TextView oxygen = ViewBindings.findChildViewById(rootView, id);
      if (oxygen == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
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

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the view passed to bind has a different
      // root type.
      return new ItemPatientSpo2Binding((ConstraintLayout) rootView, indicator, oxygen, pulse,
          textView84, textView86, textView87, textView89, textView94, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
