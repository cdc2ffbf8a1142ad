/*
 * Binds the dialog_call_actions layout, holding its call, card, write and cancelButton buttons as
 * public final fields for the caller to wire up. Inflation goes through the three-argument
 * inflate, which hands the new root to bind. bind resolves the four buttons in a fixed order and
 * builds the instance only once each is found.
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
 * Binding for R.layout.dialog_call_actions, whose root is a LinearLayout.
 */
public final class DialogCallActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button call;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button card;

  @NonNull
  public final Button write;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private DialogCallActionsBinding(@NonNull LinearLayout rootView, @NonNull Button call,
      @NonNull Button cancelButton, @NonNull Button card, @NonNull Button write) {
    this.rootView = rootView;
    this.call = call;
    this.cancelButton = cancelButton;
    this.card = card;
    this.write = write;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so bind always receives the
    // layout root rather than parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card;
      Button card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.write;
      Button write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      // The cast relies on dialog_call_actions having a LinearLayout root, matching getRoot's
      // return type.
      return new DialogCallActionsBinding((LinearLayout) rootView, call, cancelButton, card, write);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing card button
    // is reported as id/card rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
