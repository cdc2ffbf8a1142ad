/*
 * Binds the add-device error dialog: two Buttons, cancel and select, and a TextView, textView31.
 * inflate builds the layout, and bind searches for the three ids in order. bind returns the
 * binding with all of them, or throws a NullPointerException that includes the resource name of
 * the first one it could not find.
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
 * Binding for R.layout.dialog_add_device_error, whose root is a LinearLayout.
 */
public final class DialogAddDeviceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button select;

  /**
   * Takes its name from its id in the layout, R.id.textView31.
   */
  @NonNull
  public final TextView textView31;

  private DialogAddDeviceErrorBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button select, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.select = select;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; the optional addView afterwards keeps bind working on the dialog
    // root rather than on parent.
    View root = inflater.inflate(R.layout.dialog_add_device_error, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceErrorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Example: if cancel and select exist but textView31 does not, the exception names the full
      // resource name of R.id.textView31.
      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; a different root type throws ClassCastException.
      return new DialogAddDeviceErrorBinding((LinearLayout) rootView, cancel, select, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
