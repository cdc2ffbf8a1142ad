/*
 * Exposes the activate-account dialog's two Buttons, activateButton and cancelButton, as typed
 * fields alongside its LinearLayout root. inflate produces the view tree, and bind finds both
 * buttons. bind returns a binding only when both exist; otherwise a NullPointerException reports
 * the first missing button's resource name.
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
 * Binding for R.layout.dialog_activate_account, whose root is a LinearLayout.
 */
public final class DialogActivateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final Button cancelButton;

  private DialogActivateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind was given, which is the top of the tree both buttons live in.
    return rootView;
  }

  @NonNull
  public static DialogActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it receives the root solely through addView below.
    View root = inflater.inflate(R.layout.dialog_activate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // activateButton is checked first, so it is the one reported when neither button exists.
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Both buttons have been found by this point, and the constructor stores them unchanged.
      return new DialogActivateAccountBinding((LinearLayout) rootView, activateButton,
          cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
