/*
 * Holds typed references to the views of the dialog_patient_actions layout: six Buttons and four
 * plain Views under a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated tree to bind. Both paths end in bind, which
 * looks up each child by ID and passes the results to the private constructor. The resulting
 * object never changes, and getRoot returns its top view for display.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * An instance exists only if all ten child lookups in bind succeeded, so each public field is
 * non-null for the object's whole life.
 */
public final class DialogPatientActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button complex;

  @NonNull
  public final Button deactivate;

  @NonNull
  public final Button deceased;

  @NonNull
  public final Button tcm;

  @NonNull
  public final Button thresholds;

  /**
   * These four are typed as plain View, so the lookup accepts any view class under their IDs and
   * callers get only View methods.
   */
  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  private DialogPatientActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button complex, @NonNull Button deactivate,
      @NonNull Button deceased, @NonNull Button tcm, @NonNull Button thresholds,
      @NonNull View view22, @NonNull View view23, @NonNull View view24, @NonNull View view25) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.complex = complex;
    this.deactivate = deactivate;
    this.deceased = deceased;
    this.tcm = tcm;
    this.thresholds = thresholds;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attaching is
    // always deferred to the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_patient_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.complex;
      Button complex = ViewBindings.findChildViewById(rootView, id);
      if (complex == null) {
        break missingId;
      }

      id = R.id.deactivate;
      Button deactivate = ViewBindings.findChildViewById(rootView, id);
      if (deactivate == null) {
        break missingId;
      }

      id = R.id.deceased;
      Button deceased = ViewBindings.findChildViewById(rootView, id);
      if (deceased == null) {
        break missingId;
      }

      id = R.id.tcm;
      Button tcm = ViewBindings.findChildViewById(rootView, id);
      if (tcm == null) {
        break missingId;
      }

      id = R.id.thresholds;
      Button thresholds = ViewBindings.findChildViewById(rootView, id);
      if (thresholds == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new DialogPatientActionsBinding((ConstraintLayout) rootView, cancelButton, complex,
          deactivate, deceased, tcm, thresholds, view22, view23, view24, view25);
    }
    // id still holds the first ID whose lookup returned null, and getResourceName renders it as a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
