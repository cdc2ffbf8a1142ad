/*
 * Wraps the dialog_device_actions_menu layout so callers get typed, non-null references to its ten
 * child views: the cancel and remove buttons, plus the removeBP, removeGlucose, removeScale and
 * removeSpO2 containers with their matching buttons. Both inflate methods end in bind, and bind
 * can also be handed a root that was inflated elsewhere. bind looks up every child by ID and
 * builds the object only when all ten are found, so each public field is set once and is never
 * null afterwards.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class DialogDeviceActionsMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout removeBP;

  @NonNull
  public final Button removeBPButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout removeGlucose;

  @NonNull
  public final Button removeGlucoseButton;

  @NonNull
  public final LinearLayout removeScale;

  @NonNull
  public final Button removeScaleButton;

  @NonNull
  public final LinearLayout removeSpO2;

  @NonNull
  public final Button removeSpO2Button;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever assigned
   * null.
   */
  private DialogDeviceActionsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull LinearLayout removeBP, @NonNull Button removeBPButton,
      @NonNull Button removeButton, @NonNull LinearLayout removeGlucose,
      @NonNull Button removeGlucoseButton, @NonNull LinearLayout removeScale,
      @NonNull Button removeScaleButton, @NonNull LinearLayout removeSpO2,
      @NonNull Button removeSpO2Button) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeBP = removeBP;
    this.removeBPButton = removeBPButton;
    this.removeButton = removeButton;
    this.removeGlucose = removeGlucose;
    this.removeGlucoseButton = removeGlucoseButton;
    this.removeScale = removeScale;
    this.removeScaleButton = removeScaleButton;
    this.removeSpO2 = removeSpO2;
    this.removeSpO2Button = removeSpO2Button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is done separately by addView. Passing attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogDeviceActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceActionsMenuBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when the block is left early it
    // identifies the view that was not found.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of this labeled block,
    // skipping the constructor. For example, if cancelButton is found but removeBP is not, id is
    // still R.id.removeBP when the throw below runs, and the later views are never searched.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.removeBP;
      LinearLayout removeBP = ViewBindings.findChildViewById(rootView, id);
      if (removeBP == null) {
        break missingId;
      }

      id = R.id.removeBPButton;
      Button removeBPButton = ViewBindings.findChildViewById(rootView, id);
      if (removeBPButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removeGlucose;
      LinearLayout removeGlucose = ViewBindings.findChildViewById(rootView, id);
      if (removeGlucose == null) {
        break missingId;
      }

      id = R.id.removeGlucoseButton;
      Button removeGlucoseButton = ViewBindings.findChildViewById(rootView, id);
      if (removeGlucoseButton == null) {
        break missingId;
      }

      id = R.id.removeScale;
      LinearLayout removeScale = ViewBindings.findChildViewById(rootView, id);
      if (removeScale == null) {
        break missingId;
      }

      id = R.id.removeScaleButton;
      Button removeScaleButton = ViewBindings.findChildViewById(rootView, id);
      if (removeScaleButton == null) {
        break missingId;
      }

      id = R.id.removeSpO2;
      LinearLayout removeSpO2 = ViewBindings.findChildViewById(rootView, id);
      if (removeSpO2 == null) {
        break missingId;
      }

      id = R.id.removeSpO2Button;
      Button removeSpO2Button = ViewBindings.findChildViewById(rootView, id);
      if (removeSpO2Button == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogDeviceActionsMenuBinding((ConstraintLayout) rootView, cancelButton,
          removeBP, removeBPButton, removeButton, removeGlucose, removeGlucoseButton, removeScale,
          removeScaleButton, removeSpO2, removeSpO2Button);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
