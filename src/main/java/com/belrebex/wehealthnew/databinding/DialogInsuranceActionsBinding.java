/*
 * Wraps the dialog_insurance_actions layout in a holder for its cancelButton and editButton and
 * its LinearLayout root. Both inflate overloads pass the inflated root to bind. bind checks
 * cancelButton first and editButton second and throws, naming whichever is missing first. The
 * constructor is private, so a binding exists only when both buttons were found.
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
 * Binding for R.layout.dialog_insurance_actions, whose root is a LinearLayout.
 */
public final class DialogInsuranceActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button editButton;

  private DialogInsuranceActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button editButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned binding
    // wrapped around the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_insurance_actions, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new DialogInsuranceActionsBinding((LinearLayout) rootView, cancelButton, editButton);
    }
    // With both buttons absent, id is R.id.cancelButton, because the lookup stops at the first
    // failure; editButton is reported only when cancelButton exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
