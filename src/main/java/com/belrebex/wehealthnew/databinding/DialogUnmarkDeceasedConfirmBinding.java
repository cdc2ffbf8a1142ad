/*
 * Wraps a dialog_unmark_deceased_confirm view tree, exposing its noButton and yesButton as final
 * Button fields. Both inflate overloads inflate detached and finish in bind. bind checks noButton
 * and then yesButton. It builds the binding only when both are present, and otherwise throws a
 * NullPointerException that names the first missing id. The references are fixed once the binding
 * exists.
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
 * Binding for R.layout.dialog_unmark_deceased_confirm, whose root is a LinearLayout.
 */
public final class DialogUnmarkDeceasedConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * Called only from bind, so neither button reference is ever null.
   */
  private DialogUnmarkDeceasedConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnmarkDeceasedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnmarkDeceasedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back; any attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.dialog_unmark_deceased_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnmarkDeceasedConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noButton;
      // Assignment to Button is an implicit cast, so a different view class under this id throws
      // ClassCastException.
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // Example: if noButton exists but yesButton does not, id is R.id.yesButton at the break, and
      // the message names package:id/yesButton.
      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type.
      return new DialogUnmarkDeceasedConfirmBinding((LinearLayout) rootView, noButton, yesButton);
    }
    // Produces the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
