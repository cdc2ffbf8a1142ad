/*
 * Binds the dialog_error_message layout to its message label and its ok and show buttons. inflate
 * creates the views and passes the root to bind, which finds message, ok and show in that order.
 * It constructs the binding only once all three are present, and a missing one yields a
 * NullPointerException naming its id.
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
 * Binding for R.layout.dialog_error_message, whose root is a LinearLayout.
 */
public final class DialogErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button show;

  /**
   * Only bind calls this, with views already resolved under rootView.
   */
  private DialogErrorMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button ok, @NonNull Button show) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
    this.show = show;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the returned view is the
    // layout root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast matches getRoot's LinearLayout
      // type.
      return new DialogErrorMessageBinding((LinearLayout) rootView, message, ok, show);
    }
    // For a layout lacking show, id is R.id.show here and the message ends in id/show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
