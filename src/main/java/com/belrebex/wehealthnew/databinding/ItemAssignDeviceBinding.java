/*
 * Binds the item_assign_device layout, holding four required TextViews, date, name, phone and
 * serial, and an ImageView named menu. Both inflate overloads produce the tree and pass it to
 * bind. bind checks the five ids in order and returns a binding only when all are present.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_assign_device, whose root is a LinearLayout.
 */
public final class ItemAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView serial;

  /**
   * Private, and bind is the sole caller; date, name, phone and serial are all TextViews, so their
   * order here must match the call in bind.
   */
  private ItemAssignDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView menu, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView serial) {
    this.rootView = rootView;
    this.date = date;
    this.menu = menu;
    this.name = name;
    this.phone = phone;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assign_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root may already sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ItemAssignDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.menu;
      // menu is the only child here that is not a TextView; a different class under this id throws
      // ClassCastException at the assignment instead of the missing-view error.
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for the cast.
      return new ItemAssignDeviceBinding((LinearLayout) rootView, date, menu, name, phone, serial);
    }
    // For example, if phone is missing, date, menu and name are found, id holds R.id.phone, serial
    // is never searched, and the message names phone's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
