/*
 * Wraps a dialog_unmark_deceased view tree, exposing its cancelButton and unmarkButton as final
 * Button fields. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then calls bind. bind looks up cancelButton before unmarkButton. It returns the
 * binding only if both exist, and otherwise throws a NullPointerException with the first missing
 * id.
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
 * Binding for R.layout.dialog_unmark_deceased, whose root is a LinearLayout.
 */
public final class DialogUnmarkDeceasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button unmarkButton;

  /**
   * Private; every instance is built by bind with non-null buttons.
   */
  private DialogUnmarkDeceasedBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button unmarkButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.unmarkButton = unmarkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnmarkDeceasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnmarkDeceasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_unmark_deceased, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnmarkDeceasedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // If both buttons are missing, only cancelButton appears in the message, because the block
      // exits on the first null.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.unmarkButton;
      // The Button type acts as an implicit cast, so a view with this id of another class throws
      // ClassCastException.
      Button unmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (unmarkButton == null) {
        break missingId;
      }

      // Reached only with both buttons found; the root must be a LinearLayout.
      return new DialogUnmarkDeceasedBinding((LinearLayout) rootView, cancelButton, unmarkButton);
    }
    // Converts the numeric id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
