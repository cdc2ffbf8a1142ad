/*
 * Binds the dialog_choose_license_action layout, holding its add, edit and cancelButton buttons.
 * inflate builds the views and hands the root to bind, which finds each button by id in the order
 * add, cancelButton, edit. Only then does it construct the binding, so a returned instance always
 * has all three.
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
 * Binding for R.layout.dialog_choose_license_action, whose root is a LinearLayout.
 */
public final class DialogChooseLicenseActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button edit;

  /**
   * Called only by bind, after each view has been found.
   */
  private DialogChooseLicenseActionBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button cancelButton, @NonNull Button edit) {
    this.rootView = rootView;
    this.add = add;
    this.cancelButton = cancelButton;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLicenseActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLicenseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout root that bind works on. A true
    // attachToParent is honoured by the addView below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_choose_license_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLicenseActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new DialogChooseLicenseActionBinding((LinearLayout) rootView, add, cancelButton, edit);
    }
    // A missing edit button, for example, leaves id as R.id.edit and the thrown message names
    // id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
