/*
 * Holds typed references to the three required views of the add-device dialog item: two TextViews
 * under deviceNameText and macText, and an ImageView under imageView. The inflate methods build
 * R.layout.item_add_device_dialog and defer to bind, which checks the three IDs in that order and
 * builds the binding only when all of them are present.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemAddDeviceDialogBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView deviceNameText;

@NonNull
public final ImageView imageView;

@NonNull
public final TextView macText;

/**
 * Only bind calls this, after each lookup has returned non-null.
 */
private ItemAddDeviceDialogBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView deviceNameText, @NonNull ImageView imageView, @NonNull TextView macText) {
  this.rootView = rootView;
  this.deviceNameText = deviceNameText;
  this.imageView = imageView;
  this.macText = macText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemAddDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemAddDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The view is inflated without attaching so that bind receives the item's own root; when
  // attachToParent is true the root is added afterwards, which requires a non-null parent.
  View root = inflater.inflate(R.layout.item_add_device_dialog, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemAddDeviceDialogBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.deviceNameText;
    TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
    if (deviceNameText == null) {
      break missingId;
    }

    id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.macText;
    TextView macText = ViewBindings.findChildViewById(rootView, id);
    if (macText == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new ItemAddDeviceDialogBinding((ConstraintLayout) rootView, deviceNameText, imageView,
        macText);
  }
  // Example: if only macText is missing, the first two lookups pass, id stays at R.id.macText, and
  // the exception message ends with that ID's full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
