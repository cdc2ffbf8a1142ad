/*
 * Binds the dialog_blood_type layout, whose eight Button fields abM, abP, aM, aP, bM, bP, oM and
 * oP are all required children of a LinearLayout root. bind looks the ids up in that order, stops
 * and throws at the first missing one, and otherwise passes all eight to the private constructor.
 * inflate only creates the tree and leaves the rest to bind.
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

/**
 * Binding for R.layout.dialog_blood_type, whose root is a LinearLayout.
 */
public final class DialogBloodTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button abM;

  @NonNull
  public final Button abP;

  @NonNull
  public final Button aM;

  @NonNull
  public final Button aP;

  @NonNull
  public final Button bM;

  @NonNull
  public final Button bP;

  @NonNull
  public final Button oM;

  @NonNull
  public final Button oP;

  /**
   * The eight buttons arrive in the same order bind finds them, and a binding never exists with
   * only some of them.
   */
  private DialogBloodTypeBinding(@NonNull LinearLayout rootView, @NonNull Button abM,
      @NonNull Button abP, @NonNull Button aM, @NonNull Button aP, @NonNull Button bM,
      @NonNull Button bP, @NonNull Button oM, @NonNull Button oP) {
    this.rootView = rootView;
    this.abM = abM;
    this.abP = abP;
    this.aM = aM;
    this.aP = aP;
    this.bM = bM;
    this.bP = bP;
    this.oM = oM;
    this.oP = oP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blood_type, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent with true fails here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloodTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup overwrites id before testing, so on a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.abM;
      Button abM = ViewBindings.findChildViewById(rootView, id);
      if (abM == null) {
        break missingId;
      }

      id = R.id.abP;
      Button abP = ViewBindings.findChildViewById(rootView, id);
      if (abP == null) {
        break missingId;
      }

      id = R.id.aM;
      Button aM = ViewBindings.findChildViewById(rootView, id);
      if (aM == null) {
        break missingId;
      }

      id = R.id.aP;
      Button aP = ViewBindings.findChildViewById(rootView, id);
      if (aP == null) {
        break missingId;
      }

      id = R.id.bM;
      Button bM = ViewBindings.findChildViewById(rootView, id);
      if (bM == null) {
        break missingId;
      }

      id = R.id.bP;
      Button bP = ViewBindings.findChildViewById(rootView, id);
      if (bP == null) {
        break missingId;
      }

      id = R.id.oM;
      Button oM = ViewBindings.findChildViewById(rootView, id);
      if (oM == null) {
        break missingId;
      }

      id = R.id.oP;
      Button oP = ViewBindings.findChildViewById(rootView, id);
      if (oP == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root must also be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogBloodTypeBinding((LinearLayout) rootView, abM, abP, aM, aP, bM, bP, oM, oP);
    }
    // For example, if aM is the first absent button, abM and abP were found, the break leaves id
    // at R.id.aM, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
