/*
 * Builds a typed holder for the dialog_full_error layout: four TextViews (body, code, exep, rote),
 * the ok Button and the root LinearLayout. Either inflate overload inflates the layout and hands
 * its root to bind. bind resolves every child by id in the order body, code, exep, ok, rote and
 * throws on the first absent one. Instances exist only after a complete lookup, so no field is
 * ever null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_full_error, whose root is a LinearLayout.
 */
public final class DialogFullErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView exep;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView rote;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private DialogFullErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView code, @NonNull TextView exep, @NonNull Button ok, @NonNull TextView rote) {
    this.rootView = rootView;
    this.body = body;
    this.code = code;
    this.exep = exep;
    this.ok = ok;
    this.rote = rote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to that container even when it is not
    // attached; the false flag keeps inflate from returning parent instead of the root.
    View root = inflater.inflate(R.layout.dialog_full_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullErrorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.exep;
      TextView exep = ViewBindings.findChildViewById(rootView, id);
      if (exep == null) {
        break missingId;
      }

      id = R.id.ok;
      // The id must belong to a Button; another view type under this id makes the assignment throw
      // ClassCastException.
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rote;
      TextView rote = ViewBindings.findChildViewById(rootView, id);
      if (rote == null) {
        break missingId;
      }

      return new DialogFullErrorBinding((LinearLayout) rootView, body, code, exep, ok, rote);
    }
    // If body, code and exep resolve but ok does not, id is R.id.ok here and rote is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
