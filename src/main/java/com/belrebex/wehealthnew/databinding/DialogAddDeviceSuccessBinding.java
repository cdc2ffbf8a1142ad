/*
 * Binds the add-device success dialog, exposing its ok Button and its textView31 TextView. The
 * inflate overloads produce the view tree and call bind. bind finds ok and then textView31 under
 * the root, returning the binding when both exist and otherwise throwing a NullPointerException
 * naming the missing resource.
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
 * Binding for R.layout.dialog_add_device_success, whose root is a LinearLayout.
 */
public final class DialogAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  /**
   * Shares the id textView31 with the error dialog's binding, but each lookup searches only under
   * its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView textView31;

  private DialogAddDeviceSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button ok,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.ok = ok;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns this layout's root for bind.
    View root = inflater.inflate(R.layout.dialog_add_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ok is checked first, so if both views are missing the message names ok.
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      return new DialogAddDeviceSuccessBinding((LinearLayout) rootView, ok, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing textView31 gives "Missing required view with ID: " followed by its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
