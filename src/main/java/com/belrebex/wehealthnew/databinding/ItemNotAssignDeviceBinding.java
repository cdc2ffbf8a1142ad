/*
 * Exposes the Button and TextView of the item_not_assign_device layout through a small immutable
 * holder. inflate creates the LinearLayout-rooted tree, attaches it to a parent only on request,
 * and passes it to bind. bind checks the button first and then the text view, and throws with the
 * resource name of whichever id is absent first.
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
 * Binding for R.layout.item_not_assign_device, whose root is a LinearLayout.
 */
public final class ItemNotAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assign;

  @NonNull
  public final TextView serial;

  private ItemNotAssignDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button assign,
      @NonNull TextView serial) {
    this.rootView = rootView;
    this.assign = assign;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, not by the inflater, so the return
    // value is never the parent; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_not_assign_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotAssignDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If neither view exists, only assign is reported, because the break happens before serial is
    // tried.
    missingId: {
      id = R.id.assign;
      Button assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new ItemNotAssignDeviceBinding((LinearLayout) rootView, assign, serial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
