/*
 * Gives typed access to the item_patient_bp layout: a ConstraintLayout root with twelve required
 * children, eleven TextViews and one ImageView. inflate builds the tree from the layout resource
 * and passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * new instance or throws, naming the first absent id. Callers then read the views and the root
 * from the final fields.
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

public final class ItemPatientBpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dia;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView sys;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this constructor. Arguments must follow the field order so that each reference
   * lands in its matching field.
   */
  private ItemPatientBpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dia,
      @NonNull ImageView indicator, @NonNull TextView pulse, @NonNull TextView sys,
      @NonNull TextView textView86, @NonNull TextView textView87, @NonNull TextView textView88,
      @NonNull TextView textView89, @NonNull TextView textView90, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView time) {
    this.rootView = rootView;
    this.dia = dia;
    this.indicator = indicator;
    this.pulse = pulse;
    this.sys = sys;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to attach when inflation
    // did not attach it.
    return rootView;
  }

  @NonNull
  public static ItemPatientBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters that fit the
    // parent, while still returning the ConstraintLayout itself. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_patient_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientBpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found.
    // For example, if sys is missing, then dia, indicator and pulse were found and the message
    // names sys.
    missingId: {
      id = R.id.dia;
      TextView dia = ViewBindings.findChildViewById(rootView, id);
      if (dia == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.sys;
      TextView sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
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

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast requires item_patient_bp to have a ConstraintLayout at its top. Any other
      // root class fails here even when all children exist.
      return new ItemPatientBpBinding((ConstraintLayout) rootView, dia, indicator, pulse, sys,
          textView86, textView87, textView88, textView89, textView90, textView94, textView95, time);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, so the exception below is reached only for a known id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
